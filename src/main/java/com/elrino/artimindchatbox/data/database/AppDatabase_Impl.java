/*
 * Implements the Room database for ten tables, built around one delegate whose hooks the SQLite
 * open helper calls. On a new file that delegate creates every table and records a schema hash; on
 * each open it keeps the database handle, starts change tracking and checks every table's actual
 * layout against the expected one. It can also remove all tables and tell callbacks. The rest of
 * the class clears all rows, lists the watched tables, names the needed converters and migrations,
 * and builds DAO objects on first request, each getter sharing `this` as its lock. The same ten
 * table names are repeated in the create, drop, validate, clear and tracker code, so any table
 * change has to be made in all five places.
 */
package com.elrino.artimindchatbox.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.CategoryArtDaoImpl;
import app.database.dao.CategoryArtSchemaHelper;
import app.database.dao.ChangeDao;
import app.database.dao.FashionStyleDaoImpl;
import app.database.dao.InspirationDaoImpl;
import app.database.dao.ItemDao;
import app.database.dao.ListDao;
import app.database.dao.NotificationStyleDaoImpl;
import app.database.dao.RecordDao;
import app.database.dao.SchemaSpec;
import app.database.dao.StoreDao;
import app.database.dao.StyleArtDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills in the abstract hooks of AppDatabase. The five volatile fields start null, and each is
 * filled at most once by its own getter below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for getRecordDao, holding a StyleArtDaoImpl once set. It is volatile so that a value
  // written inside the synchronized block is seen by another thread's unlocked null check.
  private volatile RecordDao advancedSettingsDao;

  // Cache for getItemDao, holding a CategoryArtDaoImpl once set. It follows the same volatile rule
  // as the field above.
  private volatile ItemDao inspirationCategoryDao;

  // Cache for getChangeDao, holding a FashionStyleDaoImpl once set.
  private volatile ChangeDao historyPromptDao;

  // Cache for getListDao, holding a NotificationStyleDaoImpl once set.
  private volatile ListDao styleArtDao;

  // Cache for getStoreDao, holding an InspirationDaoImpl once set.
  private volatile StoreDao fashionCategoryDao;

  // Wraps a RoomOpenHelper around the delegate below, then passes it as the callback of a
  // SupportSQLiteOpenHelper made by the configured factory. The returned helper is what later
  // opens the database file and drives the create, open and migrate hooks of the delegate.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 4; the identity hash must match the one stored in room_master_table.
    final RoomOpenHelper _helper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs when the file has no schema yet. Each statement uses IF NOT EXISTS, so running it
      // over a partly built file does not fail on tables that are already there. The column lists
      // here must agree with the TableInfo maps in onValidateSchema, or the first open after
      // creation reports a mismatch.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. Five columns here may
        // hold NULL: sessionId, numImagesEachStyle, listStyle, imageUrl and pathOriginalImage.
        // These match the false notNull flags given for them in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ai_avatar_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` TEXT, `gender` TEXT NOT NULL, `numImagesEachStyle` INTEGER, `status` TEXT NOT NULL, `listStyle` TEXT, `imageUrl` TEXT, `pathOriginalImage` TEXT, `isRegen` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `advanced_settings_table` (`id` TEXT NOT NULL, `is_pinned` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_prompt_table` (`id` INTEGER NOT NULL, `prompt` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // style_art_table also has an AUTOINCREMENT integer id, while style_id is a separate text
        // column with no uniqueness rule. Two rows can therefore share a style_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `style_art_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category_id` TEXT NOT NULL, `style_id` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `cms_style_name` TEXT NOT NULL, `secret_type` INTEGER NOT NULL, `premium_type` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_art_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The text id is the primary key, so inserting a row with an id already present hits the
        // key constraint, unless the DAO uses a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fashion_style_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `subscription_type` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `description` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_category_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `inspiration_style_table` (`id` TEXT NOT NULL, `category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `textPositive` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // These last two table names keep the casing of their entity classes rather than
        // snake_case. The exact strings are reused in every later table list.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FashionCategory` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isBannerCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationStyleEntity` (`id` TEXT NOT NULL, `name` TEXT, `categoryId` TEXT, `thumbnails` TEXT NOT NULL, `type` TEXT NOT NULL, `positivePrompt` TEXT, `isSecretStyle` INTEGER NOT NULL, `cmsStyleName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table is not one of the entity tables, so it is left out of drop, clear and
        // change tracking.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is a fixed key, so INSERT OR REPLACE keeps a single row holding the hash. That
        // hash is the same string passed as the first hash argument to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4ac4b08acfd923d434f5109e437475c')");
      }

      // Removes every entity table, for the case where the schema is rebuilt instead of migrated.
      // Callbacks hear onDestructiveMigration only after all ten drops. No table has foreign keys,
      // so the drop order does not matter.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ai_avatar_table`");
        db.execSQL("DROP TABLE IF EXISTS `advanced_settings_table`");
        db.execSQL("DROP TABLE IF EXISTS `history_prompt_table`");
        db.execSQL("DROP TABLE IF EXISTS `style_art_table`");
        db.execSQL("DROP TABLE IF EXISTS `category_art_table`");
        db.execSQL("DROP TABLE IF EXISTS `fashion_style_table`");
        db.execSQL("DROP TABLE IF EXISTS `inspiration_category_table`");
        db.execSQL("DROP TABLE IF EXISTS `inspiration_style_table`");
        db.execSQL("DROP TABLE IF EXISTS `FashionCategory`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationStyleEntity`");
        // mCallbacks is inherited and may be null when no callbacks were registered, so each loop
        // here and below checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to each callback in
      // list order.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // The order here matters: mDatabase is stored first, then change tracking is set up on this
      // handle, and only then do callbacks run. Any callback therefore works with a database whose
      // tracking is already in place.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty, because nothing in this schema needs preparing before migrations run.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Removes any leftover FTS sync triggers once migrations finish. This schema declares no FTS
      // tables, which matches the empty shadow-table map in createInvalidationTracker.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each entity's expected table layout with the one found in the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Each Column gives name, type, notNull, primary key position and default. For example, id
        // has notNull true and position 1, while sessionId has false and 0. The map capacity of 9
        // equals the column count.
        final HashMap<String, TableInfo.Column> _columnsAiAvatarTable = new HashMap<String, TableInfo.Column>(9);
        _columnsAiAvatarTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("numImagesEachStyle", new TableInfo.Column("numImagesEachStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("listStyle", new TableInfo.Column("listStyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("pathOriginalImage", new TableInfo.Column("pathOriginalImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiAvatarTable.put("isRegen", new TableInfo.Column("isRegen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiAvatarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiAvatarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiAvatarTable = new TableInfo("ai_avatar_table", _columnsAiAvatarTable, _foreignKeysAiAvatarTable, _indicesAiAvatarTable);
        // Reads the table's real columns, keys and indices from the open database. If the table is
        // missing, the result cannot equal the expected info, so the check fails.
        final TableInfo _existingAiAvatarTable = TableInfo.read(db, "ai_avatar_table");
        // The method returns at the first table that does not match, and later tables go
        // unchecked. The message names the table and its entity class, then prints the expected
        // and found layouts.
        if (!_infoAiAvatarTable.equals(_existingAiAvatarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ai_avatar_table(com.elrino.artimindchatbox.data.database.model.AiAvatarEntity).\n"
                  + " Expected:\n" + _infoAiAvatarTable + "\n"
                  + " Found:\n" + _existingAiAvatarTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAdvancedSettingsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAdvancedSettingsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("is_pinned", new TableInfo.Column("is_pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdvancedSettingsTable.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvancedSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvancedSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvancedSettingsTable = new TableInfo("advanced_settings_table", _columnsAdvancedSettingsTable, _foreignKeysAdvancedSettingsTable, _indicesAdvancedSettingsTable);
        final TableInfo _existingAdvancedSettingsTable = TableInfo.read(db, "advanced_settings_table");
        if (!_infoAdvancedSettingsTable.equals(_existingAdvancedSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "advanced_settings_table(com.elrino.artimindchatbox.data.database.model.AdvancedSettingsEntity).\n"
                  + " Expected:\n" + _infoAdvancedSettingsTable + "\n"
                  + " Found:\n" + _existingAdvancedSettingsTable);
        }
        // history_prompt_table has an integer primary key without AUTOINCREMENT, matching its
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHistoryPromptTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHistoryPromptTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryPromptTable.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryPromptTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryPromptTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryPromptTable = new TableInfo("history_prompt_table", _columnsHistoryPromptTable, _foreignKeysHistoryPromptTable, _indicesHistoryPromptTable);
        final TableInfo _existingHistoryPromptTable = TableInfo.read(db, "history_prompt_table");
        if (!_infoHistoryPromptTable.equals(_existingHistoryPromptTable)) {
          return new RoomOpenHelper.ValidationResult(false, "history_prompt_table(com.elrino.artimindchatbox.data.database.model.HistoryPromptEntity).\n"
                  + " Expected:\n" + _infoHistoryPromptTable + "\n"
                  + " Found:\n" + _existingHistoryPromptTable);
        }
        // The eight columns listed here must stay in step with the CREATE statement for
        // style_art_table. Every one of them is notNull true, and only id has primary key position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsStyleArtTable = new HashMap<String, TableInfo.Column>(8);
        _columnsStyleArtTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("style_id", new TableInfo.Column("style_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("cms_style_name", new TableInfo.Column("cms_style_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("secret_type", new TableInfo.Column("secret_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStyleArtTable.put("premium_type", new TableInfo.Column("premium_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyleArtTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyleArtTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStyleArtTable = new TableInfo("style_art_table", _columnsStyleArtTable, _foreignKeysStyleArtTable, _indicesStyleArtTable);
        final TableInfo _existingStyleArtTable = TableInfo.read(db, "style_art_table");
        if (!_infoStyleArtTable.equals(_existingStyleArtTable)) {
          return new RoomOpenHelper.ValidationResult(false, "style_art_table(com.elrino.artimindchatbox.data.database.model.StyleArtEntity).\n"
                  + " Expected:\n" + _infoStyleArtTable + "\n"
                  + " Found:\n" + _existingStyleArtTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCategoryArtTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryArtTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryArtTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryArtTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryArtTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryArtTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryArtTable = new TableInfo("category_art_table", _columnsCategoryArtTable, _foreignKeysCategoryArtTable, _indicesCategoryArtTable);
        final TableInfo _existingCategoryArtTable = TableInfo.read(db, "category_art_table");
        if (!_infoCategoryArtTable.equals(_existingCategoryArtTable)) {
          return new RoomOpenHelper.ValidationResult(false, "category_art_table(com.elrino.artimindchatbox.data.database.model.CategoryArtEntity).\n"
                  + " Expected:\n" + _infoCategoryArtTable + "\n"
                  + " Found:\n" + _existingCategoryArtTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFashionStyleTable = new HashMap<String, TableInfo.Column>(7);
        _columnsFashionStyleTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("subscription_type", new TableInfo.Column("subscription_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionStyleTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFashionStyleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFashionStyleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFashionStyleTable = new TableInfo("fashion_style_table", _columnsFashionStyleTable, _foreignKeysFashionStyleTable, _indicesFashionStyleTable);
        final TableInfo _existingFashionStyleTable = TableInfo.read(db, "fashion_style_table");
        if (!_infoFashionStyleTable.equals(_existingFashionStyleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fashion_style_table(com.elrino.artimindchatbox.data.database.model.FashionStyleEntity).\n"
                  + " Expected:\n" + _infoFashionStyleTable + "\n"
                  + " Found:\n" + _existingFashionStyleTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInspirationCategoryTable = new HashMap<String, TableInfo.Column>(2);
        _columnsInspirationCategoryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationCategoryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspirationCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspirationCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspirationCategoryTable = new TableInfo("inspiration_category_table", _columnsInspirationCategoryTable, _foreignKeysInspirationCategoryTable, _indicesInspirationCategoryTable);
        final TableInfo _existingInspirationCategoryTable = TableInfo.read(db, "inspiration_category_table");
        if (!_infoInspirationCategoryTable.equals(_existingInspirationCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "inspiration_category_table(com.elrino.artimindchatbox.data.database.model.InspirationCategoryEntity).\n"
                  + " Expected:\n" + _infoInspirationCategoryTable + "\n"
                  + " Found:\n" + _existingInspirationCategoryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsInspirationStyleTable = new HashMap<String, TableInfo.Column>(5);
        _columnsInspirationStyleTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("textPositive", new TableInfo.Column("textPositive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspirationStyleTable.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInspirationStyleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInspirationStyleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspirationStyleTable = new TableInfo("inspiration_style_table", _columnsInspirationStyleTable, _foreignKeysInspirationStyleTable, _indicesInspirationStyleTable);
        final TableInfo _existingInspirationStyleTable = TableInfo.read(db, "inspiration_style_table");
        if (!_infoInspirationStyleTable.equals(_existingInspirationStyleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "inspiration_style_table(com.elrino.artimindchatbox.data.database.model.InspirationStyleEntity).\n"
                  + " Expected:\n" + _infoInspirationStyleTable + "\n"
                  + " Found:\n" + _existingInspirationStyleTable);
        }
        // isBannerCategory is an INTEGER column. Room stores booleans as integers, so this layout
        // must keep the INTEGER type to validate.
        final HashMap<String, TableInfo.Column> _columnsFashionCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsFashionCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFashionCategory.put("isBannerCategory", new TableInfo.Column("isBannerCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFashionCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFashionCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFashionCategory = new TableInfo("FashionCategory", _columnsFashionCategory, _foreignKeysFashionCategory, _indicesFashionCategory);
        final TableInfo _existingFashionCategory = TableInfo.read(db, "FashionCategory");
        if (!_infoFashionCategory.equals(_existingFashionCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "FashionCategory(com.elrino.artimindchatbox.data.database.model.FashionCategoryEntity).\n"
                  + " Expected:\n" + _infoFashionCategory + "\n"
                  + " Found:\n" + _existingFashionCategory);
        }
        // Here name, categoryId and positivePrompt are the only nullable columns, as in the CREATE
        // statement. Changing nullability in one place but not the other makes the check fail.
        final HashMap<String, TableInfo.Column> _columnsNotificationStyleEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsNotificationStyleEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("positivePrompt", new TableInfo.Column("positivePrompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("isSecretStyle", new TableInfo.Column("isSecretStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationStyleEntity.put("cmsStyleName", new TableInfo.Column("cmsStyleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationStyleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationStyleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationStyleEntity = new TableInfo("NotificationStyleEntity", _columnsNotificationStyleEntity, _foreignKeysNotificationStyleEntity, _indicesNotificationStyleEntity);
        final TableInfo _existingNotificationStyleEntity = TableInfo.read(db, "NotificationStyleEntity");
        if (!_infoNotificationStyleEntity.equals(_existingNotificationStyleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationStyleEntity(com.elrino.artimindchatbox.data.database.model.NotificationStyleEntity).\n"
                  + " Expected:\n" + _infoNotificationStyleEntity + "\n"
                  + " Found:\n" + _existingNotificationStyleEntity);
        }
        // This point is reached only when all ten tables matched exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f4ac4b08acfd923d434f5109e437475c", "b096f6077d7bf3796cbd23d13c3bb428");
    // The SQLite configuration carries the app context, the database file name from config, and
    // the RoomOpenHelper as the callback that receives the open, create and migrate events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_helper).build();
    final SupportSQLiteOpenHelper _helper2 = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper2;
  }

  @Override
  public void clearAllTables() {
    // This throws if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so either every table ends up empty or, if one
      // statement throws, none of the deletes stick.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ai_avatar_table`");
      _db.execSQL("DELETE FROM `advanced_settings_table`");
      _db.execSQL("DELETE FROM `history_prompt_table`");
      _db.execSQL("DELETE FROM `style_art_table`");
      _db.execSQL("DELETE FROM `category_art_table`");
      _db.execSQL("DELETE FROM `fashion_style_table`");
      _db.execSQL("DELETE FROM `inspiration_category_table`");
      _db.execSQL("DELETE FROM `inspiration_style_table`");
      _db.execSQL("DELETE FROM `FashionCategory`");
      _db.execSQL("DELETE FROM `NotificationStyleEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction. Without setTransactionSuccessful, ending it
      // rolls back. The checkpoint and VACUUM steps below also run after a failed delete.
      super.endTransaction();
      // The checkpoint is issued as a query, and its cursor is closed at once so it does not stay
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. In that case the file keeps its freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Only changes to the ten tables named here reach observers. A table left out of this list would
  // never notify them. Both maps are empty because there are no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_avatar_table","advanced_settings_table","history_prompt_table","style_art_table","category_art_table","fashion_style_table","inspiration_category_table","inspiration_style_table","FashionCategory","NotificationStyleEntity");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each class to the converter classes it needs, with each list taken from a static method
    // on a DAO or helper class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SchemaSpec.class, CategoryArtSchemaHelper.requiredConverters());
    _typeConvertersMap.put(StoreDao.class, InspirationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, CategoryArtDaoImpl.requiredConverters());
    _typeConvertersMap.put(RecordDao.class, StyleArtDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChangeDao.class, FashionStyleDaoImpl.requiredConverters());
    _typeConvertersMap.put(ListDao.class, NotificationStyleDaoImpl.requiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, because no auto-migration spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns a fixed-size list holding one new AppDatabaseMigration3To4 each call. Arrays.asList
    // does not allow adding or removing entries.
    return Arrays.asList(new Migration[]{new AppDatabaseMigration3To4()});
  }

  // Uses double-checked locking. The unlocked read returns the cached DAO after the first call.
  // Otherwise the method locks `this`, and since the other four getters lock the same object, only
  // one DAO is built at a time. Each DAO receives this database object.
  @Override
  public RecordDao getRecordDao() {
    if (advancedSettingsDao != null) {
      return advancedSettingsDao;
    } else {
      synchronized(this) {
        // A second null check is needed because two threads can both see null before either takes
        // the lock. Without it, the second thread would replace the first thread's DAO.
        if(advancedSettingsDao == null) {
          advancedSettingsDao = new StyleArtDaoImpl(this);
        }
        return advancedSettingsDao;
      }
    }
  }

  // Same pattern as getRecordDao, giving one CategoryArtDaoImpl per database object.
  @Override
  public ItemDao getItemDao() {
    if (inspirationCategoryDao != null) {
      return inspirationCategoryDao;
    } else {
      synchronized(this) {
        if(inspirationCategoryDao == null) {
          // As in getRecordDao, this line runs at most once for each database object.
          inspirationCategoryDao = new CategoryArtDaoImpl(this);
        }
        return inspirationCategoryDao;
      }
    }
  }

  // Same pattern as getRecordDao, giving one FashionStyleDaoImpl per database object.
  @Override
  public ChangeDao getChangeDao() {
    if (historyPromptDao != null) {
      return historyPromptDao;
    } else {
      synchronized(this) {
        if(historyPromptDao == null) {
          historyPromptDao = new FashionStyleDaoImpl(this);
        }
        return historyPromptDao;
      }
    }
  }

  // Same pattern as getRecordDao, giving one NotificationStyleDaoImpl per database object.
  @Override
  public ListDao getListDao() {
    if (styleArtDao != null) {
      return styleArtDao;
    } else {
      synchronized(this) {
        if(styleArtDao == null) {
          // After this assignment, every later call takes the unlocked path and returns the same
          // NotificationStyleDaoImpl.
          styleArtDao = new NotificationStyleDaoImpl(this);
        }
        return styleArtDao;
      }
    }
  }

  // Same pattern as getRecordDao, giving one InspirationDaoImpl per database object.
  @Override
  public StoreDao getStoreDao() {
    if (fashionCategoryDao != null) {
      return fashionCategoryDao;
    } else {
      synchronized(this) {
        if(fashionCategoryDao == null) {
          // The InspirationDaoImpl is built with this database, just like the other DAOs, and is
          // cached for all later calls.
          fashionCategoryDao = new InspirationDaoImpl(this);
        }
        return fashionCategoryDao;
      }
    }
  }
}
