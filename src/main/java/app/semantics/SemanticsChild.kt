package app.semantics

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.IntRect

/**
 * A node traverseNodes reports: how deep it lies and where it shows in the root.
 */
class SemanticsChild(
    val node: SemanticsNode,
    val depth: Int,
    val bounds: IntRect,
    val coordinates: LayoutCoordinates,
)
