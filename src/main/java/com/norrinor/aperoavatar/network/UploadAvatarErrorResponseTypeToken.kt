/*
 * Captures UploadAvatarErrorResponse as a Gson TypeToken for deserializing upload error bodies.
 */
package com.norrinor.aperoavatar.network

import com.google.gson.reflect.TypeToken
import com.norrinor.aperoavatar.model.UploadAvatarErrorResponse

class UploadAvatarErrorResponseTypeToken internal constructor() : TypeToken<UploadAvatarErrorResponse>()
