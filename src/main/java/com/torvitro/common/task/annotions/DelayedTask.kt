package com.torvitro.common.task.annotions

import java.util.concurrent.TimeUnit

/**
 * Marks a method whose calls run after [initialDelay] [unit]s on the thread [threadType] names,
 * instead of at once: the DelayedTask aspect hands each call to TaskManager, which keeps it as a
 * task identified by [taskCode] until it has run.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DelayedTask(
    val initialDelay: Long = 0,
    val unit: TimeUnit = TimeUnit.MILLISECONDS,
    val threadType: TaskThread = TaskThread.CURR_THREAD,
    val taskCode: Int = 0
)
