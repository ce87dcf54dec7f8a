/*
 * Captures BaseAvatarErrorResponse as a Gson TypeToken, constructible only within this module.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.reflect.TypeToken
import com.norrinor.aperoavatar.model.BaseAvatarErrorResponse

class BaseAvatarErrorResponseTypeTokenAlt internal constructor() : TypeToken<BaseAvatarErrorResponse>()
