/*
 * Lists the avatar modes, each with a numeric id, an enabled flag, title and content strings, and
 * a thumbnail.
 */
package com.elrino.artimindchatbox.data.model

import app.di.DrawableRes
import app.di.IdsMain

enum class AvatarType(
    val id: Int, val isEnable: Boolean, val title: Int, val content: Int, val thumb: Int
) {
    /**
     * Only this mode is created with isEnable set to true.
     */
    SINGLE(0, true, IdsMain.singleTitle, IdsMain.singleContent, DrawableRes.singleThumb),
    SEPARATE(1, false, IdsMain.separateTitle, IdsMain.separateContent, DrawableRes.separateThumb),
    DUO(2, false, IdsMain.duoTitle, IdsMain.duoContent, DrawableRes.duoThumb),
}
