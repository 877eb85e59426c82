/*
 * Maps TaskInfo objects to rows of the task_info SQLite table through Room, and rows back to
 * objects, for a Kotlin caller that awaits each operation as a suspend call through the trailing
 * Continuation. Writes bind an object's fourteen fields to positional parameters in one fixed
 * column order, run inside a transaction on Room's coroutine executor, and complete with Unit.
 * Reads bind their filter strings, run a SELECT *, and rebuild TaskInfo objects column by column
 * from the cursor. Every method shares the one RoomDatabase and the adapters and shared delete
 * statements built in the constructor, and the enum columns pass through the string converters at
 * the end in both directions.
 */
package com.torvitro.common.cache.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvitro.common.task.annotions.TaskThread;
import com.torvitro.common.task.model.TaskInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance is tied to the RoomDatabase it is built with, and every adapter and shared
 * statement below is bound to that same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskInfoDao_Impl implements TaskInfoDao {
  // Database that every method opens transactions on and queries; it is also handed to each
  // adapter so their compiled statements belong to it.
  public final RoomDatabase __db;

  // Writes through INSERT OR REPLACE; both insertTaskInfo and insertTaskInfoList use it.
  public final EntityInsertionAdapter<TaskInfo> __insertionAdapterOfTaskInfo;

  // Deletes by id only; no other field of the passed object affects which row goes.
  public final EntityDeletionOrUpdateAdapter<TaskInfo> __deletionAdapterOfTaskInfo;

  // Rewrites every column of the row whose id matches; the id is bound twice, once as the new
  // value and once as the key.
  public final EntityDeletionOrUpdateAdapter<TaskInfo> __updateAdapterOfTaskInfo;

  // Shared compiled DELETE filtered on owerClassName; each use acquires it, binds it and releases
  // it, so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByOwerClassName;

  // Shared compiled DELETE filtered on taskId, used with the same acquire and release pattern.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByTaskId;

  // Builds all five write helpers once; each helper's createQuery supplies the SQL it compiles
  // against __db.
  public TaskInfoDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskInfo = new EntityInsertionAdapter<TaskInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an object whose id is still 0 does not claim
        // key 0; if id is the table's INTEGER PRIMARY KEY, SQLite then picks a new rowid. A
        // nonzero id such as 7 stays 7, and OR REPLACE removes any existing row that conflicts on
        // a unique key before inserting, so saving id 7 twice leaves one row holding the later
        // values.
        return "INSERT OR REPLACE INTO `task_info` (`id`,`owerClassName`,`annotationClassName`,`taskId`,`taskCode`,`endTimeMillis`,`isReStart`,`isCacheResumeStart`,`threadType`,`initialDelay`,`period`,`time`,`unit`,`isRepeat`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TaskInfo value) {
        // Parameter positions 1 to 14 follow the column list in createQuery exactly; changing the
        // order on one side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string goes through bindNull instead
        // and is stored as SQL NULL; the read methods turn that back into null.
        if (value.getOwerClassName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwerClassName());
        }
        if (value.getAnnotationClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnnotationClassName());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskId());
        }
        stmt.bindLong(5, value.getTaskCode());
        stmt.bindLong(6, value.getEndTimeMillis());
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0; the readers treat any
        // nonzero value as true.
        _tmp = value.isReStart() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCacheResumeStart() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final String _tmp_2;
        // The thread type is stored by its constant name, so IO_THREAD is written as the text
        // IO_THREAD. The converter needs a non-null value, because switching on a null enum throws
        // NullPointerException.
        _tmp_2 = __TaskThread_enumToString(value.getThreadType());
        stmt.bindString(9, _tmp_2);
        // initialDelay, period and time are stored as raw numbers with no conversion; the unit
        // column beside them holds only the unit's name.
        stmt.bindLong(10, value.getInitialDelay());
        stmt.bindLong(11, value.getPeriod());
        stmt.bindLong(12, value.getTime());
        final String _tmp_3;
        // The unit is stored by name as well, for example MILLISECONDS, and it has the same
        // non-null requirement as the thread type.
        _tmp_3 = __TimeUnit_enumToString(value.getUnit());
        stmt.bindString(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
      }
    };
    this.__deletionAdapterOfTaskInfo = new EntityDeletionOrUpdateAdapter<TaskInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id selects the row; deleting an object whose id matches no row changes nothing
        // and raises no error.
        return "DELETE FROM `task_info` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TaskInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTaskInfo = new EntityDeletionOrUpdateAdapter<TaskInfo>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw. The surrounding
        // transaction is then never marked successful and rolls back.
        return "UPDATE OR ABORT `task_info` SET `id` = ?,`owerClassName` = ?,`annotationClassName` = ?,`taskId` = ?,`taskCode` = ?,`endTimeMillis` = ?,`isReStart` = ?,`isCacheResumeStart` = ?,`threadType` = ?,`initialDelay` = ?,`period` = ?,`time` = ?,`unit` = ?,`isRepeat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TaskInfo value) {
        // Positions 1 to 14 mirror the insert binding; position 15 is reserved for the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getOwerClassName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwerClassName());
        }
        if (value.getAnnotationClassName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnnotationClassName());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskId());
        }
        stmt.bindLong(5, value.getTaskCode());
        stmt.bindLong(6, value.getEndTimeMillis());
        final int _tmp;
        _tmp = value.isReStart() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCacheResumeStart() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __TaskThread_enumToString(value.getThreadType());
        stmt.bindString(9, _tmp_2);
        stmt.bindLong(10, value.getInitialDelay());
        stmt.bindLong(11, value.getPeriod());
        stmt.bindLong(12, value.getTime());
        final String _tmp_3;
        _tmp_3 = __TimeUnit_enumToString(value.getUnit());
        stmt.bindString(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isRepeat() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // The object's own id is bound again as the WHERE key. With id 0 and no row 0, nothing is
        // updated and no error is raised.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByOwerClassName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When the argument is bound as NULL, owerClassName = NULL is never true in SQL, so
        // passing null deletes nothing, not even rows whose owerClassName is NULL.
        final String _query = "DELETE FROM task_info WHERE owerClassName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTaskId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same NULL rule applies here: a null taskId matches no rows and deletes nothing.
        final String _query = "DELETE FROM task_info WHERE taskId = ?";
        return _query;
      }
    };
  }

  // Lists no TypeConverter classes; the enum columns are converted by the helper methods at the
  // end of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Hands the work to the interface's default body and passes this DAO so that body can call the
  // other methods here; what it inserts or updates is decided there.
  @Override
  public Object insertOrUpdateTaskInfo(final TaskInfo taskInfo,
      final Continuation<? super Unit> continuation) {
    return TaskInfoDao.DefaultImpls.insertOrUpdateTaskInfo(this, taskInfo, continuation);
  }

  @Override
  public Object insertTaskInfo(final TaskInfo taskInfo, final Continuation<? super Unit> continuation) {
    // true makes Room run the Callable as a write in a transaction on its transaction executor.
    // The suspend call completes with Unit when the callable returns, or with the exception the
    // callable throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The steps are begin, mark successful, then end in finally; if insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTaskInfo.insert(taskInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTaskInfoList(final List<TaskInfo> taskList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row fails, none of the earlier
          // rows stay written; an empty list commits nothing.
          __insertionAdapterOfTaskInfo.insert(taskList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeCacheTask(final TaskInfo taskInfo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE for this object's id. Its affected-row count is discarded, so
          // the caller cannot tell whether a row existed.
          __deletionAdapterOfTaskInfo.handle(taskInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeCacheTaskList(final List<TaskInfo> taskList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element inside this single transaction; a
          // failure part way through rolls back the deletions already made.
          __deletionAdapterOfTaskInfo.handleMultiple(taskList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTaskInfo(final TaskInfo taskInfo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Updates by id. As with delete, the count of changed rows is dropped, so updating an
          // object that was never saved silently does nothing.
          __updateAdapterOfTaskInfo.handle(taskInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTaskInfoList(final List<TaskInfo> taskList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every update in the list commits together or not at all.
          __updateAdapterOfTaskInfo.handleMultiple(taskList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object removeTaskInfoByOwerClassName(final String owerClassName,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens. The release in
        // the outer finally returns it for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOwerClassName.acquire();
        int _argIndex = 1;
        if (owerClassName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, owerClassName);
        }
        try {
          __db.beginTransaction();
          try {
            // Removes every row whose owerClassName equals the argument, which may be many rows;
            // the count is not returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByOwerClassName.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeTaskInfoByTaskId(final String taskId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Keyed on taskId instead of owerClassName; every row sharing that taskId is removed, not
        // just one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskId.acquire();
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByTaskId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTaskInfoByTaskId(final String taskId,
      final Continuation<? super TaskInfo> continuation) {
    // The query and its argument are prepared on the calling thread before the work moves to
    // Room's executor; the Callable then owns the statement and releases it in finally.
    final String _sql = "SELECT * FROM task_info WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    // The cancellation signal is handed to execute, which links it to cancellation of the awaiting
    // coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, run on Room's query executor without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskInfo>() {
      @Override
      public TaskInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent, so renaming a column means changing
          // the SQL and these names together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwerClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "owerClassName");
          final int _cursorIndexOfAnnotationClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationClassName");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCode");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfReStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isReStart");
          final int _cursorIndexOfCacheResumeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isCacheResumeStart");
          final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
          final int _cursorIndexOfInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "initialDelay");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final TaskInfo _result;
          // Only the first matching row is used; with no ORDER BY, SQLite decides which of several
          // rows sharing a taskId comes first. No match returns null, so callers must handle a
          // null result.
          if(_cursor.moveToFirst()) {
            _result = new TaskInfo();
            final int _tmpId;
            // id is read as an int, so the round trip holds only for ids within int range.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpOwerClassName;
            // isNull is checked first so that a NULL column becomes null in the object.
            if (_cursor.isNull(_cursorIndexOfOwerClassName)) {
              _tmpOwerClassName = null;
            } else {
              _tmpOwerClassName = _cursor.getString(_cursorIndexOfOwerClassName);
            }
            _result.setOwerClassName(_tmpOwerClassName);
            final String _tmpAnnotationClassName;
            if (_cursor.isNull(_cursorIndexOfAnnotationClassName)) {
              _tmpAnnotationClassName = null;
            } else {
              _tmpAnnotationClassName = _cursor.getString(_cursorIndexOfAnnotationClassName);
            }
            _result.setAnnotationClassName(_tmpAnnotationClassName);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            _result.setTaskId(_tmpTaskId);
            final int _tmpTaskCode;
            _tmpTaskCode = _cursor.getInt(_cursorIndexOfTaskCode);
            _result.setTaskCode(_tmpTaskCode);
            final long _tmpEndTimeMillis;
            _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            _result.setEndTimeMillis(_tmpEndTimeMillis);
            final boolean _tmpIsReStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReStart);
            // Any nonzero integer reads as true, so a stored 2 is also true; only 0 reads as
            // false.
            _tmpIsReStart = _tmp != 0;
            _result.setReStart(_tmpIsReStart);
            final boolean _tmpCacheResumeStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCacheResumeStart);
            _tmpCacheResumeStart = _tmp_1 != 0;
            _result.setCacheResumeStart(_tmpCacheResumeStart);
            final TaskThread _tmpThreadType;
            final String _tmp_2;
            // threadType is read without a NULL check. The converter switches on the text, so a
            // NULL value throws NullPointerException and an unknown name throws
            // IllegalArgumentException, which fails the whole read.
            _tmp_2 = _cursor.getString(_cursorIndexOfThreadType);
            _tmpThreadType = __TaskThread_stringToEnum(_tmp_2);
            _result.setThreadType(_tmpThreadType);
            final long _tmpInitialDelay;
            _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
            _result.setInitialDelay(_tmpInitialDelay);
            final long _tmpPeriod;
            _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
            _result.setPeriod(_tmpPeriod);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final TimeUnit _tmpUnit;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUnit);
            // The same rule applies to unit: the stored text must be exactly one of the seven
            // TimeUnit names.
            _tmpUnit = __TimeUnit_stringToEnum(_tmp_3);
            _result.setUnit(_tmpUnit);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _result.setRepeat(_tmpIsRepeat);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCacheTaskListByOwerClassName(final String className,
      final Continuation<? super List<TaskInfo>> continuation) {
    final String _sql = "SELECT * FROM task_info WHERE owerClassName = ?";
    // One argument slot is reserved for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (className == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, className);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskInfo>>() {
      @Override
      @NonNull
      public List<TaskInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwerClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "owerClassName");
          final int _cursorIndexOfAnnotationClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationClassName");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCode");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfReStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isReStart");
          final int _cursorIndexOfCacheResumeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isCacheResumeStart");
          final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
          final int _cursorIndexOfInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "initialDelay");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          // The list is presized to the row count; no matching rows gives an empty list, never
          // null.
          final List<TaskInfo> _result = new ArrayList<TaskInfo>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once in the order SQLite
          // returns them and builds a fresh TaskInfo for each one.
          while(_cursor.moveToNext()) {
            final TaskInfo _item;
            _item = new TaskInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpOwerClassName;
            if (_cursor.isNull(_cursorIndexOfOwerClassName)) {
              _tmpOwerClassName = null;
            } else {
              _tmpOwerClassName = _cursor.getString(_cursorIndexOfOwerClassName);
            }
            _item.setOwerClassName(_tmpOwerClassName);
            final String _tmpAnnotationClassName;
            if (_cursor.isNull(_cursorIndexOfAnnotationClassName)) {
              _tmpAnnotationClassName = null;
            } else {
              _tmpAnnotationClassName = _cursor.getString(_cursorIndexOfAnnotationClassName);
            }
            _item.setAnnotationClassName(_tmpAnnotationClassName);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            _item.setTaskId(_tmpTaskId);
            final int _tmpTaskCode;
            _tmpTaskCode = _cursor.getInt(_cursorIndexOfTaskCode);
            _item.setTaskCode(_tmpTaskCode);
            final long _tmpEndTimeMillis;
            _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            _item.setEndTimeMillis(_tmpEndTimeMillis);
            final boolean _tmpIsReStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReStart);
            _tmpIsReStart = _tmp != 0;
            _item.setReStart(_tmpIsReStart);
            final boolean _tmpCacheResumeStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCacheResumeStart);
            _tmpCacheResumeStart = _tmp_1 != 0;
            _item.setCacheResumeStart(_tmpCacheResumeStart);
            final TaskThread _tmpThreadType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfThreadType);
            // Per-row conversion follows the same rules as the single-row reads, so one bad
            // threadType or unit value fails the whole list.
            _tmpThreadType = __TaskThread_stringToEnum(_tmp_2);
            _item.setThreadType(_tmpThreadType);
            final long _tmpInitialDelay;
            _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
            _item.setInitialDelay(_tmpInitialDelay);
            final long _tmpPeriod;
            _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final TimeUnit _tmpUnit;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUnit);
            _tmpUnit = __TimeUnit_stringToEnum(_tmp_3);
            _item.setUnit(_tmpUnit);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _item.setRepeat(_tmpIsRepeat);
            // Each item is added only after all of its fields are set.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCacheTaskListByOwerClassNameAndTaskId(final String className,
      final String taskId, final Continuation<? super TaskInfo> continuation) {
    // Both conditions must hold, and a null for either argument makes its comparison never true,
    // so the result is null.
    final String _sql = "SELECT * FROM task_info WHERE owerClassName = ? AND taskId = ?";
    // Two argument slots are reserved and bound below at positions 1 and 2, in SQL order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (className == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, className);
    }
    // _argIndex is set to 2 explicitly for the second placeholder.
    _argIndex = 2;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskInfo>() {
      @Override
      public TaskInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwerClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "owerClassName");
          final int _cursorIndexOfAnnotationClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationClassName");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCode");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfReStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isReStart");
          final int _cursorIndexOfCacheResumeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isCacheResumeStart");
          final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
          final int _cursorIndexOfInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "initialDelay");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          final TaskInfo _result;
          // Returns a single TaskInfo: only the first matching row is mapped, any others are
          // ignored, and the result is null when none match.
          if(_cursor.moveToFirst()) {
            _result = new TaskInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpOwerClassName;
            if (_cursor.isNull(_cursorIndexOfOwerClassName)) {
              _tmpOwerClassName = null;
            } else {
              _tmpOwerClassName = _cursor.getString(_cursorIndexOfOwerClassName);
            }
            _result.setOwerClassName(_tmpOwerClassName);
            final String _tmpAnnotationClassName;
            if (_cursor.isNull(_cursorIndexOfAnnotationClassName)) {
              _tmpAnnotationClassName = null;
            } else {
              _tmpAnnotationClassName = _cursor.getString(_cursorIndexOfAnnotationClassName);
            }
            _result.setAnnotationClassName(_tmpAnnotationClassName);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            _result.setTaskId(_tmpTaskId);
            final int _tmpTaskCode;
            _tmpTaskCode = _cursor.getInt(_cursorIndexOfTaskCode);
            _result.setTaskCode(_tmpTaskCode);
            final long _tmpEndTimeMillis;
            _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            _result.setEndTimeMillis(_tmpEndTimeMillis);
            final boolean _tmpIsReStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReStart);
            _tmpIsReStart = _tmp != 0;
            _result.setReStart(_tmpIsReStart);
            final boolean _tmpCacheResumeStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCacheResumeStart);
            _tmpCacheResumeStart = _tmp_1 != 0;
            _result.setCacheResumeStart(_tmpCacheResumeStart);
            final TaskThread _tmpThreadType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfThreadType);
            _tmpThreadType = __TaskThread_stringToEnum(_tmp_2);
            _result.setThreadType(_tmpThreadType);
            final long _tmpInitialDelay;
            _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
            _result.setInitialDelay(_tmpInitialDelay);
            final long _tmpPeriod;
            _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
            _result.setPeriod(_tmpPeriod);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final TimeUnit _tmpUnit;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUnit);
            _tmpUnit = __TimeUnit_stringToEnum(_tmp_3);
            _result.setUnit(_tmpUnit);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _result.setRepeat(_tmpIsRepeat);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTaskList(final Continuation<? super List<TaskInfo>> continuation) {
    // There is no filter and no placeholder, so the query takes 0 arguments and returns every
    // stored task.
    final String _sql = "SELECT * FROM task_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TaskInfo>>() {
      @Override
      @NonNull
      public List<TaskInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOwerClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "owerClassName");
          final int _cursorIndexOfAnnotationClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "annotationClassName");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfTaskCode = CursorUtil.getColumnIndexOrThrow(_cursor, "taskCode");
          final int _cursorIndexOfEndTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeMillis");
          final int _cursorIndexOfReStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isReStart");
          final int _cursorIndexOfCacheResumeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "isCacheResumeStart");
          final int _cursorIndexOfThreadType = CursorUtil.getColumnIndexOrThrow(_cursor, "threadType");
          final int _cursorIndexOfInitialDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "initialDelay");
          final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfIsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepeat");
          // Mapped the same way as getCacheTaskListByOwerClassName; an empty table gives an empty
          // list.
          final List<TaskInfo> _result = new ArrayList<TaskInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskInfo _item;
            _item = new TaskInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpOwerClassName;
            if (_cursor.isNull(_cursorIndexOfOwerClassName)) {
              _tmpOwerClassName = null;
            } else {
              _tmpOwerClassName = _cursor.getString(_cursorIndexOfOwerClassName);
            }
            _item.setOwerClassName(_tmpOwerClassName);
            final String _tmpAnnotationClassName;
            if (_cursor.isNull(_cursorIndexOfAnnotationClassName)) {
              _tmpAnnotationClassName = null;
            } else {
              _tmpAnnotationClassName = _cursor.getString(_cursorIndexOfAnnotationClassName);
            }
            _item.setAnnotationClassName(_tmpAnnotationClassName);
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            _item.setTaskId(_tmpTaskId);
            final int _tmpTaskCode;
            _tmpTaskCode = _cursor.getInt(_cursorIndexOfTaskCode);
            _item.setTaskCode(_tmpTaskCode);
            final long _tmpEndTimeMillis;
            _tmpEndTimeMillis = _cursor.getLong(_cursorIndexOfEndTimeMillis);
            _item.setEndTimeMillis(_tmpEndTimeMillis);
            final boolean _tmpIsReStart;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReStart);
            _tmpIsReStart = _tmp != 0;
            _item.setReStart(_tmpIsReStart);
            final boolean _tmpCacheResumeStart;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCacheResumeStart);
            _tmpCacheResumeStart = _tmp_1 != 0;
            _item.setCacheResumeStart(_tmpCacheResumeStart);
            final TaskThread _tmpThreadType;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfThreadType);
            _tmpThreadType = __TaskThread_stringToEnum(_tmp_2);
            _item.setThreadType(_tmpThreadType);
            final long _tmpInitialDelay;
            _tmpInitialDelay = _cursor.getLong(_cursorIndexOfInitialDelay);
            _item.setInitialDelay(_tmpInitialDelay);
            final long _tmpPeriod;
            _tmpPeriod = _cursor.getLong(_cursorIndexOfPeriod);
            _item.setPeriod(_tmpPeriod);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _item.setTime(_tmpTime);
            final TimeUnit _tmpUnit;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUnit);
            _tmpUnit = __TimeUnit_stringToEnum(_tmp_3);
            _item.setUnit(_tmpUnit);
            final boolean _tmpIsRepeat;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsRepeat);
            _tmpIsRepeat = _tmp_4 != 0;
            _item.setRepeat(_tmpIsRepeat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Writes the constant's name. A TaskThread constant without a case here falls to default and
  // throws IllegalArgumentException when written.
  public final String __TaskThread_enumToString(@NonNull final TaskThread _value) {
    switch (_value) {
      case MAIN_THREAD: return "MAIN_THREAD";
      case CURR_THREAD: return "CURR_THREAD";
      case IO_THREAD: return "IO_THREAD";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __TaskThread_enumToString. The match is exact and case-sensitive, so stored text in
  // lowercase throws IllegalArgumentException.
  public final TaskThread __TaskThread_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MAIN_THREAD": return TaskThread.MAIN_THREAD;
      case "CURR_THREAD": return TaskThread.CURR_THREAD;
      case "IO_THREAD": return TaskThread.IO_THREAD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // All seven TimeUnit constants have a case, so a non-null value never reaches default; each
  // returned string equals the constant's name.
  public final String __TimeUnit_enumToString(@NonNull final TimeUnit _value) {
    switch (_value) {
      case NANOSECONDS: return "NANOSECONDS";
      case MICROSECONDS: return "MICROSECONDS";
      case MILLISECONDS: return "MILLISECONDS";
      case SECONDS: return "SECONDS";
      case MINUTES: return "MINUTES";
      case HOURS: return "HOURS";
      case DAYS: return "DAYS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __TimeUnit_enumToString: the text DAYS comes back as TimeUnit.DAYS, while any other
  // text, including lowercase or with a trailing space, throws IllegalArgumentException.
  public final TimeUnit __TimeUnit_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NANOSECONDS": return TimeUnit.NANOSECONDS;
      case "MICROSECONDS": return TimeUnit.MICROSECONDS;
      case "MILLISECONDS": return TimeUnit.MILLISECONDS;
      case "SECONDS": return TimeUnit.SECONDS;
      case "MINUTES": return TimeUnit.MINUTES;
      case "HOURS": return TimeUnit.HOURS;
      case "DAYS": return TimeUnit.DAYS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
