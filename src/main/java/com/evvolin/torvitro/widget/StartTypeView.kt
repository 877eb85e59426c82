/*
 * Inflates layout_start_type_view with the enter_number and scan_qr cards. It lets the caller
 * attach a click action to each card and show or hide each one on its own.
 */
package com.evvolin.torvitro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvolin.torvitro.R

class StartTypeView(var mContext: Context, var mAttrs: AttributeSet) : ConstraintLayout(mContext,mAttrs)  {
    lateinit var view: View

    init {
        val context = getContext()
        initView(context)
    }

    private fun initView(context: Context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_start_type_view, this, true)

        val ta =
            context.obtainStyledAttributes(mAttrs, R.styleable.StartTypeView)
        ta.recycle()

    }

    /**
     * Each call replaces the card's previous listener, and the action receives no view argument.
     */
    fun setEnterClick(action: () -> Unit) {
        view.findViewById<androidx.cardview.widget.CardView>(R.id.enter_number).setOnClickListener {
            action.invoke()
        }
    }
    fun setScanClick(action: () -> Unit) {
        view.findViewById<androidx.cardview.widget.CardView>(R.id.scan_qr).setOnClickListener {
            action.invoke()
        }
    }

    fun setEnterTypeVisibility(visable: Int) {
        // Expects a View visibility constant such as VISIBLE or GONE.
        view.findViewById<CardView>(R.id.enter_number).visibility  = visable
    }
    fun setScanTypeVisibility(visable: Int) {
        view.findViewById<CardView>(R.id.scan_qr).visibility  = visable
    }

}
