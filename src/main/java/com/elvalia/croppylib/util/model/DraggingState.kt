/*
 * Models what a crop gesture is acting on: nothing, one edge, one corner or the whole bitmap.
 */
package com.elvalia.croppylib.util.model

sealed class DraggingState {
    object Idle : DraggingState()

    /**
     * The edge is a var, so the same state object can be retargeted in place.
     */
    data class DraggingEdge(
        var edge: Edge
    ) : DraggingState()

    data class DraggingCorner(
        var corner: Corner
    ) : DraggingState()

    object DraggingBitmap : DraggingState()
}
