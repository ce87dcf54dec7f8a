/*
 * Holds a named size with an optional drawable icon and compares by value. Two instances are equal
 * when name, size and icon id all match, and hashCode mixes the same three fields, treating a null
 * icon as 0.
 */
package app.model

import android.util.Size
import androidx.annotation.DrawableRes

class ExpandRatio(
    val displayName:String,
    val size:Size,
    @DrawableRes val iconRes:Int?,
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandRatio) return false

        if (displayName != other.displayName) return false
        if (size != other.size) return false
        if (iconRes != other.iconRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayName.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + (iconRes ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExpandRatio(displayName=$displayName, size=$size, iconRes=$iconRes)"
    }

}
