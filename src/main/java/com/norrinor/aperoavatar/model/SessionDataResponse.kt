/*
 * Pairs one session record with its list of events, as decoded by Gson.
 */
package com.norrinor.aperoavatar.model

import androidx.annotation.Keep

@Keep
data class SessionDataResponse(
    val events: List<SessionDataEventResponse>,
    val session: SessionDataSessionResponse
)
