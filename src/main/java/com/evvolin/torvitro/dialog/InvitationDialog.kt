/*
 * Shows one account-invitation prompt, picked from beans by the inviteTimes index, that asks
 * whether to accept an invitation from that entry's main_email. Decline and accept each close the
 * dialog and pass the entry's apply_id to action, with "0" for decline and "1" for accept. The
 * dialog is built inside a coroutine on the owner's lifecycleScope. A lifecycle observer closes it
 * when the owner pauses, and the observer is removed once the dialog is dismissed.
 */
package com.evvolin.torvitro.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evvolin.torvitro.R
import com.evvolin.torvitro.models.CheckInviteResponse
import kotlinx.coroutines.async

class InvitationDialog {
    companion object {
        fun showInvitationDialog(lifecycleOwner: LifecycleOwner, mContext: Context,inviteTimes:Int,beans:List<CheckInviteResponse.DataBean>,action:(String,String)->Unit){
            // Returns when the index is past the last entry: with 2 beans, an inviteTimes of 2
            // returns here; with an empty list, size-1 is -1, so every non-negative index returns.
            if (inviteTimes>beans.size-1){
                return
            }
            // The coroutine runs on lifecycleScope's main dispatcher and is cancelled when the
            // owner is destroyed; the returned Deferred is ignored.
            lifecycleOwner.lifecycleScope.async {
                // Declared before the click listeners are attached so they can capture it and
                // close the dialog once create assigns it.
                var dialog:AlertDialog?=null
                var subAccount=beans.get(inviteTimes).main_email
                val applyId=beans.get(inviteTimes).apply_id
                val inflater = LayoutInflater.from(mContext)
                val dialogView = inflater.inflate(R.layout.layout_del, null)

                val tvContent = dialogView.findViewById<TextView>(R.id.text_content)
                val tvdel = dialogView.findViewById<TextView>(R.id.tv_Del)
                val tvcan = dialogView.findViewById<TextView>(R.id.tv_can)
                tvContent.setText("${mContext.getString(R.string.invitation_from)}${subAccount}${mContext.getString(R.string.if_accept)}")
                tvdel.setText(mContext.getString(R.string.sub_account_invitation_decline))
                tvdel.setTextColor(ContextCompat.getColor(mContext, R.color.color_button_back))
                tvcan.setText(mContext.getString(R.string.accept))
                tvdel.setOnClickListener {
                    dialog?.dismiss()
                    // Throws if apply_id is null.
                    action.invoke(applyId!!,"0")
                }
                tvcan.setOnClickListener {
                    dialog?.dismiss()
                    action.invoke(applyId!!,"1")
                }


                val builder = AlertDialog.Builder(mContext,R.style.CustomAlertDialogTheme)
                builder.setView(dialogView)
                dialog =builder.create()

                dialog!!.setCancelable(false)
                dialog!!.setTitle(mContext.getString(R.string.account_invitation_title))
                dialog!!.show()
                // Closing on onPause also fires the dismiss listener below, which removes this
                // observer.
                val observer = object : DefaultLifecycleObserver {
                    override fun onPause(owner: LifecycleOwner) {
                        dialog?.dismiss()
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the observer on any dismissal keeps the owner's lifecycle from holding
                // it after the dialog is gone.
                dialog!!.setOnDismissListener { lifecycleOwner.lifecycle.removeObserver(observer) }

            }



        }

    }
}
