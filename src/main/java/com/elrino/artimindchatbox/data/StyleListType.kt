package com.elrino.artimindchatbox.data

import com.google.gson.reflect.TypeToken
import com.main.coreai.model.Style

/**
 * Keeps the generic ArrayList type so Gson can parse banner style JSON.
 */
class StyleListType : TypeToken<ArrayList<Style>>()
