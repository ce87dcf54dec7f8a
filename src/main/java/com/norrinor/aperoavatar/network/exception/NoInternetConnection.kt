/*
 * An IOException subtype for lost connectivity, whose default message is overridable.
 */
package com.norrinor.aperoavatar.network.exception

import androidx.annotation.Keep
import java.io.IOException

@Keep
class NoInternetConnection(override val message: String? = "No Internet Connection") : IOException()
