/*
 * Captures UploadAvatarErrorResponse as a Gson TypeToken, constructible only within this module.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.reflect.TypeToken
import com.norrinor.aperoavatar.model.UploadAvatarErrorResponse

class UploadAvatarErrorResponseTypeTokenAlt internal constructor() : TypeToken<UploadAvatarErrorResponse>()
