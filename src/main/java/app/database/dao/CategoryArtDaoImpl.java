package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import B3.a_2;
import B3.b_2;
import app.database.entity.CategoryArtEntity;

import z3.A_2;
import z3.D_2;
import z3.f_2;
import z3.k_2;
import z3.x_2;

/**
 * Reads and writes category_art_table. All three columns are handled as nullable text.
 */
public final class CategoryArtDaoImpl implements ItemDao {
    private final x_2 __db;

    private final k_2<CategoryArtEntity> __insertionAdapterOfCategoryArtEntity;

    private final D_2 __preparedStmtOfClearAll;

    public CategoryArtDaoImpl(final x_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryArtEntity = new k_2<CategoryArtEntity>(__db) {
            @Override
            public String e() {
                // INSERT OR REPLACE makes a conflicting row get overwritten instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `category_art_table` (`id`,`name`,`type`) VALUES (?,?,?)";
            }

            @Override
            public void i(final D3.k_2 statement,
                final CategoryArtEntity entity) {
                // Positions 1 to 3 follow the column order in e(), so reordering one means
                // reordering the other.
                if (entity.getId() == null) {
                    statement.R0(1);
                } else {
                    statement.u0(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.R0(2);
                } else {
                    statement.u0(2, entity.getName());
                }
                if (entity.getType() == null) {
                    statement.R0(3);
                } else {
                    statement.u0(3, entity.getType());
                }
            }
        };
        this.__preparedStmtOfClearAll = new D_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM category_art_table";
                return _query;
            }
        };
    }

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertItems(final CategoryArtEntity... items) {
        // i() sits in finally, so it runs even when l(items) throws. B() is reached only after
        // every item was passed to the adapter.
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfCategoryArtEntity.l(items);
            __db.B();
        } finally {
            __db.i();
        }
    }

    @Override
    public Object findItem(final String id,
        final ng.c_2<? super CategoryArtEntity> $completion) {
        final String _sql = "SELECT * FROM category_art_table WHERE id = ?";
        final A_2 _statement = A_2.a(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.R0(_argIndex);
        } else {
            _statement.u0(_argIndex, id);
        }
        // The cancellation signal goes to f_2.b together with the query callable.
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(__db, false, _cancellationSignal, new Callable<CategoryArtEntity>() {
            @Override
            public CategoryArtEntity call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfType = a_2.d(_cursor, "type");
                    final CategoryArtEntity _result;
                    // Only the first row is read, so an id matching several rows still yields one
                    // entity. No row gives null rather than an exception.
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
                    // The statement is used once, so it is released here together with the cursor.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public void clearAll() {
        __db.d();
        // _stmt is taken before e(). It is handed back through h() after i() in the same finally
        // block, so it returns even when D() throws.
        final D3.k_2 _stmt = __preparedStmtOfClearAll.b();
        __db.e();
        try {
            _stmt.D();
            __db.B();
        } finally {
            __db.i();
            __preparedStmtOfClearAll.h(_stmt);
        }
    }

    @Override
    public Kg.h_2<List<CategoryArtEntity>> observeItems() {
        final String _sql = "SELECT * FROM category_art_table";
        final A_2 _statement = A_2.a(_sql, 0);
        // Only category_art_table is named, matching the one table the query reads.
        return f_2.a(__db, false, new String[] {"category_art_table"}, new Callable<List<CategoryArtEntity>>() {
            @Override
            public List<CategoryArtEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.d(_cursor, "id");
                    final int _cursorIndexOfName = a_2.d(_cursor, "name");
                    final int _cursorIndexOfType = a_2.d(_cursor, "type");
                    // The row count is the initial capacity. An empty table yields an empty list,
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
                    _cursor.close();
                }
            }

            // call() does not release _statement, unlike findItem, so the statement stays usable
            // across calls. Release is left to finalize.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
