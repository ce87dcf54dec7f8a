/*
 * Wraps one value of any type in a private read-only field.
 */
package app.util

class Holder<T>(private val value: T)
