package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One style of a category, as stored in style_art_table; id 0 lets the database pick the id.
 */
@Entity(tableName = "style_art_table")
data class StyleArt(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    @ColumnInfo(name = "category_id") val categoryId: String,
    @ColumnInfo(name = "style_id") val styleId: String,
    val thumbnails: Map<String, String>,
    @ColumnInfo(name = "cms_style_name") val cmsStyleName: String,
    @get:JvmName("isSecretType")
    @ColumnInfo(name = "secret_type") val secretType: Boolean,
    @get:JvmName("isPremiumType")
    @ColumnInfo(name = "premium_type") val premiumType: Boolean
)
