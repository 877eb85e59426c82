/*
 * Shows stored messages one at a time in a dialog that cannot be cancelled by the user. The first
 * message's title and body come from the caller, with a "position of total" label. Each press of
 * the OK button calls showNextMessage. That method advances the position held in a one-element
 * array, which the caller and the click listener share. It loads the next title and body into the
 * same views, and cancels the dialog once the position passes the end of the list.
 */
package com.evvolin.torvitro.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evvolin.torvitro.R
import com.evvolin.torvitro.responseModels.NewMessageResponse
import com.evvolin.torvitro.utils.SpanUtils

class MessageDialog {
    companion object {
        fun showNextMessage(
            index: IntArray,
            beanList: java.util.ArrayList<NewMessageResponse.MsgsBean>,
            sc_content: ScrollView,
            item_title: TextView,
            tv_content: TextView,
            mContext: Context,
            tv_message_number: TextView,
            dialog: AlertDialog,
            v: View
        ) {
            // The index is advanced first and then used one-based: element index[0] - 1 is the one
            // shown and index[0] is the number on the label.
            index[0]++
            if (beanList.size >= index[0]) {
                // Resets the scroll so a long earlier message does not leave the new one scrolled
                // down.
                sc_content.fullScroll(View.FOCUS_UP)
                sc_content.scrollTo(0, 0)
                item_title.text = beanList[index[0] - 1].title
                tv_content.text = beanList[index[0] - 1].body
                // Runs again on each new body, as at first display, because the text was replaced.
                SpanUtils.getInstance(mContext).interceptHyperLink(tv_content)
                tv_message_number.text = String.format(
                    mContext.getString(R.string.message_number),
                    "" + index[0],
                    "" + beanList.size
                )
            } else {
                dialog.cancel()
            }
        }

        fun showMessageDialog(
            mContext: Context,
            title: String,
            body: String,
            index: IntArray,
            beanList: java.util.ArrayList<NewMessageResponse.MsgsBean>
        ) {
            val builder = AlertDialog.Builder(mContext)
            val inflater = LayoutInflater.from(mContext)
            val mRootView = inflater.inflate(R.layout.dialog_new_message, null)
            builder.setView(mRootView)
            val tv_ok = mRootView.findViewById<TextView>(R.id.tv_ok)
            val item_title = mRootView.findViewById<TextView>(R.id.item_title)
            val sc_content = mRootView.findViewById<ScrollView>(R.id.sc_content)
            val tv_content = mRootView.findViewById<TextView>(R.id.tv_content)
            val tv_message_number = mRootView.findViewById<TextView>(R.id.tv_message_number)
            sc_content.scrollTo(0, 0)
            item_title.text = title
            tv_content.text = body
            SpanUtils.getInstance(mContext).interceptHyperLink(tv_content)
            // The label always starts at 1 here, whatever index[0] holds.
            tv_message_number.text = String.format(
                mContext.getString(R.string.message_number),
                "" + 1,
                "" + beanList.size
            )
            // With a single message the counter adds nothing, so it is hidden.
            if (beanList.size == 1) {
                tv_message_number.visibility = View.GONE
            } else {
                tv_message_number.visibility = View.VISIBLE
            }
            val dialog = builder.create()
            // The dialog cannot be cancelled by back press or outside touch, so the only way out
            // is pressing OK past the last message.
            dialog.setCancelable(false)
            dialog.show()
            // The listener holds on to the views, dialog and index array, so later presses keep
            // changing the same dialog.
            tv_ok.setOnClickListener { v: View ->
                showNextMessage(
                    index,
                    beanList,
                    sc_content,
                    item_title,
                    tv_content,
                    mContext,
                    tv_message_number,
                    dialog,
                    v
                )
            }
        }
    }
}
