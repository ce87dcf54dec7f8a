/*
 * Room migration from schema version 3 to 4 that creates seven tables: art styles and categories,
 * fashion styles and categories, inspiration categories and styles, and notification styles. Every
 * statement uses CREATE TABLE IF NOT EXISTS, so a table already present is left as is, and no
 * existing table or row is changed.
 */
package com.elrino.artimindchatbox.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabaseMigration3To4 extends Migration {
    public AppDatabaseMigration3To4() {
        // Room uses this migration to step a database from version 3 to version 4.
        super(3, 4);
    }

    @Override public void migrate(@NonNull SupportSQLiteDatabase database) {
        // style_art_table is the only table keyed by an autoincrementing integer; each of the
        // others uses a text id as its primary key.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `style_art_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `category_id` TEXT NOT NULL, `style_id` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `cms_style_name` TEXT NOT NULL, `secret_type` INTEGER NOT NULL, `premium_type` INTEGER NOT NULL)");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `category_art_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `fashion_style_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `subscription_type` TEXT NOT NULL, `thumbnails` TEXT NOT NULL, `description` TEXT NOT NULL, `gender` TEXT NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `inspiration_category_table` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `inspiration_style_table` (`id` TEXT NOT NULL, `category_id` TEXT NOT NULL, `name` TEXT NOT NULL, `textPositive` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FashionCategory` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isBannerCategory` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // name, categoryId and positivePrompt are the only nullable columns here. Room checks the
        // migrated schema against its entities, so these definitions must match exactly.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `NotificationStyleEntity` (`id` TEXT NOT NULL, `name` TEXT, `categoryId` TEXT, `thumbnails` TEXT NOT NULL, `type` TEXT NOT NULL, `positivePrompt` TEXT, `isSecretStyle` INTEGER NOT NULL, `cmsStyleName` TEXT NOT NULL, PRIMARY KEY(`id`))");
    }
}
