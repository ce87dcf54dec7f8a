package com.elrino.artimindchatbox.data

import com.elrino.artimindchatbox.data.dto.RemoteConfigStyleDto
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic list type for parsing remote style config JSON.
 */
class RemoteStyleListType : TypeToken<List<RemoteConfigStyleDto>>()
