/*
 * Onboarding subscription config whose package flags compare packageType ignoring case.
 */
package com.elrino.artimindchatbox.data.model

data class SubOnBoardConfig(
    val packageType: String?,
    val packageId: String?,
    val sale: Float,
) {
    /**
     * A null packageType makes every flag false, while "Monthly" still counts as monthly.
     */
    val isLifetime: Boolean get() = packageType.equals("lifetime", true)
    val isMonthPack: Boolean get() = packageType.equals("monthly", true)
    val isWeekPack: Boolean get() = packageType.equals("weekly", true)
    val isYearPack: Boolean get() = packageType.equals("yearly", true)
    val isQuarterPack: Boolean get() = packageType.equals("quarterly", true)

    /**
     * Only a sale in (0, 100] counts: 0 gives false, 100 gives true and 150 gives false.
     */
    val isSaleOff: Boolean get() = sale > 0f && sale <= 100f
}
