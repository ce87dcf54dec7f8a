/*
 * Captures BaseAvatarErrorResponse as a Gson TypeToken; the internal constructor keeps instances
 * inside this module.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.reflect.TypeToken
import com.norrinor.aperoavatar.model.BaseAvatarErrorResponse

class BaseAvatarErrorResponseTypeTokenSecondary internal constructor() : TypeToken<BaseAvatarErrorResponse>()
