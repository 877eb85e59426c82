/*
 * Keeps one shared LiveData channel per string key, so senders and observers only need to agree on
 * the key. Each channel forwards a set or post to at most one observer added through observe. It
 * also tries, by reflection, to keep a new observer from receiving the value stored before it
 * registered.
 */
package com.evvolin.torvitro.bus

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

object LiveDataBus {
    // 存放订阅者的Map
    private val busMap: MutableMap<String, BusMutableLiveData<Any>> by lazy {
        HashMap()
    }

    /**
     * Synchronized so two threads cannot each create a channel for the same new key. The type
     * argument is not checked against the stored channel.
     */
    @Synchronized
    fun <T> with(key: String, type: Class<T>): BusMutableLiveData<T> {
        if (!busMap.containsKey(key)) {
            busMap[key] = BusMutableLiveData()
        }
        return busMap[key] as BusMutableLiveData<T>
    }

    class BusMutableLiveData<T> : MutableLiveData<T>() {
        /**
         * Armed by every write and cleared by the first observe wrapper that consumes it.
         */
        private val pending = AtomicBoolean(false)

        @MainThread
        fun call() {
            // Emits null as a signal with no payload. Because it goes through setValue, it also
            // arms pending.
            value = null
        }

        /**
         * 通过反射把观察者的版本号同步为LiveData当前的版本号，避免收到注册前已有的数据
         */
        private fun syncVersion(observer: Observer<in T>) {
            // Copies LiveData's current version into the observer wrapper's last-version field, so
            // the stored value counts as already seen. Any reflection error is only logged.
            try {
                var field = LiveData::class.java.getDeclaredField("mObservers")
                field.isAccessible = true
                val mObservers = field.get(this)
                var method = mObservers.javaClass.getDeclaredMethod("get", Any::class.java)
                method.isAccessible = true
                val observerWraper = method.invoke(mObservers, observer)
                val `object` = if (observerWraper != null && observerWraper is Map.Entry<*,*>) {
                    observerWraper.value
                } else {
                    null
                } ?: throw NullPointerException("observerWraper is null")
                val classOfObserverWraper = `object`.javaClass.superclass
                field = classOfObserverWraper.getDeclaredField("mLastVersion")
                field.isAccessible = true

                //get livedata's version
                val f = LiveData::class.java.getDeclaredField("mVersion")
                f.isAccessible = true
                //set observer's version
                field.set(`object`, f[this])
            } catch (e: Exception) {
                Timber.e(e, "syncVersion failed, observer may receive earlier data")
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            if (hasActiveObservers()) {
                Timber.w("Multiple observers registered but only one will be notified of changes.")
            }
            // Forwards a change only if it can flip pending from true to false, so a lifecycle
            // re-activation or a second observer does not replay it.
            super.observe(owner) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(it)
                }
            }
            syncVersion(observer)
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(observer)
            syncVersion(observer)
        }

        @MainThread
        override fun setValue(t: T?) {
            pending.set(true)
            super.setValue(t)
        }

        override fun postValue(value: T?) {
            pending.set(true)
            super.postValue(value)
        }
    }
}
