package com.torvitro.common.task.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.torvitro.common.cache.db.TaskDatabase
import com.torvitro.common.cache.db.dao.TaskInfoDao
import com.torvitro.common.task.annotions.DelayedTask
import com.torvitro.common.task.annotions.TaskThread
import com.torvitro.common.task.model.TaskInfo
import com.torvitro.common.thead.utils.AppExecutors
import kotlinx.coroutines.runBlocking
import org.aspectj.lang.ProceedingJoinPoint
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs the tasks that the task aspects hand over: a @DelayedTask call runs after its delay on the
 * thread its annotation names. Each scheduled task is kept in the task cache (task_info) until it
 * has run.
 */
object TaskManager {

    private const val TAG = "TaskManager"

    private var taskInfoDao: TaskInfoDao? = null

    private val taskSeq = AtomicLong()

    /**
     * Opens the task cache. Tasks cached by an earlier run of the app are dropped: the objects
     * whose methods they would run are gone.
     */
    fun init(context: Context) {
        val dao = TaskDatabase.build(context).taskInfoDao()
        taskInfoDao = dao
        inCache { it.removeCacheTaskList(it.getTaskList()) }
    }

    /**
     * Schedules the intercepted call [joinPoint] of a method marked [delayedTask]: it proceeds
     * after delayedTask.initialDelay delayedTask.units on delayedTask.threadType.
     */
    fun addDelayedTask(joinPoint: ProceedingJoinPoint, delayedTask: DelayedTask) {
        val now = System.currentTimeMillis()
        val delayMillis = delayedTask.unit.toMillis(delayedTask.initialDelay)
        val taskInfo = TaskInfo().apply {
            owerClassName = joinPoint.signature.declaringTypeName
            annotationClassName = DelayedTask::class.java.name
            taskId = "$owerClassName@${System.identityHashCode(joinPoint.target)}" +
                    "#${joinPoint.signature.name}:${delayedTask.taskCode}#${taskSeq.incrementAndGet()}"
            taskCode = delayedTask.taskCode
            threadType = delayedTask.threadType
            initialDelay = delayedTask.initialDelay
            unit = delayedTask.unit
            time = now
            endTimeMillis = now + delayMillis
        }
        inCache { it.insertOrUpdateTaskInfo(taskInfo) }
        schedule(delayedTask.threadType, delayMillis) {
            inCache { it.removeTaskInfoByTaskId(taskInfo.taskId) }
            joinPoint.proceed()
        }
    }

    private fun schedule(threadType: TaskThread, delayMillis: Long, task: () -> Unit) {
        when (threadType) {
            TaskThread.MAIN_THREAD -> Handler(Looper.getMainLooper()).postDelayed(task, delayMillis)
            TaskThread.IO_THREAD -> AppExecutors.instance.timeworkIO.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
            TaskThread.CURR_THREAD -> {
                // A thread with a looper gets the task back; any other thread cannot be returned
                // to later, so the task runs on the timer thread.
                val looper = Looper.myLooper()
                if (looper != null) {
                    Handler(looper).postDelayed(task, delayMillis)
                } else {
                    AppExecutors.instance.timeworkIO.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
                }
            }
        }
    }

    /** Cache work runs in order on the disk thread. */
    private fun inCache(work: suspend (TaskInfoDao) -> Unit) {
        val dao = taskInfoDao ?: return
        AppExecutors.instance.diskIO.execute {
            try {
                runBlocking { work(dao) }
            } catch (e: Exception) {
                Log.e(TAG, "task cache", e)
            }
        }
    }
}
