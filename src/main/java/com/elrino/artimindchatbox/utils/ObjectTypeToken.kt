/*
 * Subclassing TypeToken captures the nullable Any type for Gson deserialization.
 */
package com.elrino.artimindchatbox.utils

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any?>()
