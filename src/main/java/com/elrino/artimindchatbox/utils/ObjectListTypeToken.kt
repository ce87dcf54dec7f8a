/*
 * Subclassing TypeToken captures List<Any>, letting Gson see the generic type despite erasure.
 */
package com.elrino.artimindchatbox.utils

import com.google.gson.reflect.TypeToken

internal class ObjectListTypeToken : TypeToken<List<Any>>()
