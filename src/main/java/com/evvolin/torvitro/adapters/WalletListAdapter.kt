/*
 * Lists account balances inside a WalletPopupWindow, one row per AccountBalanceBean showing its
 * name and its formatted balance. A row whose transType equals AppConfig.APP_SETTING_WALLET shows
 * its name in bold, and the others get a normal style. Tapping a row first dismisses the popup and
 * then passes the row's position to CommmonPopWindow.UserClickListener. The listener has to map
 * that position back to the same list this adapter was given.
 */
package com.evvolin.torvitro.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvolin.torvitro.api.data.AccountBalance
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ItemWalletBinding
import com.evvolin.torvitro.popupwindow.WalletPopupWindow
import com.evvolin.torvitro.utils.CommmonPopWindow
import com.evvolin.torvitro.utils.Utils

class WalletListAdapter(var mContext: Context, var list: List<AccountBalance.AccountBalanceBean>, var listener: CommmonPopWindow.UserClickListener, var walletPopupWindow: WalletPopupWindow):RecyclerView.Adapter<WalletListAdapter.ViewHolder>()
{
    private var pageType=1



    override fun getItemCount(): Int {
        return list?.size?:0
    }

    fun upDataPage(page:Int)
    {
        pageType=page
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  ViewHolder {
        val binding = ItemWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun onBindViewHolder(holder: WalletListAdapter.ViewHolder, position: Int) {
        if (list==null) return
        holder.onBindViewHolder(position)
    }




    inner class ViewHolder(var binding: ItemWalletBinding) : RecyclerView.ViewHolder(binding.root) {



        fun onBindViewHolder(position: Int)
        {
            val bean = list[position]
            val name = SpannableString(bean.name)
            val normalSpan = StyleSpan(Typeface.NORMAL)
            // A span is always set, bold or normal, over the whole name from 0 to its length. With
            // INCLUSIVE_EXCLUSIVE, text inserted at the start would take the style and text added
            // at the end would not.
            name.setSpan(if (AppConfig.APP_SETTING_WALLET.equals(list[position].transType)) StyleSpan(Typeface.BOLD) else normalSpan, 0, name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.txtName.text = name
            binding.txtBalance.text = Utils.formatMoney(list[position].accountBalance)
            binding.item.setOnClickListener{
                // The popup is dismissed before the callback runs, so the listener acts with the
                // popup already closed.
                walletPopupWindow.dismiss()
                listener.getUserPosition(position)

            }
        }
    }



}
