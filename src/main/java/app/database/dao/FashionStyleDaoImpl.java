/*
 * Writes and reads fashion styles and their categories. updateItems and updateRecords upsert lists
 * into fashion_style_table and FashionCategory inside transactions. observeStatuses returns a Flow
 * that pairs each category with its styles. That read loads every category, collects their ids as
 * keys of an ArrayMap, and fills the map with matching styles using one IN query per batch of at
 * most 999 keys. It then builds the results from the same cursor. The Flow watches both tables, so
 * a write to either one re-runs the whole read.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.elrino.artimindchatbox.data.database.converter.StringMapConverter;
import app.database.entity.FashionCategory2;
import app.database.entity.FashionCategoryWithStyle;
import app.database.entity.FashionStyleEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class FashionStyleDaoImpl implements ChangeDao {
    private final RoomDatabase __db;

    /**
     * Upserts into fashion_style_table. It is used only by updateItems.
     */
    private final EntityInsertionAdapter<FashionStyleEntity> __insertionAdapterOfFashionStyleEntity;

    /**
     * Upserts into FashionCategory. It is used only by updateRecords.
     */
    private final EntityInsertionAdapter<FashionCategory2> __insertionAdapterOfFashionCategory;

    /**
     * One instance is shared by the write path (serialize in bind) and the read path (deserialize
     * in the relation fetch), so thumbnails round-trip through the same format.
     */
    private final StringMapConverter __stringMapConverter = new StringMapConverter();

    public FashionStyleDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFashionStyleEntity = new EntityInsertionAdapter<FashionStyleEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a conflicting row replace the stored one instead of
                // failing the batch.
                return "INSERT OR REPLACE INTO `fashion_style_table` (`id`,`name`,`categoryId`,`subscription_type`,`thumbnails`,`description`,`gender`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                final FashionStyleEntity entity) {
                // Positions 1 to 7 follow the column order in createQuery(). Any column change must update
                // both places.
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
                if (entity.getCategoryId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategoryId());
                }
                if (entity.getSubscriptionType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSubscriptionType());
                }
                // The thumbnails map is turned into a single string. Whatever the converter
                // returns for it, including null, decides whether NULL is bound.
                final String _tmp = __stringMapConverter.serialize(entity.getThumbnails());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getDescription());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getGender());
                }
            }
        };
        this.__insertionAdapterOfFashionCategory = new EntityInsertionAdapter<FashionCategory2>(__db) {
            @Override
            public String createQuery() {
                // The third column, isBannerCategory, receives the value of entity.getEnabled().
                return "INSERT OR REPLACE INTO `FashionCategory` (`id`,`name`,`isBannerCategory`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                final FashionCategory2 entity) {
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
                // The boolean is stored as 1 or 0. observeStatuses reads it back by testing
                // getInt(...) != 0.
                final int _tmp = entity.getEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }
        };
    }

    /**
     * No type converters are reported here, even though the thumbnails column is converted through
     * __stringMapConverter.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void updateItems(final List<FashionStyleEntity> list) {
        // endTransaction() runs in finally even if insert(list) throws. setTransactionSuccessful() is reached only after the whole list was
        // handed to the adapter.
        __db.assertNotSuspendingTransaction();
        // The whole list is written in one transaction, so an exception leaves none of it stored.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFashionStyleEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateRecords(final List<FashionCategory2> list) {
        // Same order as updateItems: setTransactionSuccessful() only after insert(list) returns, and endTransaction() always.
        __db.assertNotSuspendingTransaction();
        // Category rows are written in their own transaction, separate from any call to
        // updateItems.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFashionCategory.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Adds to each list in _map the styles whose categoryId equals that list's key. Lists are
     * changed in place, and a key with no matching styles keeps its list unchanged. Every value in
     * _map must be a non-null list.
     */
    private void __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(
        final androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map returns at once without running a query.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of 999 keys, the bind-argument limit used here.
        if (_map.size() > 999) {
            // Example: 2,500 keys are split into calls of 999, 999 and 502 keys. Each recursive
            // call holds at most 999 keys, so it takes the single-query path below.
            androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner map gets the same list objects as _map, so styles added during a
                // recursive call end up in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch is full it is queried, and a fresh map starts the next batch.
                if (_tmpIndex == 999) {
                    __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Queries the last, partly filled batch. In the 2,500-key example this is the 502-key
            // call.
            if (_tmpIndex > 0) {
                __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(_tmpInnerMap);
            }
            // Returning here keeps the oversized map from being sent as one query.
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`name`,`categoryId`,`subscription_type`,`thumbnails`,`description`,`gender` FROM `fashion_style_table` WHERE `categoryId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one placeholder per key. For example, 3 keys give "?,?,?".
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of keys, because the IN list is the query's only
        // input.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order, starting at index 1.
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the categoryId column is missing, getColumnIndex gives -1 and the method returns
            // without adding anything.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions 0 to 6 follow the order of the explicit SELECT list above, so
            // changing that list means changing these numbers.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfSubscriptionType = 3;
            final int _cursorIndexOfThumbnails = 4;
            final int _cursorIndexOfDescription = 5;
            final int _cursorIndexOfGender = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row is added only when its categoryId is a key of _map.
                final ArrayList<FashionStyleEntity> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final FashionStyleEntity _item_1;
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
                    final String _tmpCategoryId;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null;
                    } else {
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    final String _tmpSubscriptionType;
                    if (_cursor.isNull(_cursorIndexOfSubscriptionType)) {
                        _tmpSubscriptionType = null;
                    } else {
                        _tmpSubscriptionType = _cursor.getString(_cursorIndexOfSubscriptionType);
                    }
                    final String _tmpThumbnails;
                    if (_cursor.isNull(_cursorIndexOfThumbnails)) {
                        _tmpThumbnails = null;
                    } else {
                        _tmpThumbnails = _cursor.getString(_cursorIndexOfThumbnails);
                    }
                    // Deserialize runs even when the column was NULL, so the converter decides
                    // what a missing thumbnails value becomes.
                    final Map<String, String> _tmpThumbnailsConv = __stringMapConverter.deserialize(_tmpThumbnails);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpGender;
                    if (_cursor.isNull(_cursorIndexOfGender)) {
                        _tmpGender = null;
                    } else {
                        _tmpGender = _cursor.getString(_cursorIndexOfGender);
                    }
                    // Constructor arguments follow the column order: id, name, categoryId,
                    // subscription type, thumbnails map, description, gender.
                    _item_1 = new FashionStyleEntity(_tmpId, _tmpName, _tmpCategoryId, _tmpSubscriptionType, _tmpThumbnailsConv, _tmpDescription, _tmpGender);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            // Only the cursor is closed on this path.
            _cursor.close();
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<FashionCategoryWithStyle>> observeStatuses() {
        // Every category is read. Its styles are attached afterwards through the relation fetch.
        final String _sql = "SELECT * FROM FashionCategory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // true runs the callable in a transaction. Listing both tables makes the Flow emit again
        // after a change to either one.
        return CoroutinesRoom.createFlow(__db, true, new String[] {"fashion_style_table",
            "FashionCategory"}, new Callable<List<FashionCategoryWithStyle>>() {
            @Override
            public List<FashionCategoryWithStyle> call() throws Exception {
                // The category read and the style lookup both happen between beginTransaction() and endTransaction(). setTransactionSuccessful()
                // comes only after the full result is built, so an exception in either step skips
                // it.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        // The isBannerCategory column is read as the category's enabled flag.
                        final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBannerCategory");
                        final androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>> _collectionFashionStyle = new androidx.collection.ArrayMap<String, ArrayList<FashionStyleEntity>>();
                        // The first pass only collects category ids as map keys. Duplicate ids
                        // share one list, because an existing entry is reused.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<FashionStyleEntity> _tmpRelation = _collectionFashionStyle.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<FashionStyleEntity>();
                                _collectionFashionStyle.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // Rewinds to before the first row. Without this the second loop would
                        // start at the end and return an empty list.
                        _cursor.moveToPosition(-1);
                        // Must run before the second pass, so that each category's list already
                        // holds its styles when the pairs are built.
                        __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(_collectionFashionStyle);
                        final List<FashionCategoryWithStyle> _result = new ArrayList<FashionCategoryWithStyle>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FashionCategoryWithStyle _item;
                            final FashionCategory2 _tmpCategory;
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
                            final boolean _tmpIsEnabled;
                            final int _tmp;
                            // Any nonzero value reads as true, which matches the 1 or 0 written by
                            // the category adapter.
                            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                            _tmpIsEnabled = _tmp != 0;
                            _tmpCategory = new FashionCategory2(_tmpId, _tmpName, _tmpIsEnabled);
                            final ArrayList<FashionStyleEntity> _tmpStylesCollection;
                            final String _tmpKey_1;
                            // The id is read again to find this category's list in the filled map.
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            final ArrayList<FashionStyleEntity> _tmpRelation_1 = _collectionFashionStyle.get(_tmpKey_1);
                            // If no list was found, an empty list is used so that every category
                            // carries a non-null style list.
                            if (_tmpRelation_1 != null) {
                                _tmpStylesCollection = _tmpRelation_1;
                            } else {
                                _tmpStylesCollection = new ArrayList<FashionStyleEntity>();
                            }
                            _item = new FashionCategoryWithStyle(_tmpCategory, _tmpStylesCollection);
                            _result.add(_item);
                        }
                        // Marks the transaction successful so that endTransaction() commits
                        // instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                // The shared _statement is released only when this callable is finalized, since
                // each emission re-runs it.
                _statement.release();
            }
        });
    }
}
