/*
 * Shows the user's machine cycles in a list and fills in their room names from the configured room
 * list. setData replaces the list, toggles the tip and passes the list to the adapter. A
 * "REFRESH_MY_CYCLE_LIST" bus event re-runs the room-name lookup, then refreshes the adapter and
 * saves the cycles. binding is only set in onCreateView, so setData must not be called before the
 * view exists.
 */
package com.evvolin.torvitro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.evvolin.torvitro.activity.BaseActivityV8
import com.evvolin.torvitro.adapters.MyCyclesAdapter
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.FragmentMycyclesBinding
import com.evvolin.torvitro.models.RoomStatus
import com.evvolin.torvitro.widget.CustomLayoutManager

import java.util.Date

class MyCyclesFragment(var listener: MyCyclesAdapter.AddTimeCliclListener) : Fragment() {

    val TAG = "robin"

    val cycleList: ArrayList<RoomStatus> by lazy {
        ArrayList<RoomStatus>()
    }

    /**
     * Does nothing while the list is empty, so an empty list is neither refreshed nor saved.
     */
    private fun updateCycleList() {
        if (cycleList.isNotEmpty()) {
            val roomList = ConfigManager.getRoomList()
            if (roomList != null && roomList.size > 0) {
                roomList.forEach { room ->
                    room?.let {
                        // A cycle gets this room's name only when it belongs to the current
                        // location and its roomId matches the room's roomIdTrue. Cycles with no
                        // match keep their old roomName.
                        cycleList.forEach { cycle ->
                            if (cycle.uln.equals(AppConfig.LOCATION_CODE) && cycle.roomId.equals(room.roomIdTrue)) {
                                cycle.roomName = room.roomName
                            }
                        }
                    }
                }
            }
            adapter?.notifyDataSetChanged()
            //save
            val time: Long = Date().time
            // The saved value is the JSON of BaseActivityV8.cycleList, not this fragment's list,
            // followed by a separator and the current time in milliseconds.
            val info = Gson().toJson(BaseActivityV8.cycleList) + "/=0=/${time}"
            ConfigManager.saveCycleList(info)
        }
    }

    var adapter: MyCyclesAdapter? = null
    lateinit var binding: FragmentMycyclesBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMycyclesBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.tip.visibility = if (cycleList.isNotEmpty()) View.VISIBLE else View.GONE
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = CustomLayoutManager(requireContext())
        binding.list.isNestedScrollingEnabled = false
        // The adapter is built here, so any earlier adapter?. calls are skipped.
        adapter = MyCyclesAdapter(requireContext(),listener)
        binding.list.adapter = adapter

        // Observed with the fragment as lifecycle owner, so refresh events are handled only while
        // it is active.
        LiveDataBus.with("REFRESH_MY_CYCLE_LIST", Void::class.java).observe(this) { _: Void? ->
            updateCycleList()
        }
    }

    fun setData(list: List<RoomStatus>) {
        cycleList.clear()
        cycleList.addAll(list)
        // Same visibility rule as onResume, so the tip follows the latest data without waiting for
        // a resume.
        binding.tip.visibility = if (cycleList.isNotEmpty()) View.VISIBLE else View.GONE
        adapter?.setData(cycleList)
    }
}
