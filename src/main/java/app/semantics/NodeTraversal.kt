package app.semantics

import T0.a_2
import b1.p_2
import b1.s_2
import o1.q_2

import kotlin.KotlinNothingValueException

private fun getChildren(node: p_2): List<p_2> =
    node.l(false, false, false)

fun p_2.getPointerInputHandler(): Function2<D0.g_2, ng.c_2<in D0.g_2>, Any?>? =
    b1.m_2.a(w(), b1.k_2.a.t())

/**
 * True only when the node has a pointer input handler and a progress value above zero; a missing
 * progress value counts as not positive.
 */
private fun hasPositiveValue(node: p_2): Boolean {
    val pointerInputHandler = node.getPointerInputHandler()
    val progressRangeInfo = b1.m_2.a(node.w(), s_2.a_5.G())
    return pointerInputHandler != null && progressRangeInfo != null &&
        progressRangeInfo.a().invoke().toFloat() > 0.0f
}

private fun shouldTraverse(node: p_2): Boolean {
    return !node.z() && !node.w().h(s_2.a_5.n())
}

// Depth-first walk; a node without a positive value is skipped and its children are queued instead.
internal fun traverseNodes(
    node: p_2,
    depth: Int = 0,
    action: (SemanticsChild) -> Unit
) {
    val stack = n0.b_2<p_2>(arrayOfNulls(16), 0)
    var pendingChildren = getChildren(node)
    outer@ while (true) {
        stack.d(stack.n(), pendingChildren)
        while (stack.q()) {
            val currentNode = stack.v(stack.n() - 1)
            // Nodes failing either check are dropped together with their whole subtree.
            if (shouldTraverse(currentNode) &&
                !currentNode.w().h(s_2.a_5.f())
            ) {
                val currentLayoutNode = currentNode.e()
                if (currentLayoutNode == null) {
                    a_2.c("Expected semantics node to have a coordinator.")
                    throw KotlinNothingValueException()
                }
                val inclusionReason = currentLayoutNode.Z0()
                val nodeInfo = q_2.a(U0.p_2.c(inclusionReason))
                // When j() holds, the node is skipped and its children are never visited.
                if (nodeInfo.j()) {
                    continue
                }
                if (hasPositiveValue(currentNode)) {
                    action(SemanticsChild(currentNode, depth + 1, nodeInfo, inclusionReason))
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
