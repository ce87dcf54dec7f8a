package helper

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.TemplateItem

object RemoteItemsRepo {
    /**
     * The template list shipped with the app as a raw JSON resource, the copy used while no list
     * has come from the remote config.
     */
    suspend fun fetchRemoteItems(context: Context, rawRes: Int): ArrayList<TemplateItem?> {
        return withContext(Dispatchers.IO) {
            val json = context.resources.openRawResource(rawRes).bufferedReader().use { it.readText() }
            val type = object : TypeToken<ArrayList<TemplateItem?>>() {}.type
            Gson().fromJson<ArrayList<TemplateItem?>>(json, type) ?: arrayListOf()
        }
    }
}
