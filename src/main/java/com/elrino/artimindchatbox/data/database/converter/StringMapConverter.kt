/*
 * Converts a String map to JSON text and back with Gson, using the nested token's Type so
 * deserialize yields a typed map.
 */
package com.elrino.artimindchatbox.data.database.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringMapConverter {
    class StringMapTypeToken : TypeToken<Map<String, String>>()

    fun serialize(value: Map<String, String>): String {
        return Gson().toJson(value)
    }

    fun deserialize(value: String): Map<String, String> {
        return Gson().fromJson(value, StringMapTypeToken().type)
    }
}
