/*
 * Finds vertically scrollable semantics nodes beneath a root and reports each one to a callback
 * with its depth, rounded root bounds and layout coordinates. A node counts when it exposes a
 * scroll-by-offset action and its vertical axis range max is above zero. The walk uses an explicit
 * stack, and hidden, transparent, disabled or zero-size nodes are dropped together with their
 * subtrees. Each reported node is walked again by a recursive call with the depth one higher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.semantics

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.roundToIntRect

import kotlin.KotlinNothingValueException

private fun getChildren(node: SemanticsNode): List<SemanticsNode> =
    node.getChildren(false, false, false)

/**
 * Null when the node's own unmerged config has no ScrollByOffset action.
 */
fun SemanticsNode.getPointerInputHandler(): (suspend (Offset) -> Offset)? =
    unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset)

/**
 * For example, a list whose vertical range max is 0 yields false even when it has a scroll action.
 */
private fun hasPositiveValue(node: SemanticsNode): Boolean {
    val pointerInputHandler = node.getPointerInputHandler()
    val progressRangeInfo = node.unmergedConfig.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
    return pointerInputHandler != null && progressRangeInfo != null &&
        progressRangeInfo.maxValue.invoke().toFloat() > 0.0f
}

private fun shouldTraverse(node: SemanticsNode): Boolean {
    return !node.isTransparent && !node.unmergedConfig.contains(SemanticsProperties.InvisibleToUser)
}

// Depth-first walk; a node without a positive value is skipped and its children are queued instead.
internal fun traverseNodes(
    node: SemanticsNode,
    depth: Int = 0,
    action: (SemanticsChild) -> Unit
) {
    val stack = MutableVector<SemanticsNode>(arrayOfNulls(16), 0)
    var pendingChildren = getChildren(node)
    outer@ while (true) {
        // Children go on top and removal takes the last entry, so the last child is visited first,
        // before any older stack entries.
        stack.addAll(stack.size, pendingChildren)
        while (stack.isNotEmpty()) {
            val currentNode = stack.removeAt(stack.size - 1)
            if (shouldTraverse(currentNode) &&
                !currentNode.unmergedConfig.contains(SemanticsProperties.Disabled)
            ) {
                val currentLayoutNode = currentNode.findCoordinatorToGetBounds()
                if (currentLayoutNode == null) {
                    throwIllegalStateExceptionForNullCheck("Expected semantics node to have a coordinator.")
                    throw KotlinNothingValueException()
                }
                val inclusionReason = currentLayoutNode.coordinates
                val nodeInfo = inclusionReason.boundsInRoot().roundToIntRect()
                // When isEmpty holds, the node is skipped and its children are never visited.
                if (nodeInfo.isEmpty) {
                    continue
                }
                if (hasPositiveValue(currentNode)) {
                    action(SemanticsChild(currentNode, depth + 1, nodeInfo, inclusionReason))
                    // Depth rises only through this call, so scrollable nodes found under
                    // non-scrollable descendants share the caller's depth plus one.
                    traverseNodes(currentNode, depth + 1, action)
                } else {
                    pendingChildren = getChildren(currentNode)
                    continue@outer
                }
            }
        }
        return
    }
}
