package com.torvitro.common.task.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvitro.common.task.annotions.TaskThread
import java.util.concurrent.TimeUnit

/**
 * A scheduled task as the task cache (table task_info) keeps it: which object's method it runs,
 * under which annotation, when it was scheduled and when it is due, and on which thread.
 */
@Entity(tableName = "task_info")
class TaskInfo {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /** Class of the object whose method the task runs. */
    var owerClassName: String? = null

    /** Annotation that made the method a task (e.g. DelayedTask). */
    var annotationClassName: String? = null

    /** Identifies one task of one owner object. */
    var taskId: String? = null

    var taskCode: Int = 0

    /** When the task is due, in milliseconds since the epoch. */
    var endTimeMillis: Long = 0

    var isReStart: Boolean = false

    var isCacheResumeStart: Boolean = false

    var threadType: TaskThread = TaskThread.CURR_THREAD

    var initialDelay: Long = 0

    var period: Long = 0

    /** When the task was scheduled, in milliseconds since the epoch. */
    var time: Long = 0

    var unit: TimeUnit = TimeUnit.MILLISECONDS

    var isRepeat: Boolean = false
}
