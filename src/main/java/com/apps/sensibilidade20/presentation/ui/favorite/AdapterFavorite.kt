/*
 * Shows favorites as rows in a RecyclerView, with each row displaying a title and a delete button.
 * Each new list is diffed by id and then by full equality. onCreateViewHolder inflates a row, and
 * onBindViewHolder sets the title and attaches both click handlers to that position's item.
 */
package com.apps.sensibilidade20.presentation.ui.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.databinding.ItemFavoriteBinding
import com.apps.sensibilidade20.domain.model.Favorite

class AdapterFavorite(
    private val click: Listener
) : ListAdapter<Favorite, AdapterFavorite.FavoriteViewHolder>(DIFF) {

    private lateinit var context: Context

    inner class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemFavoriteBinding = ItemFavoriteBinding.bind(view)

        fun bindHolder(item: Favorite) {

            // Handlers are replaced on every bind, so a recycled row reports the item it currently
            // shows.
            itemView.setOnClickListener {
               click.onClick(item)
            }

            binding.ibDelete.setOnClickListener {
                click.clickDelete(item)
            }
        }

    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.title.text = item.title
        holder.bindHolder(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        context = parent.context

        // attachToRoot is false because RecyclerView adds the row itself.
        LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false)
            .also { return FavoriteViewHolder(it) }
    }

    object DIFF : DiffUtil.ItemCallback<Favorite>() {
        override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            // Only the id decides identity, so an entry whose title changed is updated in place
            // rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean {
            // Every field counts, so a row whose title or values changed is bound again.
            return oldItem == newItem
        }

    }

    /**
     * The caller supplies this to receive row taps and delete taps.
     */
    interface Listener {
        fun onClick(item: Favorite)
        fun clickDelete(item: Favorite)
    }
}
