/*
 * Masks a value as five asterisks plus its last three characters when longer than three, e.g.
 * "1234567" becomes "*****567".
 */
package util.mask

object MaskUtils {

    fun maskValue(value: String?): String {

        var mask = "*****"

        if (value != null && value.length > 3 ) {
            mask += value.substring(value.length - 3 )
        }

        return mask
    }
}
