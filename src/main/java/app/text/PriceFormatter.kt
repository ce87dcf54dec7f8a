package app.text

import android.content.Context
import com.elrino.artimindchatbox.R

object PriceFormatter {
    /** A price with its billing period, e.g. "$23.99 / year". */
    fun format(context: Context, price: String, period: String): String {
        return context.getString(R.string.p7_price_per_period, price, period)
    }
}
