/*
 * RecyclerView adapter for the main list of MainModels. ListAdapter diffs new lists by title. Each
 * row shows the item's title and passes taps to the ListenerMain given at construction.
 */
package com.apps.sensibilidade20.presentation.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.databinding.ItemMainBinding
import com.apps.sensibilidade20.domain.model.MainModels

class AdapterMain(
    private val onClick: ListenerMain
) : ListAdapter<MainModels, AdapterMain.MainViewHolder>(Diff) {

    /**
     * The host implements this to receive the tapped item.
     */
    interface ListenerMain {
        fun clickModels(item: MainModels)
    }
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        getItem(position).also {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            ItemMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Both checks compare only title. An item whose other fields change but whose title stays the
     * same is treated as unchanged and is not rebound.
     */
    private object Diff : DiffUtil.ItemCallback<MainModels>() {
        override fun areItemsTheSame(oldItem: MainModels, newItem: MainModels): Boolean {
            return oldItem.title == newItem.title
        }
        override fun areContentsTheSame(oldItem: MainModels, newItem: MainModels): Boolean {
            return oldItem.title == newItem.title
        }
    }

    /**
     * This is an inner class so that bind can reach the adapter's onClick.
     */
    inner class MainViewHolder(private val binding: ItemMainBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MainModels) {
            binding.title.setText(item.title)

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onClick.clickModels(item)
            }
        }
    }
}
