/*
 * Shows a list of Players in a RecyclerView, filling each row's author and title and passing row
 * clicks to a ListenerPlayer. When a new list is submitted, DIFF works out which rows changed. The
 * Context saved in onCreateViewHolder is what onBindViewHolder uses to format the author string,
 * so binding depends on a holder having been created first.
 */
package com.apps.sensibilidade20.presentation.ui.player

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.databinding.ItemPlayersBinding
import com.apps.sensibilidade20.domain.model.Players

class AdapterPlayers(private val listener: ListenerPlayer) : ListAdapter<Players, AdapterPlayers.PlayersViewHolder>(DIFF) {

    // Taken from the parent in onCreateViewHolder, used to resolve string resources
    var context: Context? = null

    interface ListenerPlayer {
        fun onClickPlayer(item: Players)
    }

    inner class PlayersViewHolder(val binding: ItemPlayersBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Players) = with(binding) {
            // The listener is set on every bind, so a recycled row reports the item it shows now
            // and not its earlier one.
            itemView.setOnClickListener {
                listener.onClickPlayer(item)
            }
        }
    }

    override fun onBindViewHolder(holder: PlayersViewHolder, position: Int) {
        val item = getItem(position)
        // The !! relies on onCreateViewHolder having set context; RecyclerView creates a holder
        // before it binds one.
        holder.binding.author.text = context!!.getString(R.string.author, UtilsCommon.firstChar(item.player))
        holder.binding.title.text = UtilsCommon.firstChar(item.title)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayersViewHolder {
        context = parent.context
        return PlayersViewHolder(
            ItemPlayersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private object DIFF : DiffUtil.ItemCallback<Players>() {
        /**
         * Rows match by title, so two players with the same title count as one row.
         * areContentsTheSame then uses equals to decide whether a matched row needs rebinding.
         */
        override fun areItemsTheSame(oldItem: Players, newItem: Players) = oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: Players, newItem: Players) = oldItem == newItem
    }
}
