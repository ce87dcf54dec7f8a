/*
 * Captures BaseAvatarErrorResponse as a Gson TypeToken so the full type is available when
 * deserializing.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.reflect.TypeToken
import com.norrinor.aperoavatar.model.BaseAvatarErrorResponse

class BaseAvatarErrorResponseTypeToken internal constructor() : TypeToken<BaseAvatarErrorResponse>()
