/*
 * Builds two lists once, on first read, and shares them for the process: feature entries and
 * drawable ids for feature images. Each public getter reads its own lazy holder, so touching one
 * list does not build the other.
 */
package app.feature

import app.di.DrawableRes
import app.di.IdsMain

/**
 * Default lazy is synchronized, so concurrent first reads still build the list only once.
 */
private val featuresLazy = lazy { buildFeatures() }
private val featureResIdsLazy = lazy { buildFeatureResIds() }

val features: List<AppFeature>
    get() = featuresLazy.value

val featureResIds: List<Int>
    get() = featureResIdsLazy.value

private fun buildFeatures(): List<AppFeature> {
    // 4 free + 7 locked
    return buildList {
        add(AppFeature(IdsMain.freeFeature1, true))
        add(AppFeature(IdsMain.freeFeature2, true))
        add(AppFeature(IdsMain.freeFeature3, true))
        add(AppFeature(IdsMain.freeFeature4, true))

        add(AppFeature(IdsMain.premiumFeature1, false))
        add(AppFeature(IdsMain.premiumFeature2, false))
        add(AppFeature(IdsMain.premiumFeature3, false))
        add(AppFeature(IdsMain.premiumFeature4, false))
        add(AppFeature(IdsMain.premiumFeature5, false))
        add(AppFeature(IdsMain.premiumFeature6, false))
        add(AppFeature(IdsMain.premiumFeature7, false))
    }
}

private fun buildFeatureResIds(): List<Int> {
    // Holds three image ids in the order added.
    return buildList {
        add(DrawableRes.featureImage1)
        add(DrawableRes.featureImage2)
        add(DrawableRes.featureImage3)
    }
}
