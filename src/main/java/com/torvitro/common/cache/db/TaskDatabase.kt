/*
 * Declares the task cache's Room database, at schema version 1 with TaskInfo as its one entity,
 * and builds it on the application context rather than the caller's.
 */
package com.torvitro.common.cache.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.torvitro.common.cache.db.dao.TaskInfoDao
import com.torvitro.common.task.model.TaskInfo

/**
 * The task cache database: one table, task_info. Room builds it through TaskDatabase_Impl.
 */
@Database(entities = [TaskInfo::class], version = 1, exportSchema = false)
abstract class TaskDatabase : RoomDatabase() {

    abstract fun taskInfoDao(): TaskInfoDao

    companion object {
        private const val DATABASE_NAME = "torvitro_task_cache.db"

        /**
         * Each call builds a new instance, so callers keep the one they get.
         */
        fun build(context: Context): TaskDatabase =
            Room.databaseBuilder(context.applicationContext, TaskDatabase::class.java, DATABASE_NAME).build()
    }
}
