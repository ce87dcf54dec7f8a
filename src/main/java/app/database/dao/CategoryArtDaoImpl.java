/*
 * Stores and reads rows of category_art_table through one RoomDatabase. insertItems and clearAll
 * each write inside a transaction. findItem looks up one row by id as a coroutine call, and
 * observeItems returns a Flow that re-runs a full-table query when the table changes. The
 * insertion adapter and the shared delete statement are built once in the constructor and reused
 * by every call. Both read paths map the id, name and type columns to nullable Strings in the same
 * way, so a column change must be made in both.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.database.entity.CategoryArtEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class CategoryArtDaoImpl implements ItemDao {
    /**
     * The single database handle that every transaction, query and statement in this class goes
     * through.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by insertItems. Because it uses INSERT OR REPLACE, an item that hits a
     * uniqueness conflict replaces the existing row instead of failing the batch.
     */
    private final EntityInsertionAdapter<CategoryArtEntity> __insertionAdapterOfCategoryArtEntity;

    /**
     * Compiled once. clearAll borrows it with acquire() and must give it back with release().
     */
    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public CategoryArtDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryArtEntity = new EntityInsertionAdapter<CategoryArtEntity>(__db) {
            @Override
            public String createQuery() {
                // The three placeholders are filled by bind() below, one call per item.
                return "INSERT OR REPLACE INTO `category_art_table` (`id`,`name`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                final CategoryArtEntity entity) {
                // Positions 1 to 3 follow the column order in createQuery(), so reordering one means
                // reordering the other.
                if (entity.getId() == null) {
                    // Each nullable getter is checked so that a null value is written as SQL NULL
                    // instead of being passed to bindString.
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getType());
                }
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row in the table.
                final String _query = "DELETE FROM category_art_table";
                return _query;
            }
        };
    }

    /**
     * Reports that this DAO needs no type converters, since all three columns are plain Strings.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertItems(final CategoryArtEntity... items) {
        // endTransaction() sits in finally, so it runs even when insert(items) throws. setTransactionSuccessful() is reached only after
        // every item was passed to the adapter.
        __db.assertNotSuspendingTransaction();
        // All items go into one transaction, so a failure partway through leaves none of them
        // stored.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategoryArtEntity.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Object findItem(final String id,
        final kotlin.coroutines.Continuation<? super CategoryArtEntity> $completion) {
        final String _sql = "SELECT * FROM category_art_table WHERE id = ?";
        // Acquired with one argument slot, which matches the single '?' in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL. In SQL, `id = NULL` matches no row, so a null id always makes this
        // call resolve to null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The cancellation signal goes to CoroutinesRoom.execute together with the query callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Returns Object because the result is delivered through the Kotlin $completion
        // continuation. The false argument means the callable does not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CategoryArtEntity>() {
            @Override
            public CategoryArtEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Throws if the result lacks a column, so a renamed column fails here instead
                    // of reading the wrong data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final CategoryArtEntity _result;
                    // Only the first row is read. With no matching row the result is null, not an
                    // empty entity.
                    if (_cursor.moveToFirst()) {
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
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _result = new CategoryArtEntity(_tmpId, _tmpName, _tmpType);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query object is released after this single run, so each findItem call
                    // acquires its own.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void clearAll() {
        // Checked before the blocking transaction starts, the same way insertItems does it.
        __db.assertNotSuspendingTransaction();
        // _stmt is taken before beginTransaction(). It is handed back through release() after endTransaction() in the same finally
        // block, so it returns even when executeUpdateDelete() throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned but ignored, so clearing an empty table still
            // counts as success.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<CategoryArtEntity>> observeItems() {
        final String _sql = "SELECT * FROM category_art_table";
        // Takes zero bind arguments, because the query selects the whole table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listing category_art_table makes the Flow run call() again after each change to that
        // table. false means the read runs outside a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"category_art_table"}, new Callable<List<CategoryArtEntity>>() {
            @Override
            public List<CategoryArtEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<CategoryArtEntity> _result = new ArrayList<CategoryArtEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryArtEntity _item;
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
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        _item = new CategoryArtEntity(_tmpId, _tmpName, _tmpType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because _statement is run again on every
                    // emission of the Flow.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared _statement is released only when this callable is finalized, not
                // after each query.
                _statement.release();
            }
        });
    }
}
