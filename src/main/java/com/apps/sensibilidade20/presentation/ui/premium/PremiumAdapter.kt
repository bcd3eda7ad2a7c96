/*
 * Lists premium presets with one row per item showing its title, and passes the tapped row's item
 * to the Onclick given to the constructor. ListAdapter compares each submitted list with the
 * previous one through DIFF. It matches rows by title and then compares whole items, so only rows
 * that were added, removed or changed are bound again.
 */
package com.apps.sensibilidade20.presentation.ui.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.databinding.ItemSensitivityBinding
import com.apps.sensibilidade20.domain.model.Premium

class PremiumAdapter (private val premiumClick: Onclick)
    : ListAdapter<Premium, PremiumAdapter.PremiumViewHolder>(DIFF) {

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.title
        // Binding sets a new click listener each time, so a recycled holder reports the item it
        // now shows, not the one it showed before.
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val binding = ItemSensitivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumViewHolder(binding)
    }

    /**
     * Declared inner so the click listener can reach the adapter's premiumClick.
     */
    inner class PremiumViewHolder(
        val binding: ItemSensitivityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Premium) {
            itemView.setOnClickListener { premiumClick.onPremiumClick(item) }
        }
    }

    private object DIFF : DiffUtil.ItemCallback<Premium>() {
        /**
         * The title acts as the item's identity, so two presets with the same title count as the
         * same row.
         */
        override fun areItemsTheSame(oldItem: Premium, newItem: Premium): Boolean =
            oldItem.title == newItem.title

        /**
         * Every field is compared: the row shows only the title, but its click opens the item's
         * values, so a changed item is bound again.
         */
        override fun areContentsTheSame(oldItem: Premium, newItem: Premium): Boolean =
            oldItem == newItem
    }

    /**
     * The list's owner implements this to react when a row is tapped.
     */
    interface Onclick {
        fun onPremiumClick(item: Premium)
    }
}
