/*
 * Holds a trigger time of day as separate hour and minute integers.
 */
package com.elrino.artimindchatbox.data.dto

data class DailyTriggerNotiTimeDto(
    val hour: Int,
    val minute: Int
)
