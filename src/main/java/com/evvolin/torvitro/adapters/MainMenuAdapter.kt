/*
 * Displays a list of MainMenuInfo entries as menu rows, each with a caption from a string resource
 * and an icon, and hides rows whose isShow is false. RecyclerView asks for a ViewHolder per
 * visible row, and onBindViewHolder hands the position to the holder, which reads the model from
 * mItems. The holder fills the views, sends taps to OnMenuCliclListener with the model's type, and
 * sizes the row. mItems is read on every bind, so the adapter only shows a replaced list after the
 * caller notifies it.
 */
package com.evvolin.torvitro.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.databinding.ItemMenuBinding
import com.evvolin.torvitro.models.MainMenuInfo
import com.evvolin.torvitro.utils.loadImage

class MainMenuAdapter( var mItems: List<MainMenuInfo>,var mContext: Context,var listener: OnMenuCliclListener)
    :RecyclerView.Adapter<MainMenuAdapter.ViewHolder>(){


    override fun getItemCount(): Int {
       return mItems?.size?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: MainMenuAdapter.ViewHolder, position: Int) {
        if (mItems==null) return
        holder.onBindViewHolder(position)
    }

    inner class ViewHolder(var binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {



        fun onBindViewHolder(position: Int)
        {
            val model=mItems[position]
            binding.tip.text =mContext.getString(model.tipId)
            binding.icon.loadImage(model.iconId)

            // The listener is set again on every bind, so a recycled row always reports the type
            // of the item it shows now.
            binding.item.setOnClickListener{
                listener.onClick(model.type)
            }


            // New params are built on each bind, so a recycled holder that was collapsed for a
            // hidden item gets its full size back when it is rebound to a visible one.
            var layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            if (model.isShow)
            {
                layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
                itemView.visibility=View.VISIBLE
            }
            else
            {
                // Width and height are set to zero along with GONE, so the hidden row takes up no
                // space in the list.
                layoutParams.height = 0
                layoutParams.width=0
                itemView.visibility=View.GONE
            }
            itemView.layoutParams=layoutParams
        }
    }



    /**
     * Callback for menu taps, which receives the tapped entry's type string.
     */
    interface OnMenuCliclListener
    {
        fun onClick(type:String)
    }

}
