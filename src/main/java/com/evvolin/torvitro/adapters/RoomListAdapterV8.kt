/*
 * Shows a list of strings in a RecyclerView, one ItemCountryBinding row each. The row at
 * selectedPosition gets the enter_back colour and every other row gets col01. A tap tints the
 * tapped row at once and hands its name view and position to the caller's ItemClickListener. The
 * caller can then move the highlight with setSelected.
 */
package com.evvolin.torvitro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.ItemCountryBinding

class RoomListAdapterV8(
    private val context: Context,
    private val list: List<String>, private var selectedPosition: Int, private val itemClickListener: ItemClickListener):
    RecyclerView.Adapter<RoomListAdapterV8.ViewHolder>() {

    class ViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = list.size

    /**
     * Stores the new index and rebinds the previous and the new row, so the highlight drawn in
     * onBindViewHolder moves onto it.
     */
    fun setSelected(position: Int){
        val previousPosition = selectedPosition
        selectedPosition = position
        if (previousPosition != position && previousPosition in list.indices) notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.itemCountryName.text = list[position]

        // Every bind first resets the row to col01, because recycled views could otherwise keep a
        // highlight that belonged to another position.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.col01))
        if (position == selectedPosition){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.enter_back))
        }
        // The lambda keeps the position from this bind. Its tint stays only until the row is bound
        // again, when selectedPosition decides the colour.
        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.enter_back))
            itemClickListener.onItemClick(holder.binding.itemCountryName, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
