package com.elrino.artimindchatbox.data

import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic list type so Gson can parse daily notification JSON.
 */
class DailyNotificationListType : TypeToken<List<DailyNotificationContentDto>>()
