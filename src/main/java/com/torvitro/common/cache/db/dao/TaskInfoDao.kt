/*
 * Room data access for task_info: suspend writes by whole entity, deletes and lookups by owner
 * class or taskId, and one composed method that keeps a single row per taskId.
 */
package com.torvitro.common.cache.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torvitro.common.task.model.TaskInfo

/**
 * The task cache. TaskInfoDao_Impl is its Room implementation.
 */
@Dao
interface TaskInfoDao {

    /**
     * REPLACE rewrites a row whose id already exists instead of failing. A TaskInfo with id 0 gets
     * a generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskInfo(taskInfo: TaskInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTaskInfoList(taskList: List<TaskInfo>)

    /**
     * Delete and Update match rows by primary key, so the entity must carry its stored id.
     */
    @Delete
    suspend fun removeCacheTask(taskInfo: TaskInfo)

    @Delete
    suspend fun removeCacheTaskList(taskList: List<TaskInfo>)

    @Update
    suspend fun updateTaskInfo(taskInfo: TaskInfo)

    @Update
    suspend fun updateTaskInfoList(taskList: List<TaskInfo>)

    /**
     * A null argument matches no row, because SQL equality never holds against NULL.
     */
    @Query("DELETE FROM task_info WHERE owerClassName = :owerClassName")
    suspend fun removeTaskInfoByOwerClassName(owerClassName: String?)

    @Query("DELETE FROM task_info WHERE taskId = :taskId")
    suspend fun removeTaskInfoByTaskId(taskId: String?)

    @Query("SELECT * FROM task_info WHERE taskId = :taskId")
    suspend fun getTaskInfoByTaskId(taskId: String?): TaskInfo?

    @Query("SELECT * FROM task_info WHERE owerClassName = :className")
    suspend fun getCacheTaskListByOwerClassName(className: String?): List<TaskInfo>

    @Query("SELECT * FROM task_info WHERE owerClassName = :className AND taskId = :taskId")
    suspend fun getCacheTaskListByOwerClassNameAndTaskId(className: String?, taskId: String?): TaskInfo?

    @Query("SELECT * FROM task_info")
    suspend fun getTaskList(): List<TaskInfo>

    /**
     * Keeps one row per taskId: a task already cached under the same taskId is updated in place
     * (its row id is kept), any other is inserted.
     */
    suspend fun insertOrUpdateTaskInfo(taskInfo: TaskInfo) {
        val cached = getTaskInfoByTaskId(taskInfo.taskId)
        if (cached == null) {
            insertTaskInfo(taskInfo)
        } else {
            // Copying the cached id makes the update hit the existing row. With id 0 the update
            // would match nothing.
            taskInfo.id = cached.id
            updateTaskInfo(taskInfo)
        }
    }
}
