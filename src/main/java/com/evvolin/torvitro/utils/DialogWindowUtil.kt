/*
 * Helpers that size and place a dialog's Window. One fills the whole screen and anchors the dialog
 * to the bottom. The other two use wrap-content height, allow drawing past the screen limits, and
 * narrow the width to the screen width minus 80dp. They differ only in whether gravity is forced
 * to centre. A null window makes each call do nothing.
 */
package com.evvolin.torvitro.utils

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

object DialogWindowUtil {


    /**
     * 全屏展示，显示在底部
     */
    fun setDialogWindowSize(mDialogWindow: Window?, f1:Float?=null) {
        // A null window is ignored silently.
        if (mDialogWindow != null) {
            //设置显示的size
            mDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            mDialogWindow.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * 中间悬浮
     */
    fun setCenterDialogWindowSize(mDialogWindow: Window?) {
        if (mDialogWindow != null) {
            //设置窗口大小
            mDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds.
            mDialogWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            mDialogWindow.setGravity(Gravity.CENTER)
            //获得屏幕宽度
            val outMetrics = DisplayMetrics()
            // Takes the pixel width from the default display, not from the window's own bounds.
            mDialogWindow.windowManager.defaultDisplay.getMetrics(outMetrics)
            val screenWidth = outMetrics.widthPixels
            //设置dialog宽度
            val params = mDialogWindow.attributes
            // The explicit width replaces the MATCH_PARENT width set above. For example, if dp2px
            // returns 240 on a 1080-pixel-wide screen, the width becomes 840; toInt truncates any
            // fraction.
            params.width = (screenWidth - Utils.dp2px(80f, mDialogWindow.context)).toInt()
            mDialogWindow.attributes = params
        }
    }

    /**
     * Same sizing as setCenterDialogWindowSize, but gravity is not set, so the window keeps
     * whatever gravity it already has.
     */
    fun setCenterDialogWindowSize2(mDialogWindow: Window?) {
        if (mDialogWindow != null) {
            //设置窗口大小
            mDialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            mDialogWindow.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            //获得屏幕宽度
            val outMetrics = DisplayMetrics()
            mDialogWindow.windowManager.defaultDisplay.getMetrics(outMetrics)
            val screenWidth = outMetrics.widthPixels
            //设置dialog宽度
            val params = mDialogWindow.attributes
            params.width = (screenWidth - Utils.dp2px(80f, mDialogWindow.context)).toInt()
            mDialogWindow.attributes = params
        }
    }
}
