/*
 * Captures the generic type List<Int?>? so Gson can deserialize integer lists.
 */
package com.elrino.artimindchatbox.data.database.converter

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int?>?>()
