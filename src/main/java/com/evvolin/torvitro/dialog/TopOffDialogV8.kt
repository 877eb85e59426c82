/*
 * Shows a non-cancelable top-off prompt with a formatted price, sometimes with a time, and reports
 * the user's choice to a TopOffDialogCallback. Callers go through the companion's onShow, which
 * closes any dialog it still tracks, builds a new one and shows it. onCreate then fills in the
 * text and wires the buttons. Both buttons start disabled, and the DelayedTask aspect enables them
 * about two seconds later on the main thread. The companion's currentInstance is the shared state:
 * onShow replaces it, and both dismiss paths clear it.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.torvitro.common.task.annotions.DelayedTask
import com.torvitro.common.task.annotions.TaskThread
import com.torvitro.common.task.aspect.DelayedTaskAspectJ
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTipBinding
import com.evvolin.torvitro.dialog.callbacks.TopOffDialogCallback
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.reflect.MethodSignature
import org.aspectj.runtime.reflect.Factory

/**
 * The constructor is private, so instances come only from onShow, and every shown dialog is
 * registered as currentInstance.
 */
class TopOffDialogV8 private constructor(
    var mContext: Context,
    var isShowTopOffPrice: Boolean,
    var topOffShowTimes: Int,
    var topOffTime: String,
    var isGp: Int,
    var supportRSA: Boolean,
    var escrowPrice: Int,
    var pulseMoney: String,
    var topOffMoneyNeeded: Int,
    var callback: TopOffDialogCallback,
) : Dialog(mContext, R.style.dialog_alert_qr), PriceTopOffDialogInterface {
    lateinit var binding: DialogTipBinding
    var TAG: String = "casey"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back presses and outside taps cannot close the dialog, so it ends only through a button,
        // the instance dismiss or the companion dismiss.
        setCancelable(false)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        updateContent(
            topOffShowTimes,
            topOffTime,
            isGp,
            supportRSA,
            escrowPrice,
            pulseMoney,
            topOffMoneyNeeded
        )
    }

    private fun updateContent(
        topOffShowTimes: Int,
        topOffTime: String,
        gp: Int,
        supportRSA: Boolean,
        escrowPrice: Int,
        pulseMoney: String,
        topOffMoneyNeeded: Int
    ){
        // Parsed once and used both for the computed price and as the amount passed to onConfirm.
        // A non-numeric pulseMoney throws NumberFormatException here, before any text is set.
        val vendPrice = pulseMoney.toInt()

        // Only one case computes a price. With isShowTopOffPrice false and a nonzero gp such as 1,
        // the price comes from PriceUtil.getShowPrice on vendPrice. With isShowTopOffPrice true,
        // or with gp 0, topOffMoneyNeeded is shown as given.
        val showPrice = if (isShowTopOffPrice) {
            Utils.formatMoney(topOffMoneyNeeded.toString())
        } else {
            if (gp != 0) {
                Utils.formatMoney(
                    PriceUtil.getShowPrice(
                        supportRSA,
                        escrowPrice,
                        vendPrice
                    ).toString()
                )
            } else {
                Utils.formatMoney(topOffMoneyNeeded.toString())
            }
        }

        val title = mContext.getString(R.string.top_off)
        binding.title.text = title

        var tipRule = ""
        // A topOffTime of "0" selects the template that takes only the price. Any other value is
        // passed as the first format argument, ahead of the price.
        if ("0" == topOffTime) {
            tipRule =
                String.format(
                    mContext.getString(R.string.top_off_tip_time),
                    showPrice
                )
            binding.tip.text = tipRule
        } else {
            tipRule = String.format(
                mContext.getString(R.string.top_off_tip),
                topOffTime,
                showPrice
            )
            binding.tip.text = tipRule
        }

        "topoffmoney_new: $showPrice"
        binding.tip.visibility = View.VISIBLE
        binding.title.visibility = View.VISIBLE

        // The buttons stay disabled until the delayed enableButtons runs, so taps right after the
        // dialog appears do nothing.
        binding.btnCancel.isEnabled = false
        binding.btnConfirm.isEnabled = false
        enableButtons()

        binding.btnCancel.setOnClickListener {
            callback.onCancel()
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            // Reports vendPrice, the parsed pulseMoney, not the showPrice displayed in the tip.
            callback.onConfirm(vendPrice)
            dismiss()
        }

    }

    // Runs after the delay applied by the DelayedTask aspect
    @DelayedTask(initialDelay = 2, unit = TimeUnit.SECONDS, threadType = TaskThread.MAIN_THREAD, taskCode = 1101)
    private fun enableButtons() {
        // As AspectJ weaves it: the call goes to the DelayedTask aspect, and the body, moved to
        // enableButtonsAdvice, runs when TaskManager proceeds through EnableButtonsClosureV8.
        val joinPoint = Factory.makeJP(enableButtonsPart, this, this)
        DelayedTaskAspectJ.aspectOf().aroundJoinPoint(
            EnableButtonsClosureV8(arrayOf(this, joinPoint)).linkClosureAndJoinPoint(69648),
            (joinPoint.signature as MethodSignature).method.getAnnotation(DelayedTask::class.java)
        )
    }

    /**
     * Clears the registration only when it still points here. Dismissing an older dialog after
     * onShow has replaced it therefore leaves the newer one tracked.
     */
    override fun dismiss() {
        super.dismiss()
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    /**
     * Closes whatever dialog the companion currently tracks, which may be a different instance
     * from this one.
     */
    override fun onDismiss() {
        Companion.dismiss()
    }

    companion object {
        private var currentInstance: TopOffDialogV8? = null

        // The AspectJ join point of enableButtons
        @JvmField
        var enableButtonsPart: JoinPoint.StaticPart? = null

        init {
            val factory = Factory("TopOffDialogV8.kt", TopOffDialogV8::class.java)
            enableButtonsPart = factory.makeSJP("method-execution", factory.makeMethodSig("12", "enableButtons", "com.evvolin.torvitro.dialog.TopOffDialogV8", "", "", "", "void"), 119)
        }

        // The body of enableButtons
        @JvmStatic
        fun enableButtonsAdvice(obj: TopOffDialogV8, thisJoinPoint: JoinPoint) = with(obj) {
            // Runs about two seconds after enableButtons is called. binding is already set by
            // then, because enableButtons is only called from onCreate after inflation.
            binding.btnCancel.isEnabled = true
            binding.btnConfirm.isEnabled = true
        }

        /**
         * Dismisses the tracked dialog only if it is showing, but always clears the reference. A
         * dialog that is already hidden is simply forgotten.
         */
        fun dismiss() {
            currentInstance?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            currentInstance = null
        }


        /**
         * Synchronized on the companion, so two calls cannot interleave their dismiss and replace
         * steps. The returned interface lets the caller close the dialog later through onDismiss.
         */
        @Synchronized
        fun onShow(
            mContext: Context,
            showTopOffPrice: Boolean,
            topOffShowTimes: Int,
            topOffTime: String,
            gp: Int,
            supportRSA: Boolean,
            escrowPrice: Int,
            pulseMoney: String,
            topOffMoneyNeeded: Int,
            callback: TopOffDialogCallback
        ): PriceTopOffDialogInterface {
            dismiss()
            currentInstance = TopOffDialogV8(
                mContext,
                showTopOffPrice,
                topOffShowTimes,
                topOffTime,
                gp, supportRSA, escrowPrice, pulseMoney, topOffMoneyNeeded, callback)
            currentInstance!!.show()
            return currentInstance!!
        }

    }

}
