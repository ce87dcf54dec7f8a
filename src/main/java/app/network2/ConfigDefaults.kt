/*
 * Groups thirteen plain values (four texts, four floats, four ints and one flag) with no
 * serialization annotations.
 */
package app.network2

data class ConfigDefaults(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
    val firstFloat: Float,
    val secondFloat: Float,
    val thirdFloat: Float,
    val fourthFloat: Float,
    val firstInt: Int,
    val secondInt: Int,
    val thirdInt: Int,
    val fourthInt: Int,
    val flag: Boolean,
    val fourthText: String
)
