/*
 * Stores and reads app data in four SQLite tables through Room: history prompts, inspiration
 * categories, inspiration styles and advanced settings. The constructor creates every statement
 * holder once and keeps it for the DAO's lifetime. Each write method wraps one holder in
 * beginTransaction, setTransactionSuccessful and endTransaction. Blocking writes run on the
 * caller's thread. Writes that take a Continuation pass the same work to CoroutinesRoom.execute.
 * Each observe method passes a query Callable to CoroutinesRoom.createFlow, which re-runs it
 * whenever a listed table is written through the same RoomDatabase, so writes made here refresh
 * the flows made here.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.entity.AdvancedSettingsEntity;
import app.database.entity.HistoryPromptEntity;
import app.database.entity.InspirationCategoryEntity;
import app.database.entity.InspirationStyleEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InspirationDaoImpl implements StoreDao {
  // Every adapter, statement and flow below is built on this one database. Its begin, success and
  // end calls are what make each write all-or-nothing.
  private final RoomDatabase database;

  // Writes with INSERT OR REPLACE. Saving an entity whose id is already stored, for example id 5
  // twice, leaves one row 5 holding the newer prompt instead of failing.
  private final EntityInsertionAdapter<HistoryPromptEntity> historyPromptInsertionAdapter;

  private final EntityInsertionAdapter<InspirationCategoryEntity> categoryInsertionAdapter;

  private final EntityInsertionAdapter<InspirationStyleEntity> styleInsertionAdapter;

  // Deletes by id alone. The prompt on the entity passed in is never read.
  private final EntityDeletionOrUpdateAdapter<HistoryPromptEntity> historyPromptDeletionAdapter;

  // Deletes by prompt text rather than by id. deletePromptByText binds its single argument again
  // on each acquire.
  private final SharedSQLiteStatement historyPromptDeleteStatement;

  private final SharedSQLiteStatement styleDeleteAllStatement;

  private final SharedSQLiteStatement categoryDeleteAllStatement;

  // Wraps a plain INSERT together with an UPDATE. Room's upsert tries the insert first and runs
  // the update when the insert fails on a key conflict. The insert has no OR REPLACE, which is
  // what lets that conflict reach the adapter.
  private final EntityUpsertionAdapter<AdvancedSettingsEntity> advancedSettingsUpsertionAdapter;

  // Only builds the holders. Room compiles each SQL string when the holder is first acquired, so a
  // bad query shows up at its first use, not here.
  public InspirationDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.historyPromptInsertionAdapter = new EntityInsertionAdapter<HistoryPromptEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history_prompt_table` (`id`,`prompt`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final HistoryPromptEntity entity) {
        // The history id is a primitive long, so there is no null branch. An id of 0 is written as
        // key 0.
        statement.bindLong(1, entity.getId());
        // A null prompt is stored as SQL NULL, and observeAll maps it back to null.
        if (entity.getPrompt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrompt());
        }
      }
    };
    this.categoryInsertionAdapter = new EntityInsertionAdapter<InspirationCategoryEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `inspiration_category_table` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final InspirationCategoryEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.styleInsertionAdapter = new EntityInsertionAdapter<InspirationStyleEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list fixes bind positions 1 to 5 in bind() below. A column added here also
        // needs a bind at the matching position.
        return "INSERT OR REPLACE INTO `inspiration_style_table` (`id`,`category_id`,`name`,`textPositive`,`thumbnail`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final InspirationStyleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getTextPositive() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTextPositive());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
      }
    };
    this.historyPromptDeletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryPromptEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `history_prompt_table` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final HistoryPromptEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.historyPromptDeleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM history_prompt_table WHERE prompt = ?";
        return _query;
      }
    };
    this.styleDeleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM inspiration_style_table";
        return _query;
      }
    };
    this.categoryDeleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM inspiration_category_table";
        return _query;
      }
    };
    // The insert and update adapters are handed to EntityUpsertionAdapter together for the same entity type, so both
    // must bind the same fields the same way.
    this.advancedSettingsUpsertionAdapter = new EntityUpsertionAdapter<AdvancedSettingsEntity>(new EntityInsertionAdapter<AdvancedSettingsEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT INTO `advanced_settings_table` (`id`,`is_pinned`,`prompt`,`value`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final AdvancedSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The flag is stored as 1 or 0. observeSummaries reads any nonzero value back as true.
        statement.bindLong(2, entity.isPinned() ? 1L : 0L);
        if (entity.getPrompt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrompt());
        }
        statement.bindLong(4, entity.getValue());
      }
    }, new EntityDeletionOrUpdateAdapter<AdvancedSettingsEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is bound twice, at position 1 in SET and at position 5 in WHERE, both from
        // getId(). With a null id, the WHERE compares against NULL, which matches no row, so the
        // update changes nothing.
        return "UPDATE `advanced_settings_table` SET `id` = ?,`is_pinned` = ?,`prompt` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final AdvancedSettingsEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.isPinned() ? 1L : 0L);
        if (entity.getPrompt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPrompt());
        }
        statement.bindLong(4, entity.getValue());
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    });
  }

  // Lists no converter classes. Every column in this DAO maps directly to a String, long, int or
  // boolean.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The whole array goes through the upsert adapter inside one try. database.setTransactionSuccessful() runs only after
  // every entity has succeeded, and database.endTransaction() runs in every case.
  @Nullable
  @Override
  public Object saveBatch(@NonNull final AdvancedSettingsEntity[] items,
      @NonNull final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Passing true makes Room run the Callable on its transaction executor. The returned Object is
    // the suspend result that the Continuation resumes with.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          advancedSettingsUpsertionAdapter.upsert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Goes through the insertion adapter, so this is an INSERT OR REPLACE. An item whose id is
  // already stored replaces that row, and an unused id adds a new row.
  @Nullable
  @Override
  public Object updateItem(@NonNull final HistoryPromptEntity item,
      @NonNull final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // The explicit transaction nests inside the one that CoroutinesRoom.execute opens with true,
    // and only the outer one commits.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          historyPromptInsertionAdapter.insert(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking delete of one history row. assertNotSuspendingTransaction throws when the thread is
  // running a suspending transaction, so this must not be called from inside one.
  @Override
  public void deletePrompt(@NonNull final HistoryPromptEntity item) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle() deletes the row whose id matches. An id with no row deletes nothing and raises no
      // error.
      historyPromptDeletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Empties only inspiration_category_table. Styles are cleared by clearStyles, and history prompts
  // are left alone.
  @Override
  public void clearCategories() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and returned after it closes.
    // release therefore always follows endTransaction, even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = categoryDeleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      categoryDeleteAllStatement.release(_stmt);
    }
  }

  // Emits all advanced settings rows in no set order. It emits again after every write to
  // advanced_settings_table, including writes made by saveBatch.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<AdvancedSettingsEntity>> observeSummaries() {
    final String _sql = "SELECT * FROM advanced_settings_table";
    // There are zero bind arguments. The acquired query stays alive across every emission and goes
    // back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"advanced_settings_table"}, new Callable<List<AdvancedSettingsEntity>>() {
      @Override
      @NonNull
      public List<AdvancedSettingsEntity> call() throws Exception {
        // false means the cursor is read without first being copied, and null means no
        // cancellation signal is used for the read.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter. A
          // renamed or missing column throws IllegalArgumentException here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pinned");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is sized from the row count. An empty table yields an empty list, never null.
          final List<AdvancedSettingsEntity> _result = new ArrayList<AdvancedSettingsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdvancedSettingsEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsPinned = _tmp != 0;
            final String _tmpPrompt;
            if (_cursor.isNull(_cursorIndexOfPrompt)) {
              _tmpPrompt = null;
            } else {
              _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item = new AdvancedSettingsEntity(_tmpId,_tmpIsPinned,_tmpPrompt,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      // The query holder is reused for every emission, so it can only be released once the
      // Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs one INSERT OR REPLACE per item inside a single transaction. If two items share an id, the
  // later one in the array wins. An empty array commits an empty transaction.
  @Override
  public void insertCategories(@NonNull final InspirationCategoryEntity... items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Emits all categories in no set order. Each call to clearCategories or insertCategories
  // triggers a fresh emission.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<InspirationCategoryEntity>> observeEntries() {
    final String _sql = "SELECT * FROM inspiration_category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"inspiration_category_table"}, new Callable<List<InspirationCategoryEntity>>() {
      @Override
      @NonNull
      public List<InspirationCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<InspirationCategoryEntity> _result = new ArrayList<InspirationCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspirationCategoryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item = new InspirationCategoryEntity(_tmpId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits history rows with the highest id first. deletePrompt, deletePromptByText and updateItem
  // all trigger a new emission.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<HistoryPromptEntity>> observeAll() {
    final String _sql = "SELECT * FROM history_prompt_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"history_prompt_table"}, new Callable<List<HistoryPromptEntity>>() {
      @Override
      @NonNull
      public List<HistoryPromptEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final List<HistoryPromptEntity> _result = new ArrayList<HistoryPromptEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryPromptEntity _item;
            final long _tmpId;
            // Read with getLong to match the bindLong used by both history adapters.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpPrompt;
            if (_cursor.isNull(_cursorIndexOfPrompt)) {
              _tmpPrompt = null;
            } else {
              _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            }
            _item = new HistoryPromptEntity(_tmpId,_tmpPrompt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empties only inspiration_style_table, using the same acquire, transaction, release order as
  // clearCategories. Categories stay, so clearing both tables takes two calls.
  @Override
  public void clearStyles() {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = styleDeleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      styleDeleteAllStatement.release(_stmt);
    }
  }

  // Same pattern as insertCategories, applied to styles. Re-sending a style with an existing id
  // overwrites all five of its columns.
  @Override
  public void insertItems(@NonNull final InspirationStyleEntity... items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      styleInsertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The argument named name is compared against category_id. SQL = never matches NULL, so a null
  // argument gives an empty list, not the styles whose category is null.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<InspirationStyleEntity>> observeStylesByCategory(@Nullable final String name) {
    final String _sql = "SELECT * FROM inspiration_style_table WHERE category_id = ?";
    // The argument is bound once, here. Every emission of this flow reuses the same category, so
    // watching another category needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"inspiration_style_table"}, new Callable<List<InspirationStyleEntity>>() {
      @Override
      @NonNull
      public List<InspirationStyleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTextPositive = CursorUtil.getColumnIndexOrThrow(_cursor, "textPositive");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final List<InspirationStyleEntity> _result = new ArrayList<InspirationStyleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final InspirationStyleEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTextPositive;
            if (_cursor.isNull(_cursorIndexOfTextPositive)) {
              _tmpTextPositive = null;
            } else {
              _tmpTextPositive = _cursor.getString(_cursorIndexOfTextPositive);
            }
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item = new InspirationStyleEntity(_tmpId,_tmpCategoryId,_tmpName,_tmpTextPositive,_tmpThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Removes every history row whose prompt equals the text exactly, so all duplicates of one
  // prompt go in a single call. A null argument deletes nothing, because = NULL is never true.
  @Nullable
  @Override
  public Object deletePromptByText(@Nullable final String name,
      @NonNull final kotlin.coroutines.Continuation<? super Unit> $completion) {
    // Runs on Room's transaction executor, like saveBatch. The Continuation resumes with Unit once
    // the delete has committed.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The argument is bound before beginTransaction(). The statement goes back through release() in finally, after
        // endTransaction(), even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = historyPromptDeleteStatement.acquire();
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          historyPromptDeleteStatement.release(_stmt);
        }
      }
    }, $completion);
  }
}
