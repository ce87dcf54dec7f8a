package com.elrino.artimindchatbox.data.model

data class SubOnBoardConfig(
    val packageType: String?,
    val packageId: String?,
    val sale: Float,
) {
    /**
     * Matching ignores case, and a null packageType makes every pack check return false.
     */
    fun isLifetime(): Boolean = packageType.equals("lifetime", true)
    fun isMonthPack(): Boolean = packageType.equals("monthly", true)
    fun isWeekPack(): Boolean = packageType.equals("weekly", true)
    fun isYearPack(): Boolean = packageType.equals("yearly", true)
    fun isQuarterPack(): Boolean = packageType.equals("quarterly", true)

    /**
     * A sale counts only in the range (0, 100], so 0 or 120 is not a sale.
     */
    fun isSaleOff(): Boolean = sale > 0f && sale <= 100f
}
