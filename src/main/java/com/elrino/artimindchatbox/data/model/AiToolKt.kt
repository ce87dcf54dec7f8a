/*
 * Defines the AI tool type codes and builds the list of tool entries shown to the user. Each entry
 * pairs drawable and string references with one of these type codes, so code elsewhere can switch
 * on the code. The branch is picked by reading the US-region flag from the shared preferences
 * instance when the list is first initialised.
 */
@file:JvmName("AiToolKt")

package com.elrino.artimindchatbox.data.model

import com.elrino.artimindchatbox.utils.AppPreferences
import app.di.DrawableRes
import app.di.IdsMain

/**
 * Type codes are plain ints stored in AiTool.type, so each code must stay unique for any code that
 * switches on the type.
 */
const val TYPE_PHOTO_EXPAND = 1
const val TYPE_GENERATIVE_FILL = 3
const val TYPE_AI_ANIMATION = 4
const val TYPE_AI_ENHANCE = 5
const val TYPE_REMOVE_OBJ = 6

/**
 * As a top-level val, this is computed once, when this file's class first loads; changing the
 * region preference later does not rebuild the list.
 */
val listAiTool =
    if (AppPreferences.getInstance().isUsRegion) {
        // Order sets display order: photo expand first and marked hot, then enhance and remove
        // object, then two entries flagged as coming soon.
        listOf(
            AiTool(
                iconRes = DrawableRes.photoExpand,
                nameRes = IdsMain.photoExpandTitle,
                type = TYPE_PHOTO_EXPAND,
                isHot = true,
            ),
            AiTool(
                iconRes = DrawableRes.enhance,
                nameRes = IdsMain.enhanceTitle,
                type = TYPE_AI_ENHANCE,
            ),
            AiTool(
                iconRes = DrawableRes.removeObj,
                nameRes = IdsMain.removeObjTitle,
                type = TYPE_REMOVE_OBJ,
            ),

            AiTool(
                iconRes = DrawableRes.genFill,
                nameRes = IdsMain.genFillTitle,
                type = TYPE_GENERATIVE_FILL,
                isComingSoon = true,
            ),
            AiTool(
                iconRes = DrawableRes.animation,
                nameRes = IdsMain.animationTitle,
                type = TYPE_AI_ANIMATION,
                isComingSoon = true,
            ),
        )
    } else {
        // List used when the US-region flag is false, with the same order and the same flags on
        // each entry.
        listOf(
            AiTool(
                iconRes = DrawableRes.photoExpand,
                nameRes = IdsMain.photoExpandTitle,
                type = TYPE_PHOTO_EXPAND,
                isHot = true,
            ),
            AiTool(
                iconRes = DrawableRes.enhance,
                nameRes = IdsMain.enhanceTitle,
                type = TYPE_AI_ENHANCE,
            ),
            AiTool(
                iconRes = DrawableRes.removeObj,
                nameRes = IdsMain.removeObjTitle,
                type = TYPE_REMOVE_OBJ,
            ),

            AiTool(
                iconRes = DrawableRes.genFill,
                nameRes = IdsMain.genFillTitle,
                type = TYPE_GENERATIVE_FILL,
                isComingSoon = true,
            ),
            AiTool(
                iconRes = DrawableRes.animation,
                nameRes = IdsMain.animationTitle,
                type = TYPE_AI_ANIMATION,
                isComingSoon = true,
            ),
        )
    }
