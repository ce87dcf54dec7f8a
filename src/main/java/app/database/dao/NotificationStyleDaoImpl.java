/*
 * Saves and observes rows of NotificationStyleEntity. saveItems upserts a list in one transaction,
 * using the insertion adapter built in the constructor. observeItems returns a Flow that re-reads
 * the whole table each time it changes. Thumbnails go through StringMapConverter into one string
 * column and back, and isSecretStyle is stored as 1 or 0. The eight columns written in bind must
 * match the eight named columns read back in observeItems.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.elrino.artimindchatbox.data.database.converter.StringMapConverter;
import app.database.entity.NotificationStyle;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class NotificationStyleDaoImpl implements ListDao {
    /**
     * The single database handle used for the write transaction and for the Flow's query.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused by every saveItems call.
     */
    private final EntityInsertionAdapter<NotificationStyle> __insertionAdapterOfNotificationStyle;

    /**
     * One instance turns thumbnails into a string in bind and back into a map in observeItems, so
     * both directions use the same format.
     */
    private final StringMapConverter __stringMapConverter = new StringMapConverter();

    public NotificationStyleDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationStyle = new EntityInsertionAdapter<NotificationStyle>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that hits a uniqueness conflict replaces the
                // stored one instead of failing the batch.
                return "INSERT OR REPLACE INTO `NotificationStyleEntity` (`id`,`name`,`categoryId`,`thumbnails`,`type`,`positivePrompt`,`isSecretStyle`,`cmsStyleName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
                final NotificationStyle entity) {
                // Positions 1 to 8 follow the column order in createQuery(). Adding or moving a column means
                // updating both places.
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
                // The thumbnails map becomes one string. A null result from the converter is bound
                // as NULL.
                final String _tmp = __stringMapConverter.serialize(entity.getThumbnails());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getPositivePrompt() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getPositivePrompt());
                }
                // The boolean is stored as 1 or 0. observeItems reads it back by testing
                // getInt(...) != 0.
                final int _tmp_1 = entity.isSecretStyle() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getCmsStyleName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCmsStyleName());
                }
            }
        };
    }

    /**
     * No type converters are reported here, even though thumbnails go through
     * __stringMapConverter.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void saveItems(final List<NotificationStyle> list) {
        // endTransaction() runs in finally even when insert(list) throws. setTransactionSuccessful() is reached only after the whole list
        // was handed to the adapter.
        __db.assertNotSuspendingTransaction();
        // The whole list shares one transaction, so an exception during insert leaves none of it
        // stored.
        __db.beginTransaction();
        try {
            __insertionAdapterOfNotificationStyle.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<NotificationStyle>> observeItems() {
        // Selects all columns of every row. The column indexes are then looked up by name.
        final String _sql = "SELECT * FROM NotificationStyleEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read runs outside a transaction. The Flow re-runs call() after each
        // change to NotificationStyleEntity.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"NotificationStyleEntity"}, new Callable<List<NotificationStyle>>() {
            @Override
            public List<NotificationStyle> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No position is hard-coded here. Each index comes from CursorUtil.getColumnIndexOrThrow given the column
                    // name, unlike the fixed positions in the style relation query.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnails");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfPositivePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "positivePrompt");
                    final int _cursorIndexOfIsSecretStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "isSecretStyle");
                    final int _cursorIndexOfCmsStyleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cmsStyleName");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<NotificationStyle> _result = new ArrayList<NotificationStyle>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationStyle _item;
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
                        final String _tmpThumbnails;
                        if (_cursor.isNull(_cursorIndexOfThumbnails)) {
                            _tmpThumbnails = null;
                        } else {
                            _tmpThumbnails = _cursor.getString(_cursorIndexOfThumbnails);
                        }
                        // Deserialize runs even when the column was NULL, so the converter decides
                        // what a missing thumbnails value becomes.
                        final Map<String, String> _tmpThumbnailsConv = __stringMapConverter.deserialize(_tmpThumbnails);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpPositivePrompt;
                        if (_cursor.isNull(_cursorIndexOfPositivePrompt)) {
                            _tmpPositivePrompt = null;
                        } else {
                            _tmpPositivePrompt = _cursor.getString(_cursorIndexOfPositivePrompt);
                        }
                        final boolean _tmpIsSecretStyle;
                        final int _tmp;
                        // A nonzero stored value becomes true, so the 1 or 0 written by bind
                        // round-trips.
                        _tmp = _cursor.getInt(_cursorIndexOfIsSecretStyle);
                        _tmpIsSecretStyle = _tmp != 0;
                        final String _tmpCmsStyleName;
                        if (_cursor.isNull(_cursorIndexOfCmsStyleName)) {
                            _tmpCmsStyleName = null;
                        } else {
                            _tmpCmsStyleName = _cursor.getString(_cursorIndexOfCmsStyleName);
                        }
                        // Constructor arguments follow the same eight-column order that bind
                        // writes.
                        _item = new NotificationStyle(_tmpId, _tmpName, _tmpCategoryId, _tmpThumbnailsConv, _tmpType, _tmpPositivePrompt, _tmpIsSecretStyle, _tmpCmsStyleName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed, because _statement is reused on later emissions
                    // of the Flow.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The shared _statement is released only when this callable is finalized.
                _statement.release();
            }
        });
    }
}
