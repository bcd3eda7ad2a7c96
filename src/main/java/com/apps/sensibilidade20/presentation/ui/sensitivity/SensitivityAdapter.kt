/*
 * Shows Sensitivity entries as rows with their title and reports a tapped row's entry to the
 * listener. Updates go through ListAdapter, which compares old and new lists with DIFF on a
 * background thread and rebinds only the rows that changed.
 */
package com.apps.sensibilidade20.presentation.ui.sensitivity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.databinding.ItemSensitivityBinding
import com.apps.sensibilidade20.domain.model.Sensitivity

class SensitivityAdapter(
    private val listener: Listener
) : ListAdapter<Sensitivity, SensitivityAdapter.SensitivityViewHolder>(DIFF) {

    interface Listener {
        fun onClick(item: Sensitivity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensitivityViewHolder =
        SensitivityViewHolder(ItemSensitivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SensitivityViewHolder, position: Int) = holder.bind(getItem(position))

    inner class SensitivityViewHolder(private val binding: ItemSensitivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Sensitivity) {
            binding.title.text = item.title
            // The click listener is set again on every bind, so a recycled view reports the item
            // it currently shows.
            itemView.setOnClickListener { listener.onClick(item) }
        }
    }

    private object DIFF : DiffUtil.ItemCallback<Sensitivity>() {
        /**
         * Rows with the same id count as one item; if their content differs they are rebound in
         * place instead of replaced.
         */
        override fun areItemsTheSame(oldItem: Sensitivity, newItem: Sensitivity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Sensitivity, newItem: Sensitivity) = oldItem == newItem
    }
}
