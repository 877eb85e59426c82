/*
 * Builds the grid of ways to start a machine: entering a number (type 1) or scanning a QR code
 * (type 2). initScanType picks which of these stay in typeList. The adapter shares that same list,
 * so adds and removals show after notifyDataSetChanged. setShowType sets the column count to the
 * smaller of the panel number and the options left.
 */
package com.evvolin.torvitro.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.evvolin.torvitro.R
import com.evvolin.torvitro.adapters.StartTypeAdapter
import com.evvolin.torvitro.databinding.FragmentMycyclesBinding
import com.evvolin.torvitro.models.RoomStatus
import com.evvolin.torvitro.models.StartTypeInfo
import com.evvolin.torvitro.models.StartTypeInfoKt.NUMBER_START_TYPE
import com.evvolin.torvitro.models.StartTypeInfoKt.QR_CODE_START_TYPE
import com.evvolin.torvitro.widget.CustomGridLayoutManager

class StartTypeFragment(var listener: StartTypeAdapter.ItemCliclListener) : Fragment() {

    val cycleList: ArrayList<RoomStatus> by lazy {
        ArrayList<RoomStatus>()
    }
    private val layoutManager by lazy {
        CustomGridLayoutManager(requireContext(),1)
    }
    private var typeList = mutableListOf<StartTypeInfo>()
    private var innumType = StartTypeInfo(R.mipmap.icon_home_innum,NUMBER_START_TYPE)
    private var qrcodeType = StartTypeInfo(R.mipmap.icon_home_qrcode,QR_CODE_START_TYPE)

    /**
     * Runs at construction, before the adapter exists, so the adapter notification in addAllType
     * is skipped.
     */
    init {
        addAllType()
    }

    fun addAllType() {
        if(typeList.size>0){
            typeList.clear()
        }
        typeList.add(innumType)
        typeList.add(qrcodeType)
        adapter?.notifyDataSetChanged()
    }

    // An empty type defaults to 2
    fun initScanType(type: String){
        // type must be empty or numeric, since toInt throws otherwise. Example: "1" or "5" leaves
        // only the number-entry option, and "3" keeps both.
        when (if(!TextUtils.isEmpty(type))type.toInt() else 2) {
            1 -> {
                addAllType()
                rmoveType(2)
            }

            2,3 -> addAllType()

            else -> {
                addAllType()
                rmoveType(2)
            }
        }
    }
    var adapter: StartTypeAdapter? = null
    lateinit var binding: FragmentMycyclesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMycyclesBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tip.text = resources.getString(R.string.start_your_machine)
        binding.list.layoutManager = layoutManager
        binding.list.isNestedScrollingEnabled = false
        // The adapter gets the typeList object itself, not a copy, so later changes show after
        // notify.
        adapter = StartTypeAdapter(typeList)
        adapter!!.setListener(listener)
        binding.list.adapter = adapter

    }

    override fun onDestroyView() {
        binding.list.layoutManager = null
        super.onDestroyView()
    }

    /**
     * Any value other than 1 removes the QR code option.
     */
    fun rmoveType(type: Int){
        if(type== 1){
            typeList.remove(innumType)
        }else{
            typeList.remove(qrcodeType)
        }
        adapter?.notifyDataSetChanged()
    }

    fun setShowType(panelNum: Int) {
        // Example: panelNum 3 with both options gives 2 columns. With only number entry left it
        // gives 1. The lazy layoutManager needs an attached context when first touched.
        val spanCount = minOf(panelNum, typeList.size)
        layoutManager.setSpanCount(spanCount)
        adapter?.upDataPage(panelNum)
    }
}
