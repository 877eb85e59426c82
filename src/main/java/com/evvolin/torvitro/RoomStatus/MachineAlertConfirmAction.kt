/*
 * A no-argument action that switches a machine row's alert on: it logs the event, shows the
 * notify-on icon, flips the bean's sub flag and has the activity refresh its data.
 */
package com.evvolin.torvitro.RoomStatus

import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.R
import timber.log.Timber

class MachineAlertConfirmAction(private val adapter:CountDownTimerAdapterV8,
                                   private val bean:WasherBean,
                                   private val holder:RecyclerView.ViewHolder,
                                   private val position: Int):()->Unit {
    override fun invoke() {
        val washerNo = bean.washerName
        adapter.logAlertEvent(true, washerNo)
        (holder as CountDownTimerAdapterV8.Holder).binding.ivMachineNotify.setImageResource(R.drawable.icon_notify_on)
        holder.binding.ivMachineNotify.setContentDescription(adapter.activity.getString(R.string.accessibility_close_notification_cycle))
        bean.sub = !bean.sub
        Timber.tag("CountDownTimerAdapterV8->").d("onClick:position:" + position + "--washerNum:" + adapter.washerNum)
        adapter.activity.refreshLocalData(adapter.mList, position, bean.isSub)
    }
}
