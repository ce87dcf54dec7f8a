/*
 * Turns a transition type string into a TransitionFilter and keeps each filter it builds, so later
 * requests for the same type get the same object. create looks the type up in a fixed table of
 * constructors, uses the crossfade entry when the type is not in the table, and builds a filter
 * only on the first request for that key. The cache outlives individual calls and is emptied only
 * by initialize. A new GL context therefore needs initialize before the next create, or create
 * keeps returning filters built under the earlier context.
 */
package transitions

import app.media3.ShaderAssets
import app.transition.masks.CannabisLeafTransition
import app.transition.masks.CircleTransition
import app.transition.masks.CircleCropTransition
import app.transition.masks.CircleOpenTransition
import app.transition.masks.DoomScreenTransition
import app.transition.masks.HeartTransition
import app.transition.masks.LumaTransition
import app.transition.masks.LuminanceMeltTransition
import app.transition.masks.PerlinTransition
import app.transition.masks.PinwheelTransition
import app.transition.masks.PolarFunctionTransition
import app.transition.masks.PolkaDotsCurtainTransition
import app.transition.masks.RandomNoiseTransition
import app.transition.masks.RandomSquaresTransition
import app.transition.masks.RotateTransition
import app.transition.masks.SquaresWireTransition
import app.transition.masks.StereoViewerTransition
import app.transition.masks.TvStaticTransition
import app.transition.masks.UndulatingBurnOutTransition
import app.transition.masks.WaterCropTransition
import app.transition.masks.WindTransition
import app.transition.masks.ZoomInCirclesTransition
import transition.TransitionConfig
import transition.TransitionFilter

/**
 * Gives the transition filter for a template's transition type, the name of its mask shader
 * (e.g. "wind"); an unknown or empty type gets a plain crossfade. One filter is kept per type,
 * since each holds a compiled program.
 */
object TransitionFactory {
    /**
     * Serves both as the fallback key and as the table key of the crossfade entry, so the fallback
     * always finds a maker.
     */
    private const val CROSSFADE = "crossfade"

    /**
     * Holds constructor references rather than instances, so nothing is built until create asks
     * for that type. Keys match exactly, so a type that differs only in case or spacing falls back
     * to crossfade.
     */
    private val makers: Map<String, () -> TransitionFilter> = mapOf(
        "cannabisleaf" to ::CannabisLeafTransition,
        "circle" to ::CircleTransition,
        "circle_crop" to ::CircleCropTransition,
        "circle_open" to ::CircleOpenTransition,
        "doom_screen" to ::DoomScreenTransition,
        "heart" to ::HeartTransition,
        "luma" to ::LumaTransition,
        "luminance_melt" to ::LuminanceMeltTransition,
        "perlin" to ::PerlinTransition,
        "pinwheel" to ::PinwheelTransition,
        "polar_function" to ::PolarFunctionTransition,
        "polka_dots_curtain" to ::PolkaDotsCurtainTransition,
        "random_noise" to ::RandomNoiseTransition,
        "random_squares" to ::RandomSquaresTransition,
        "rotate" to ::RotateTransition,
        "squares_wire" to ::SquaresWireTransition,
        "stereo_viewer" to ::StereoViewerTransition,
        "tv_static" to ::TvStaticTransition,
        "undulating_burn_out" to ::UndulatingBurnOutTransition,
        "water_crop" to ::WaterCropTransition,
        "wind" to ::WindTransition,
        "zoom_in_circles" to ::ZoomInCirclesTransition,
        CROSSFADE to { TransitionFilter(TransitionConfig(ShaderAssets.instance.readText("transition/crossfade.glsl"))) }
    )

    /**
     * Filters built so far, keyed by the resolved type, so every unknown type shares the crossfade
     * slot. It is a plain HashMap with no locking of its own.
     */
    private val filters = HashMap<String, TransitionFilter>()

    /**
     * Forgets the filters made so far: their programs belonged to the previous GL context.
     */
    fun initialize() {
        // After clearing, the next create for each type runs its maker again and caches the new
        // filter.
        filters.clear()
    }

    /**
     * For example, create("wind") builds a WindTransition once and returns that same object
     * afterwards. create("fade") and create("") both resolve to crossfade and share one filter.
     */
    fun create(type: String): TransitionFilter {
        // Resolving the key before the cache lookup keeps all unknown strings on the single
        // crossfade entry instead of giving each one its own cache slot.
        val key = if (makers.containsKey(type)) type else CROSSFADE
        // getValue cannot fail here, because key is either a table key or CROSSFADE, which is also
        // in the table.
        return filters.getOrPut(key) { makers.getValue(key).invoke() }
    }
}
