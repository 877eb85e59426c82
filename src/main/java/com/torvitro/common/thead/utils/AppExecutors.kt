/*
 * Bundles four executors behind one process-wide instance: a single-threaded disk executor, a
 * network pool and a scheduled pool of THREAD_COUNT threads each, and a main-thread executor
 * posting to a main-looper Handler. The instance is built inside InstanceHolder, so it is created
 * on first access to instance.
 */
package com.torvitro.common.thead.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 全局的线程池管理
 * 1. 使用disk threadpool,进行数据库的操作以及文件读取
 * 1. 使用network threadpool,进行网络操作
 * 1. 使用main threadpool,进行UI操作
 */
class AppExecutors(
    val diskIO: Executor,
    val networkIO: Executor,
    val mainThread: Executor,
    val timeworkIO: ScheduledExecutorService
) {
    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    /**
     * Returns the scheduled service typed as a plain Executor; the timeworkIO property keeps the
     * scheduling methods.
     */
    fun timeworkIO(): Executor = timeworkIO

    class MainThreadExecutor : Executor {
        /**
         * A getter reads the handler at call time, so it does not depend on the declaration order
         * of these two properties.
         */
        val mainThreadHandler: Handler get() = handler
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    class DiskIOThreadExecutor : Executor {

        /**
         * One thread means disk tasks run one at a time in submission order.
         */
        val mDiskIO: Executor = Executors.newSingleThreadExecutor()
        override fun execute(command: Runnable) =
            mDiskIO.execute(command)
    }

    object InstanceHolder {
        val instance: AppExecutors = AppExecutors(
            DiskIOThreadExecutor()
            , Executors.newFixedThreadPool(THREAD_COUNT)
            , MainThreadExecutor()
            , Executors.newScheduledThreadPool(THREAD_COUNT)
        )
    }

    companion object {
        /**
         * The same count of 5 sizes both the network pool and the scheduled pool.
         */
        const val THREAD_COUNT = 5

        val instance: AppExecutors get() = InstanceHolder.instance
    }
}
