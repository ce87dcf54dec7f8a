package com.elrino.artimindchatbox.data

import com.elrino.artimindchatbox.data.dto.StyleReminderDto
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic list type so Gson can parse style reminder JSON.
 */
class StyleReminderListType : TypeToken<List<StyleReminderDto>>()
