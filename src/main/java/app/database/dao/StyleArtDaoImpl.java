/*
 * Stores and reads style rows in style_art_table through Room. Each row holds a map of thumbnails
 * saved as one text column. Writes use one insertion adapter and one delete-all statement, each
 * wrapped in a begin, success and end transaction on the caller's thread. Reads either run once
 * through CoroutinesRoom.execute (findItem) or become flows through CoroutinesRoom.createFlow that
 * re-query after any write to the table. One StringMapConverter instance turns the map into a
 * string on insert and back on every read, so those two directions must agree on its format.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.database.entity.StyleArt;

import com.elrino.artimindchatbox.data.database.converter.StringMapConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StyleArtDaoImpl implements RecordDao {
  private final RoomDatabase database;

  // Writes with INSERT OR REPLACE. A row that conflicts with an existing key replaces the stored
  // row instead of failing.
  private final EntityInsertionAdapter<StyleArt> insertionAdapter;

  // Shared by the insert bind and all three read paths. Whatever serialize returns is exactly what
  // the thumbnails column holds.
  private final StringMapConverter converter = new StringMapConverter();

  private final SharedSQLiteStatement deleteAllStatement;

  // Only builds the holders. Room compiles their SQL when each is first acquired.
  public StyleArtDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StyleArt>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new StyleArt can carry id 0. If id is an
        // INTEGER PRIMARY KEY, SQLite then picks the key. Any other id, for example 7, is written
        // as 7 and replaces row 7.
        return "INSERT OR REPLACE INTO `style_art_table` (`id`,`name`,`category_id`,`style_id`,`thumbnails`,`cms_style_name`,`secret_type`,`premium_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final StyleArt entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryId());
        }
        if (entity.getStyleId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStyleId());
        }
        // The map is stored as the converter's string. If serialize returns null, the column gets
        // NULL.
        final String _tmp = converter.serialize(entity.getThumbnails());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (entity.getCmsStyleName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCmsStyleName());
        }
        // Both flags are written as 1 or 0. All three read paths treat any nonzero value as true.
        statement.bindLong(7, entity.isSecretType() ? 1L : 0L);
        statement.bindLong(8, entity.isPremiumType() ? 1L : 0L);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM style_art_table";
        return _query;
      }
    };
  }

  // Lists no converter classes. The StringMapConverter is created directly in the field above
  // instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // One-shot lookup by style_id that returns the first matching row or null. There is no ORDER BY,
  // so when several rows share a style_id, SQLite decides which one comes first.
  @Nullable
  @Override
  public Object findItem(@Nullable final String styleId,
      @NonNull final kotlin.coroutines.Continuation<? super StyleArt> $completion) {
    final String _sql = "SELECT * FROM style_art_table WHERE style_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null styleId binds NULL. Because style_id = NULL matches nothing, the result is then null.
    if (styleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, styleId);
    }
    // The signal goes to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction, on Room's query executor. The Continuation
    // resumes with the mapped row or null.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<StyleArt>() {
      @Override
      @Nullable
      public StyleArt call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          final StyleArt _result;
          // moveToFirst returns false when there is no row. The method then yields null rather
          // than throwing.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            final Map<String, String> _tmpThumbnails;
            // Gets null when the column is NULL. What comes back in that case depends on the
            // converter.
            _tmpThumbnails = converter.deserialize(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _result = new StyleArt(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs only once, so it is released right after the cursor closes. The flow
          // methods instead release in finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  // All items are written inside one try. database.setTransactionSuccessful() is reached only after the last item
  // succeeds. database.endTransaction() runs in every case, so an exception part way through skips setTransactionSuccessful() but not
  // endTransaction().
  @Override
  public void insertItems(@NonNull final StyleArt... items) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs one INSERT OR REPLACE per item. Items with id 0 get new keys, and items with any
      // other id overwrite the row with that id.
      insertionAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // The statement from acquire() is taken before beginTransaction(). It goes back through release() in finally, after endTransaction(),
  // whether or not the delete threw.
  @Override
  public void clearAll() {
    database.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes every row, since there is no WHERE clause. All three observe flows then re-query
      // and emit the now-empty result.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  // Emits every row in no set order. It emits again after any insertItems or clearAll. An empty
  // table gives an empty list, never null.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<StyleArt>> observeItems() {
    final String _sql = "SELECT * FROM style_art_table";
    // Kept for the whole life of the flow and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"style_art_table"}, new Callable<List<StyleArt>>() {
      @Override
      @NonNull
      public List<StyleArt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          // Sized from the row count, so the loop's adds never grow the list.
          final List<StyleArt> _result = new ArrayList<StyleArt>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StyleArt _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            final Map<String, String> _tmpThumbnails;
            // The thumbnails text is parsed again for every row on every emission, so each
            // emission gets its own maps.
            _tmpThumbnails = converter.deserialize(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _item = new StyleArt(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it can only go back to the pool once the
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose category_id equals the argument. A null argument matches no row, since = NULL
  // is never true, so the flow emits an empty list.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<List<StyleArt>> observeItemsByGroup(@Nullable final String categoryId) {
    final String _sql = "SELECT * FROM style_art_table WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once, when the flow is created. Every later emission filters on this same category.
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return CoroutinesRoom.createFlow(database, false, new String[] {"style_art_table"}, new Callable<List<StyleArt>>() {
      @Override
      @NonNull
      public List<StyleArt> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          final List<StyleArt> _result = new ArrayList<StyleArt>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StyleArt _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            final Map<String, String> _tmpThumbnails;
            _tmpThumbnails = converter.deserialize(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _item = new StyleArt(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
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

  // The argument named id is matched against style_id, not the id column. The flow emits the first
  // matching row or null, and re-queries after any write to style_art_table, even one that leaves
  // this row unchanged.
  @NonNull
  @Override
  public kotlinx.coroutines.flow.Flow<StyleArt> observeItemByKey(@Nullable final String id) {
    final String _sql = "SELECT * FROM style_art_table WHERE style_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Unlike findItem, no cancellation signal is created here. The flow's collection scope decides
    // how long queries keep running.
    return CoroutinesRoom.createFlow(database, false, new String[] {"style_art_table"}, new Callable<StyleArt>() {
      @Override
      @Nullable
      public StyleArt call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfStyleId = CursorUtil.getColumnIndexOrThrow(_cursor, "style_id");
          final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
          final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_style_name");
          final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secret_type");
          final int _cursorIndexOfPremiumType = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_type");
          final StyleArt _result;
          // When no row matches, the flow emits null instead of failing. A collector must handle
          // null even after a matching row has been seen, for example after clearAll.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpStyleId;
            if (_cursor.isNull(_cursorIndexOfStyleId)) {
              _tmpStyleId = null;
            } else {
              _tmpStyleId = _cursor.getString(_cursorIndexOfStyleId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfThumbnails)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfThumbnails);
            }
            final Map<String, String> _tmpThumbnails;
            _tmpThumbnails = converter.deserialize(_tmp);
            final String _tmpCmsStyleName;
            if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
              _tmpCmsStyleName = null;
            } else {
              _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
            }
            final boolean _tmpSecretType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSecretType);
            _tmpSecretType = _tmp_1 != 0;
            final boolean _tmpPremiumType;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPremiumType);
            _tmpPremiumType = _tmp_2 != 0;
            _result = new StyleArt(_tmpId,_tmpName,_tmpCategoryId,_tmpStyleId,_tmpThumbnails,_tmpCmsStyleName,_tmpSecretType,_tmpPremiumType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query bound above is reused by every re-query, so it is released only when the
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
