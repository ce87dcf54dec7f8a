/*
 * Pairs a feature name resource id with whether free users get it.
 */
package app.feature

data class AppFeature(
    val nameRes: Int,
    val availableForFree: Boolean,
)
