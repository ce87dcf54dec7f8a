/*
 * Gives Gson the full List<StyleModel?>? type for deserializing style model lists.
 */
package com.elrino.artimindchatbox.data.database.converter

import com.google.gson.reflect.TypeToken
import com.main.coreai.model.StyleModel

class StyleModelListTypeToken : TypeToken<List<StyleModel?>?>()
