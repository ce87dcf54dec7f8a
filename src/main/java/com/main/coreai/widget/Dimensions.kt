package com.main.coreai.widget

import android.content.res.Resources
import kotlin.math.roundToInt

/** dp to whole pixels on this device's screen. */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
