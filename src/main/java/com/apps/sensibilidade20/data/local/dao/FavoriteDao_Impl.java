/*
 * Room data access for the favorite table, where each row holds a title and a set of integer
 * settings. The constructor prepares the insert adapter, the delete-by-id adapter and a shared
 * delete-all statement. insert, delete and deleteAll run as suspend calls through
 * CoroutinesRoom.execute, each inside its own transaction that commits only after
 * setTransactionSuccessful. getFavoriteList returns a Flow that re-runs its SELECT whenever Room
 * reports a change to the favorite table and maps each row back into a FavoriteEntity.
 */
package com.apps.sensibilidade20.data.local.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.apps.sensibilidade20.data.local.entity.favorite.FavoriteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  /**
   * Binds the ten entity fields to the placeholders in column order; the bind indexes must stay
   * aligned with the column list in createQuery.
   */
  private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  private final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final FavoriteEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getTitle());
        statement.bindLong(3, value.getGeneral());
        statement.bindLong(4, value.getRedDot());
        statement.bindLong(5, value.getScope2());
        statement.bindLong(6, value.getScope4());
        statement.bindLong(7, value.getAwm());
        statement.bindLong(8, value.getLookFree());
        statement.bindLong(9, value.getDpi());
        statement.bindLong(10, value.getBtnShot());
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database can assign the key. OR ABORT
        // makes a conflicting id fail with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `favorite` (`id`,`title`,`general`,`redDot`,`scope2`,`scope4`,`awm`,`lookFree`,`dpi`,`btnShot`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final FavoriteEntity value) {
        // Only the id is bound, so deletion matches on id alone and the entity's other fields are
        // ignored.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
      }
    };
    // One reusable prepared statement for clearing the table; deleteAll acquires it and releases
    // it so it can be shared across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is bound and read as an integer or a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final FavoriteEntity sensitivity,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted row, so a caller that inserted with id 0 learns the
          // key the database picked.
          final Long _result = __insertionAdapterOfFavoriteEntity.insertAndReturnId(sensitivity);
          // Without this call endTransaction rolls the insert back; an exception skips it, so a
          // failed insert is undone.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FavoriteEntity sensitivity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows the DELETE removed, for example 0 when no row has that
          // id.
          final int _total = __deletionAdapterOfFavoriteEntity.handle(sensitivity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it is returned even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<FavoriteEntity>> getFavoriteList() {
    // Ordered by id descending; while ids keep increasing, the most recently inserted favorite
    // comes first.
    final String _sql = "SELECT * FROM favorite ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run in a transaction. The table array tells Room which
    // changes re-trigger the callable, so every insert, delete or deleteAll above pushes a new
    // list into the Flow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favorite"}, new Callable<List<FavoriteEntity>>() {
      @Override
      public List<FavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "general");
          final int _cursorIndexOfRedDot = CursorUtil.getColumnIndexOrThrow(_cursor, "redDot");
          final int _cursorIndexOfScope2 = CursorUtil.getColumnIndexOrThrow(_cursor, "scope2");
          final int _cursorIndexOfScope4 = CursorUtil.getColumnIndexOrThrow(_cursor, "scope4");
          final int _cursorIndexOfAwm = CursorUtil.getColumnIndexOrThrow(_cursor, "awm");
          final int _cursorIndexOfLookFree = CursorUtil.getColumnIndexOrThrow(_cursor, "lookFree");
          final int _cursorIndexOfDpi = CursorUtil.getColumnIndexOrThrow(_cursor, "dpi");
          final int _cursorIndexOfBtnShot = CursorUtil.getColumnIndexOrThrow(_cursor, "btnShot");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final int _tmpGeneral;
            _tmpGeneral = _cursor.getInt(_cursorIndexOfGeneral);
            final int _tmpRedDot;
            _tmpRedDot = _cursor.getInt(_cursorIndexOfRedDot);
            final int _tmpScope2;
            _tmpScope2 = _cursor.getInt(_cursorIndexOfScope2);
            final int _tmpScope4;
            _tmpScope4 = _cursor.getInt(_cursorIndexOfScope4);
            final int _tmpAwm;
            _tmpAwm = _cursor.getInt(_cursorIndexOfAwm);
            final int _tmpLookFree;
            _tmpLookFree = _cursor.getInt(_cursorIndexOfLookFree);
            final int _tmpDpi;
            _tmpDpi = _cursor.getInt(_cursorIndexOfDpi);
            final int _tmpBtnShot;
            _tmpBtnShot = _cursor.getInt(_cursorIndexOfBtnShot);
            _item = new FavoriteEntity(_tmpId,_tmpTitle,_tmpGeneral,_tmpRedDot,_tmpScope2,_tmpScope4,_tmpAwm,_tmpLookFree,_tmpDpi,_tmpBtnShot);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Each run closes its own cursor, while the shared query object stays alive for later
          // runs.
          _cursor.close();
        }
      }

      // The acquired query is released only when this callable is finalized, because the Flow may
      // run it again on every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
