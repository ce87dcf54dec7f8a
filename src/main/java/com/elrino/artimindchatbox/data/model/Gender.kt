/*
 * Lists the two gender options, each with an id string, a name and an icon.
 */
package com.elrino.artimindchatbox.data.model

import app.di.DrawableRes
import app.di.IdsMain

enum class Gender(val genderId: String, val nameRes: Int, val iconRes: Int) {
    FEMALE("female", IdsMain.female, DrawableRes.femaleIcon),
    MALE("male", IdsMain.male, DrawableRes.maleIcon)
}
