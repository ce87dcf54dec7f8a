/*
 * Captures MutableList<Any?>? as a runtime Type for Gson's generic-aware deserialization.
 */
package com.elrino.artimindchatbox.data.database.converter

import com.google.gson.reflect.TypeToken

class ObjectListTypeToken : TypeToken<MutableList<Any?>?>()
