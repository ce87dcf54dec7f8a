package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import B3.a_2;
import B3.b_2;
import B3.d_2;
import com.elrino.artimindchatbox.data.database.converter.StringMapConverter;
import app.database.entity.FashionCategory2;
import app.database.entity.FashionCategoryWithStyle;
import app.database.entity.FashionStyleEntity;

import z3.A_2;
import z3.f_2;
import z3.k_2;
import z3.x_2;

/**
 * Stores styles and categories. It reads each category together with the styles whose categoryId
 * equals that category's id.
 */
public final class FashionStyleDaoImpl implements ChangeDao {
    private final x_2 __db;

    private final k_2<FashionStyleEntity> __insertionAdapterOfFashionStyleEntity;

    private final k_2<FashionCategory2> __insertionAdapterOfFashionCategory;

    private final StringMapConverter __stringMapConverter = new StringMapConverter();

    public FashionStyleDaoImpl(final x_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfFashionStyleEntity = new k_2<FashionStyleEntity>(__db) {
            @Override
            public String e() {
                // INSERT OR REPLACE overwrites a conflicting row rather than failing the batch.
                return "INSERT OR REPLACE INTO `fashion_style_table` (`id`,`name`,`categoryId`,`subscription_type`,`thumbnails`,`description`,`gender`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void i(final D3.k_2 statement,
                final FashionStyleEntity entity) {
                // Positions 1 to 7 follow the column order in e(). Any column change must update
                // both places.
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
                if (entity.getCategoryId() == null) {
                    statement.R0(3);
                } else {
                    statement.u0(3, entity.getCategoryId());
                }
                if (entity.getSubscriptionType() == null) {
                    statement.R0(4);
                } else {
                    statement.u0(4, entity.getSubscriptionType());
                }
                // The thumbnails map is stored as the converter's string form. The same
                // converter's deserialize turns it back into a map in the relation query.
                final String _tmp = __stringMapConverter.serialize(entity.getThumbnails());
                if (_tmp == null) {
                    statement.R0(5);
                } else {
                    statement.u0(5, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.R0(6);
                } else {
                    statement.u0(6, entity.getDescription());
                }
                if (entity.getGender() == null) {
                    statement.R0(7);
                } else {
                    statement.u0(7, entity.getGender());
                }
            }
        };
        this.__insertionAdapterOfFashionCategory = new k_2<FashionCategory2>(__db) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `FashionCategory` (`id`,`name`,`isBannerCategory`) VALUES (?,?,?)";
            }

            @Override
            public void i(final D3.k_2 statement,
                final FashionCategory2 entity) {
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
                // The flag is written as 1 or 0 into the isBannerCategory column. observeStatuses
                // reads any nonzero value back as true.
                final int _tmp = entity.isEnabled() ? 1 : 0;
                statement.E0(3, _tmp);
            }
        };
    }

    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void updateItems(final List<FashionStyleEntity> list) {
        // i() runs in finally even if j(list) throws. B() is reached only after the whole list was
        // handed to the adapter.
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfFashionStyleEntity.j(list);
            __db.B();
        } finally {
            __db.i();
        }
    }

    @Override
    public void updateRecords(final List<FashionCategory2> list) {
        // Same order as updateItems: B() only after j(list) returns, and i() always.
        __db.d();
        __db.e();
        try {
            __insertionAdapterOfFashionCategory.j(list);
            __db.B();
        } finally {
            __db.i();
        }
    }

    /**
     * Fills each list in _map with the styles whose categoryId equals its key. A key with no
     * matching style keeps its empty list. An empty map returns at once without querying.
     */
    private void __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(
        final androidx.collection.a_2<String, ArrayList<FashionStyleEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Query in batches of 999 keys, the bind-argument limit used here.
        if (_map.size() > 999) {
            // Worked example: 2500 keys give recursive calls of 999, 999 and 502 entries. Every
            // call holds at most 999 keys, so the recursion goes only one level deep.
            androidx.collection.a_2<String, ArrayList<FashionStyleEntity>> _tmpInnerMap = new androidx.collection.a_2<String, ArrayList<FashionStyleEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.j(_mapIndex), _map.n(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.a_2<String, ArrayList<FashionStyleEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys. This is skipped when the size is an exact multiple of 999.
            if (_tmpIndex > 0) {
                __fetchRelationshipFashionStyleEntityAsappDatabaseEntityFashionStyleEntity(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = d_2.b();
        _stringBuilder.append("SELECT `id`,`name`,`categoryId`,`subscription_type`,`thumbnails`,`description`,`gender` FROM `fashion_style_table` WHERE `categoryId` IN (");
        final int _inputSize = __mapKeySet.size();
        d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the key count, so each key gets one bind position, counted
        // from 1 in key-set order.
        final int _argCount = 0 + _inputSize;
        final A_2 _stmt = A_2.a(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.R0(_argIndex);
            } else {
                _stmt.u0(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = b_2.c(__db, _stmt, false, null);
        try {
            // Without a categoryId column no row can be matched to a key, so the lists stay
            // unfilled.
            final int _itemKeyIndex = a_2.c(_cursor, "categoryId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions hold only because the SELECT above names its seven columns in
            // exactly this order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfCategoryId = 2;
            final int _cursorIndexOfSubscriptionType = 3;
            final int _cursorIndexOfThumbnails = 4;
            final int _cursorIndexOfDescription = 5;
            final int _cursorIndexOfGender = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows whose categoryId is not one of the keys are skipped.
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
                    _item_1 = new FashionStyleEntity(_tmpId, _tmpName, _tmpCategoryId, _tmpSubscriptionType, _tmpThumbnailsConv, _tmpDescription, _tmpGender);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    @Override
    public Kg.h_2<List<FashionCategoryWithStyle>> observeStatuses() {
        final String _sql = "SELECT * FROM FashionCategory";
        final A_2 _statement = A_2.a(_sql, 0);
        // Both tables are named because the result combines categories with their styles.
        return f_2.a(__db, true, new String[] {"fashion_style_table",
            "FashionCategory"}, new Callable<List<FashionCategoryWithStyle>>() {
            @Override
            public List<FashionCategoryWithStyle> call() throws Exception {
                // The category read and the style lookup both happen between e() and i(). B()
                // comes only after the full result is built, so an exception in either step skips
                // it.
                __db.e();
                try {
                    final Cursor _cursor = b_2.c(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = a_2.d(_cursor, "id");
                        final int _cursorIndexOfName = a_2.d(_cursor, "name");
                        final int _cursorIndexOfIsEnabled = a_2.d(_cursor, "isBannerCategory");
                        final androidx.collection.a_2<String, ArrayList<FashionStyleEntity>> _collectionFashionStyle = new androidx.collection.a_2<String, ArrayList<FashionStyleEntity>>();
                        // The first pass registers every category id with an empty list so the
                        // relation query knows which keys to fetch. A repeated id reuses the same
                        // list.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<FashionStyleEntity> _tmpRelation = _collectionFashionStyle.get(_tmpKey);
                            if (_tmpRelation == null) {
                                _tmpRelation = new ArrayList<FashionStyleEntity>();
                                _collectionFashionStyle.put(_tmpKey, _tmpRelation);
                            }
                        }
                        // Rewinds to before the first row so the second pass visits every category
                        // again.
                        _cursor.moveToPosition(-1);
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
                            // Read with getInt, where any nonzero value counts as true.
                            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
                            _tmpIsEnabled = _tmp != 0;
                            _tmpCategory = new FashionCategory2(_tmpId, _tmpName, _tmpIsEnabled);
                            final ArrayList<FashionStyleEntity> _tmpStylesCollection;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // Every category gets a style list: either the one filled by the
                            // relation query or a new empty one.
                            final ArrayList<FashionStyleEntity> _tmpRelation_1 = _collectionFashionStyle.get(_tmpKey_1);
                            if (_tmpRelation_1 != null) {
                                _tmpStylesCollection = _tmpRelation_1;
                            } else {
                                _tmpStylesCollection = new ArrayList<FashionStyleEntity>();
                            }
                            _item = new FashionCategoryWithStyle(_tmpCategory, _tmpStylesCollection);
                            _result.add(_item);
                        }
                        __db.B();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.i();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
