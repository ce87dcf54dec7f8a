/*
 * Callback interface taking a nullable com.facebook.h_2 result.
 */
package app.login

interface FacebookCallback {
    fun onResult(result: com.facebook.h_2?)
}
