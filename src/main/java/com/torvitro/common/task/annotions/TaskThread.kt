package com.torvitro.common.task.annotions

/**
 * The thread a delayed task runs on: the main thread, the thread that scheduled it, or an IO
 * thread.
 */
enum class TaskThread {
    MAIN_THREAD,
    CURR_THREAD,
    IO_THREAD
}
