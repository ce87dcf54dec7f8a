/*
 * Captures the generic Result type so Gson can deserialize error bodies into Result.
 */
package com.elrino.integrity

import com.elrino.integrity.model.Result
import com.google.gson.reflect.TypeToken

class ResultTypeToken : TypeToken<Result>()
