/*
 * Shows a full-screen loading dialog over an activity and keeps it up while any caller still needs
 * it. It does this by counting show calls against dismiss calls. The first show starts a coroutine
 * in the activity's lifecycleScope that puts the dialog up and closes it by force after 30
 * seconds. Dismiss closes it early only when the count has stayed at zero for one second. Every
 * close cancels that timeout, posts true on the PROGRESSBAR_STATUS_LOADING_DISSMISS bus channel,
 * stops observing the activity and clears the shared instance. The activity's ON_STOP closes the
 * dialog whatever the count.
 */
package com.evvolin.torvitro.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evvolin.torvitro.R
import com.evvolin.torvitro.bus.LiveDataBus
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * The companion's instance holds this dialog and so its activity; it is set back to null on every
 * close path and on ON_DESTROY.
 */
@SuppressLint("StaticFieldLeak")
class LoadingDialog2 private constructor(private var activity: FragmentActivity, themeResId: Int):
    Dialog(activity, themeResId), LifecycleEventObserver {
        /**
         * Number of show calls not yet matched by a dismiss; init creates it, so it is non-null
         * from then on.
         */
        @Volatile
        private var pendingCount: AtomicInteger? = null
        /**
         * Coroutine started by the first show of a cycle; while active it is the 30-second
         * timeout, and each close path cancels it.
         */
        private var job: Job ?=null;
        /**
         * Registering here lets onStateChanged react to the activity stopping or being destroyed.
         */
        init {
            this.pendingCount = AtomicInteger(0)
            Timber.tag("lance_loadingdialog").d("addObserver")
            activity.lifecycle.addObserver(this)
        }


    /**
     * 强制dismiss  ondismiss, super.dismiss()
     * */
    @MainThread
    fun forceDismiss() {
        // Skips the counting: the count goes to zero, the timeout is cancelled and the dialog
        // closes at once.
        activity.lifecycleScope.async {
            pendingCount?.set(0)
            job?.let {
                if (it.isActive) {
                    it.cancel()
                    Timber.tag("lance_loadingdialog").d("取消job 3")
                }
            }
            Timber.tag("lance_loadingdialog").d("ondismiss num: %s", pendingCount?.get())
            // super.dismiss is used so the close does not go back through the counting override
            // below.
            super.dismiss()
            LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING_DISSMISS", Boolean::class.java)
                .value = true
            activity.lifecycle.removeObserver(this@LoadingDialog2)
            instance = null
        }
    }

    @MainThread
    override fun dismiss() {
        // Each call takes back one show; the dialog closes only once the count has been zero for a
        // whole second.
        activity.lifecycleScope.async {
            val lat = pendingCount ?: return@async {
                super.dismiss()
                activity.lifecycle.removeObserver(this@LoadingDialog2)
            }
            // A dismiss with no matching show leaves the count as it is and only closes if it is
            // exactly zero after the wait.
            if (lat.get() <= 0) {
                // The wait lets a show that comes straight after the last dismiss bump the count
                // again, so the dialog stays up instead of flickering off and on.
                delay(1000L)
                if (lat.get() == 0) {
                    Timber.tag("lance_loadingdialog").d("2222super.dismiss num: %s", pendingCount?.get())
                    job?.let {
                        if (it.isActive) {
                            it.cancel()
                            Timber.tag("lance_loadingdialog").d("取消job 2")
                        }
                    }
                    super.dismiss()
                    LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING_DISSMISS", Boolean::class.java)
                        .value = true
                    Timber.tag("lance_loadingdialog").d("2222super.dismiss num: super.dismiss()");
                    activity.lifecycle.removeObserver(this@LoadingDialog2)
                    instance = null
                }
                return@async lat
            }
            // Example: two shows give 2; the first dismiss leaves 1 and returns; the second leaves
            // 0 and goes on to the delayed check.
            lat.decrementAndGet()
            val countAto = lat.get()
            StringBuilder().append("countAto.get()   : ").append(countAto)
            if (lat.get() != 0) {
                return@async lat
            }
            delay(1000L)
            // Checked again after the delay because a show during that second makes the count 1,
            // which keeps the dialog open.
            if (lat.get() == 0) {
                Timber.tag("lance_loadingdialog").d("1111super.dismiss num: %s", pendingCount?.get())
                job?.let {
                    if (it.isActive) {
                        it.cancel()
                        Timber.tag("lance_loadingdialog").d("取消job 1")
                    }
                }
                super.dismiss()
                // Tells bus listeners that loading has ended, as the other close paths also do.
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING_DISSMISS", Boolean::class.java)
                    .value = true
                Timber.tag("lance_loadingdialog").d("1111super.dismiss num: super.dismiss()");
                activity.lifecycle.removeObserver(this@LoadingDialog2)
                instance = null
            }
            return@async lat
        }
        Timber.tag("lance_loadingdialog").d("dismiss num: %s", pendingCount?.get())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
    }

    override fun onStart() {
        super.onStart()
        // Filling the whole window, centred, lets the loading layout cover the activity's screen.
        if (window != null) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.tag("lance1111111adasdadasd").d("LoadingDialog2.onStateChanged: %s", event.name)
        // On ON_STOP the dialog is closed at once. On ON_DESTROY only the instance is cleared, so
        // the next getInstance builds a dialog for a new activity.
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                Timber.tag("lance_loadingdialog").d("removeObserver")
                activity.lifecycle.removeObserver(this)
                forceDismiss()
            }
            Lifecycle.Event.ON_DESTROY -> {
                instance = null
            }
            else -> {}
        }
    }

    override fun show() {
        pendingCount?.let { count->
            if (count.get() == 0) {
                count.getAndIncrement()
                job?.let {
                    if (it.isActive) {
                        it.cancel()
                        Timber.tag("lance_loadingdialog").d("取消job 1 前")
                    }
                }
                Timber.tag("lance_loadingdialog").d("创建job 1")
                // The dialog is put up inside the coroutine. After 30 seconds it is closed
                // whatever dismiss calls are still due, and the count is reset.
                job = activity.lifecycleScope.async {
                    super.show()
                    delay(30*1000)
                    count.set(0)
                    Timber.tag("lance_loadingdialog").d("onshow 延时30秒噶用super.dismiss() 1111111")
                    super.dismiss()
                    LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING_DISSMISS", Boolean::class.java)
                        .value = true
                    activity.lifecycle.removeObserver(this@LoadingDialog2)
                    instance = null
                }
            } else {
                // Later shows only raise the count, since the dialog from the first show is
                // already up.
                count.getAndIncrement()
            }
        } ?: {
            job?.let {
                if (it.isActive) {
                    it.cancel()
                    Timber.tag("lance_loadingdialog").d("取消job 2 前")
                }
            }
            Timber.tag("lance_loadingdialog").d("创建job 2")
            job = activity.lifecycleScope.async {
                pendingCount = AtomicInteger(1)
                super.show()
                delay(30*1000)
                pendingCount!!.set(0)
                Timber.tag("lance_loadingdialog").d("onshow 延时30秒噶用super.dismiss() 222222222222")
                super.dismiss()
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING_DISSMISS", Boolean::class.java)
                    .value = true
                activity.lifecycle.removeObserver(this@LoadingDialog2)
                instance = null
            }
        }
        Timber.tag("lance_loadingdialog").d("onshow num: %s", pendingCount?.get())
    }

    companion object {
        @Volatile
        private var instance: LoadingDialog2? = null

        /**
         * Always builds a new dialog and does not store it; getInstance is the caching path.
         */
        fun createInstance(aty: FragmentActivity): LoadingDialog2 {
            val id = Thread.currentThread().id
            StringBuilder().append("Creating instance in thread   : ").append(id)
            return LoadingDialog2(aty, R.style.dialog_alert_loading)
        }

        /**
         * Double-checked locking on the volatile field. When an instance exists it is returned as
         * it is, and aty is ignored even if it names a different activity.
         */
        fun getInstance(aty: FragmentActivity): LoadingDialog2 {
            return instance ?: synchronized(this) {
                instance ?: createInstance(aty).also { instance = it }
            }
        }
    }
}
