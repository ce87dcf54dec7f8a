package ads

import android.content.Context
import com.main.coreai.utils.NetworkUtil

/** Whether an ad can be offered here at all: ads load only over a connection. */
object AdGate {
    fun isAvailable(context: Context): Boolean = NetworkUtil.isNetworkAvailable(context)
}
