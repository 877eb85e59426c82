/*
 * Shows a drop-down popup that lists wallet balances and dims the host activity while it is open.
 * The companion show method builds the window, sets its size and touch behaviour, then anchors it
 * below a view. The constructor wires the list adapter, passing along the click listener and this
 * popup. The overridden showAsDropDown and dismiss keep the dimming in step: opening lowers the
 * activity alpha and closing restores it before notifying the listener.
 */
package com.evvolin.torvitro.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.evvolin.torvitro.R
import com.evvolin.torvitro.adapters.WalletListAdapter
import com.evvolin.torvitro.api.data.AccountBalance
import com.evvolin.torvitro.databinding.PopWalletBinding
import com.evvolin.torvitro.utils.CommmonPopWindow

class WalletPopupWindow(mContext: Context,list:List<AccountBalance.AccountBalanceBean>,listener:CommmonPopWindow.UserClickListener):PopupWindow() {
    var binding: PopWalletBinding
    var mContext=mContext
    var list=list
    var listener=listener
    companion object{
        fun show(mContext: Context,view: View,list: List<AccountBalance.AccountBalanceBean>,listener: CommmonPopWindow.UserClickListener){
            val popWindow = WalletPopupWindow(mContext,list,listener)
            // A non-null background together with isOutsideTouchable lets a tap outside the popup
            // close it.
            popWindow.setBackgroundDrawable(BitmapDrawable())// 设置背景透明
            popWindow.animationStyle = R.style.popupwindow_anim_style// 设置动画
            popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
            popWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popWindow.isOutsideTouchable = true// 设置外部点击关闭
            popWindow.isFocusable = true
            // This goes through the override below, so the activity is dimmed as soon as the popup
            // appears.
            popWindow.showAsDropDown(view)
        }
    }

    init {
        // The binding must exist before contentView is set and before the RecyclerView is
        // configured.
        binding=PopWalletBinding.inflate(LayoutInflater.from(mContext))
        //设置主界面为PopupWindow的界面
        contentView = binding.root
        contentView = binding.root
        // The adapter receives this popup as well as the listener.
        val adapter=WalletListAdapter(mContext,list,listener,this)
        binding.list.layoutManager = LinearLayoutManager(mContext)
        binding.list.adapter = adapter
    }
    /**
     * 背景变暗
     *
     * @param context 传入当前的activity
     * @param alpha  透明度
     */
    fun bgAlpha(context: Context, alpha: Float) {
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        val activity = context as Activity
        val lp = activity.window.attributes
        // The alpha runs from 0 (transparent) to 1 (opaque); it covers the whole activity window.
        lp.alpha = alpha // activity透明度
        activity.window.attributes = lp
    }

    override fun dismiss() {
        super.dismiss()
        // The alpha is restored on every dismissal, including an outside tap, so the activity is
        // never left dimmed.
        this.bgAlpha(mContext, 1f)
        // The listener is notified only after the window is closed and the dim is removed.
        listener.onDismissL()
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        // Dims the activity to 0.618 opacity only after the popup has been shown.
        this.bgAlpha(mContext, 0.618f)
    }
}
