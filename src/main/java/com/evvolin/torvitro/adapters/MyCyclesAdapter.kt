/*
 * Lists the user's washer and dryer cycles from RoomStatus records and offers an add-time action
 * on rows that qualify. Data comes in through setData, which replaces the adapter's own list and
 * rebinds every row. Binding picks the icon and label from isDryer, shows the room name or falls
 * back to the room id, and shows either the finished text or the minutes left. A row tap reaches
 * AddTimeCliclListener only while the add-time control is visible, so the visibility rules in the
 * binder also decide what is clickable.
 */
package com.evvolin.torvitro.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.ItemMycyclesBinding
import com.evvolin.torvitro.models.RoomStatus
import com.evvolin.torvitro.utils.loadImage

class MyCyclesAdapter(var mContext: Context, var listener:AddTimeCliclListener):RecyclerView.Adapter<MyCyclesAdapter.ViewHolder>()
{
    /**
     * The adapter owns this list and changes it only in setData, which copies the given items into
     * it rather than keeping the caller's list.
     */
    var mItems: MutableList<RoomStatus> =ArrayList()


    override fun getItemCount(): Int {
        return mItems?.size?:0
    }

    fun setData(items:List<RoomStatus>)
    {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder {
        val binding = ItemMycyclesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: MyCyclesAdapter.ViewHolder, position: Int) {
        if (mItems==null) return
        holder.onBindViewHolder(position)
    }




    inner class ViewHolder(var binding: ItemMycyclesBinding) : RecyclerView.ViewHolder(binding.root) {



        fun onBindViewHolder(position: Int)
        {  val model=mItems[position]
            binding.img.loadImage(if (model.isDryer) R.mipmap.icon_dryer else R.mipmap.icon_washer)
            binding.num.text =mContext.resources.getString(if (model.isDryer) R.string.dryer_tip else R.string.washer_tip)+" "+model.labelId

            var roomStr=""
            if (TextUtils.isEmpty(model.roomName))
            {
                roomStr=model.roomId
            }
            else
            {
                roomStr=model.roomName
            }
            binding.room.text=roomStr

            binding.addTime.visibility=if (model.isInHour) View.GONE else View.VISIBLE


            // Milliseconds are turned into whole minutes and 1 is added, so a partial minute
            // rounds up: 90000 ms gives 1 + 1 = 2 minutes, and 0 ms still shows 1.
            binding.time.text=if (model.isInHour)mContext. getString(R.string.rs_st_finished) else String.format(mContext.getString(R.string.cycle_time),  model.remainingTime/1000/60+1L)

            // Add-time is offered only when a top-off is allowed and the cycle is not finished. A
            // lastShowTime of 0 means there is no deadline; otherwise the control hides once the
            // current time passes that value.
            if (model.isShowTopOffButton&&!model.isInHour) {
                if (model.lastShowTime!=0L)
                {
                    if (System.currentTimeMillis() > model.lastShowTime)
                        binding.addTime.visibility = View.GONE
                    else
                        binding.addTime.visibility = View.VISIBLE
                }
                else
                {
                    binding.addTime.visibility = View.VISIBLE
                }
            }
            else
                binding.addTime.visibility = View.GONE




            binding.item.setOnClickListener{
                // The control's visibility is checked at tap time, so taps follow the rules above.
                // The deadline itself is only checked again when the row is rebound.
                if (binding.addTime.visibility==View.VISIBLE)
                {
                    listener.onAdd(model)
                }
                }

        }
    }

    /**
     * Receives the whole RoomStatus of the tapped cycle.
     */
    interface AddTimeCliclListener
    {
        fun onAdd(room: RoomStatus)
    }
}
