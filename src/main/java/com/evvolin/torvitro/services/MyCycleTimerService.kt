/*
 * A sticky Android service that also holds AspectJ join-point data for a startTask method. The
 * companion builds the static join-point part when the class loads. StartTaskClosure later routes
 * execution to startTaskAdvice, whose body is empty. Binding returns a bare Binder that exposes no
 * methods.
 */
package com.evvolin.torvitro.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class MyCycleTimerService : Service() {
    lateinit var notification : Notification

    /**
     * Each bind receives a new Binder with no custom interface, so clients can only use the
     * connection itself.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
    }
    companion object{
        // startTask 的 AspectJ 连接点
        @JvmField
        var startTaskPart: JoinPoint.StaticPart? = null
        /**
         * This runs when the companion first loads, so startTaskPart is set before any advice
         * could use it.
         */
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("MyCycleTimerService.kt", MyCycleTimerService::class.java)
            // The signature describes a startTask in this class that takes no arguments and
            // returns void.
            startTaskPart = factory.makeSJP("method-execution", factory.makeMethodSig("12", "startTask", "com.evvolin.torvitro.services.MyCycleTimerService", "", "", "", "void"), 50)
        }
        @JvmStatic
        fun startTaskAdvice(obj: MyCycleTimerService,thisJoinPoint: JoinPoint) {
            // startTask 的方法体，目前为空
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification, if there is one.
        stopForeground(true)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY makes the system recreate the service after it is killed, and the intent
        // may then be null.
        return START_STICKY
    }
}
