/*
 * Shows a bottom-sheet dialog that asks the user to confirm a top-off payment, with the amount and
 * the extra time filled in from constructor values. The companion's onShow dismisses any dialog
 * already tracked in the shared instance field, then builds and shows a new one. Showing it runs
 * onCreate, which inflates the layout and then calls invoke to fill the views. invoke disables
 * both buttons and calls setButtonAble, which hands the re-enable body to the DelayedTask aspect
 * so the buttons unlock after the annotated delay.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import com.torvitro.common.task.annotions.DelayedTask
import com.torvitro.common.task.annotions.TaskThread
import com.torvitro.common.task.aspect.DelayedTaskAspectJ
import com.evvolin.torvitro.R
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.BottomsheetTopoffBinding
import com.evvolin.torvitro.dialog.callbacks.TopOffDialogCallback
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils
import java.util.concurrent.TimeUnit
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.reflect.MethodSignature
import org.aspectj.runtime.reflect.Factory

@Deprecated(
    message = "since 3.0.0",
    replaceWith = ReplaceWith(" TopOffDialogV8.Companion.onShow")
)
/**
 * Holds every display value as a constructor property because the views can only be filled once
 * onCreate has inflated the binding.
 */
class TopOffDialog
    (var mContext: Context, var topOffShowTimes: Int, var topOffTime: String,
     var isGp: Int, var supportRSA: Boolean,
     var escrowPrice: Int, var pulseMoney: String,
     var topOffMoneyNeeded: Int, var callback: TopOffDialogCallback)
    : Dialog(mContext, R.style.dialog), PriceTopOffDialogInterface{

    // Assigned only in onCreate, so calling invoke or setButtonAbleAdvice before the dialog is
    // first shown throws an uninitialized-property error.
    lateinit var binding :  BottomsheetTopoffBinding
    var TAG: String = "jordan"


    override fun dismiss() {
        super.dismiss()
        // Clears the shared slot only when it still points at this dialog, so dismissing an older
        // dialog does not drop a newer one.
        if (instance === this) instance = null
    }

    operator fun invoke(topOffShowTimes: Int, topOffTime: String,
                        gp: Int, supportRSA: Boolean,
                        escrowPrice: Int, pulseMoney: String,
                        topOffMoneyNeeded: Int) {
        // Throws NumberFormatException if pulseMoney is not a plain integer string.
        val gpVendPrice = pulseMoney.toInt()
        val money =
            if (gp != 0){
                Utils.formatMoney(PriceUtil.getShowPrice(supportRSA, escrowPrice, gpVendPrice).toString())
            }else{
                Utils.formatMoney(topOffMoneyNeeded.toString())
            }

        binding.tvInst.text = mContext.getString(if (topOffShowTimes == 1) R.string.bottomsheet_topoff_1 else R.string.bottomsheet_topoff_4)
        // A time of "0" means there is no fixed time: French hides the time views and shows a
        // sentence, while other languages show the word "extra".
        if ("0" == topOffTime) {
            if (AppConfig.CURRENT_LANGUAGE == "fr") {
                binding.textBottomsheetTostart.visibility = View.GONE
                binding.bottomsheetTopoffTime.visibility = View.GONE
                binding.bottomsheetTopoffAdd.text = "Ajoutez les minutes supplémentaires pour $money"
                val builder = SpannableStringBuilder("Ajoutez les minutes supplémentaires pour $money")
                // The prefix "Ajoutez les minutes supplémentaires pour " is 41 characters, so for
                // money "5.00" the colour covers indexes 41 to 45, exactly the amount.
                builder.setSpan(
                    ForegroundColorSpan(
                        mContext.resources.getColor(R.color.col04)
                    ), 41, 41 + money.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.bottomsheetTopoffAdd.text = builder
            } else {
                binding.bottomsheetTopoffTime.text = "extra"
            }
        } else {
            binding.bottomsheetTopoffTime.text = topOffTime
        }

        binding.bottomsheetTopoffMoney.text = money.toString()

        // Both buttons start disabled so they cannot be tapped until the delayed re-enable runs.
        binding.btnBottomsheetCancel.isEnabled = false
        binding.btnBottomsheetOk.isEnabled = false

        setButtonAble()

        binding.btnBottomsheetCancel.setOnClickListener {
            callback.onCancel()
        }

        binding.btnBottomsheetOk.setOnClickListener {
            // Passes the parsed pulseMoney value even when gp is zero and the amount shown came
            // from topOffMoneyNeeded.
            callback.onConfirm(gpVendPrice)
        }

        binding.btnBottomsheetCancel.setOnClickListener {
            callback.onCancel()
        }

        binding.btnBottomsheetOk.setOnClickListener {
            callback.onConfirm(gpVendPrice)
        }

    }

//    Re-enables the buttons; the delayed-task aspect runs this after 2 seconds.
    @DelayedTask(initialDelay = 2,taskCode = 1001,unit = TimeUnit.SECONDS,threadType = TaskThread.MAIN_THREAD)
    fun setButtonAble(){
        // As AspectJ weaves it: the call goes to the DelayedTask aspect, and the body, moved to
        // setButtonAbleAdvice, runs when TaskManager proceeds through EnableButtonsClosure.
        val joinPoint = Factory.makeJP(setButtonAblePart, this, this)
        DelayedTaskAspectJ.aspectOf().aroundJoinPoint(
            EnableButtonsClosure(arrayOf(this, joinPoint)).linkClosureAndJoinPoint(69648),
            (joinPoint.signature as MethodSignature).method.getAnnotation(DelayedTask::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetTopoffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back and outside taps cannot close the dialog, so it closes only through the callbacks'
        // handling or the companion's dismiss.
        setCancelable(false)
        window?.let {
            // Fills the screen and sits at the bottom (Gravity.BOTTOM); the height is then
            // replaced with 400dp below.
            it.setLayout(-1, -1)
            it.setGravity(80)
            val metrics = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            val layoutParams = it.attributes
            layoutParams.width = width
            layoutParams.height = Utils.dp2px(400f, mContext).toInt()
            it.attributes = layoutParams
        }
        // Must run after setContentView, because invoke writes into the binding inflated above.
        invoke(topOffShowTimes, topOffTime, isGp, supportRSA, escrowPrice, pulseMoney, topOffMoneyNeeded)
    }

    override fun onDismiss() {
        Companion.dismiss()
    }

    companion object{
        /**
         * Tracks the one dialog that onShow manages; onShow, dismiss and the instance dismiss
         * override all reset it.
         */
        private var instance:TopOffDialog? = null

        // The AspectJ join point of setButtonAble
        @JvmField
        var setButtonAblePart: JoinPoint.StaticPart? = null

        init {
            // Runs once when the class loads, so setButtonAble always has its static join point
            // ready.
            val factory = Factory("TopOffDialog.kt", TopOffDialog::class.java)
            setButtonAblePart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "setButtonAble", "com.evvolin.torvitro.dialog.TopOffDialog", "", "", "", "void"), 102)
        }

        // The body of setButtonAble
        @JvmStatic
        fun setButtonAbleAdvice(obj: TopOffDialog, thisJoinPoint: JoinPoint) = with(obj) {
            binding.btnBottomsheetCancel.isEnabled = true
            binding.btnBottomsheetOk.isEnabled = true
        }

        /**
         * Synchronized so two callers cannot both pass the dismiss step and leave two dialogs
         * showing.
         */
        @Synchronized
        fun onShow(mContext: Context,topOffShowTimes:Int, topOffTime:String,gp:Int,
                   supportRSA: Boolean,
                   escrowPrice: Int, pulseMoney: String,
                   topOffMoneyNeeded: Int,
                   callback: TopOffDialogCallback): PriceTopOffDialogInterface {
            dismiss()
            instance = TopOffDialog(mContext, topOffShowTimes, topOffTime, gp, supportRSA, escrowPrice, pulseMoney, topOffMoneyNeeded,callback)
            instance!!.show()
            return instance!!
        }

        fun dismiss(){
            if (instance != null){
                if (instance!!.isShowing) {
                    instance!!.dismiss()
                }
            }
            // Cleared even when the dialog is no longer showing, so a hidden leftover is never
            // reused.
            instance = null
        }
    }
}
