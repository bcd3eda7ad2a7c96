/*
 * Shows a list of Boots items in a RecyclerView, each row inflated from ItemBoostBinding with a
 * title and an image, and passes row taps to the Listener given by the caller. The caller updates
 * the list through submitList, and DIFF decides which rows change.
 */
package com.apps.sensibilidade20.presentation.ui.optimization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.databinding.ItemBoostBinding
import com.apps.sensibilidade20.domain.model.Boots

class BoostAdapter(
    private val listener: Listener
): ListAdapter<Boots, BoostAdapter.BoostViewHolder>(DIFF) {

    interface Listener {
        fun onClick(boots: Boots)
    }

    private object DIFF: DiffUtil.ItemCallback<Boots>() {
        override fun areItemsTheSame(oldItem: Boots, newItem: Boots): Boolean {
            // Rows are matched by title, so two items that share a title count as the same row.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Boots, newItem: Boots): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoostViewHolder {
        val binding: ItemBoostBinding = ItemBoostBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BoostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BoostViewHolder, position: Int) {
        val boots: Boots = getItem(position)
        holder.binding.title.setText(boots.title)
        // image is passed to setImageResource, so it must be a drawable resource id.
        holder.binding.image.setImageResource(boots.image)
        holder.bindHolder(boots)
    }

    inner class BoostViewHolder(val binding: ItemBoostBinding):
        RecyclerView.ViewHolder(binding.root){

        fun bindHolder(boots: Boots) {
            // The listener is set again on every bind, so a recycled view reports the item it now
            // shows and not an earlier one.
            itemView.setOnClickListener {
                listener.onClick(boots)
            }
        }
    }
}
