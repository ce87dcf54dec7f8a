/*
 * Holds one Node reference and prints it inside a Removed[...] label.
 */
package channels

internal class Removed(@JvmField val node: Node) {
    override fun toString(): String {
        return "Removed[$node]"
    }
}
