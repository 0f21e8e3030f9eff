/*
 * Holds a coroutine context as a left-leaning chain of nodes, each pairing one Element with the
 * older context on its left. get and minusKey walk from the newest element toward the innermost
 * one and stop at the first node whose left is not a CombinedContext. fold visits the innermost
 * element first, while equals and hashCode do not depend on element order.
 */
package app.context

import java.io.Serializable

class CombinedContext(val element: Element, val left: CoroutineContext) :
    CoroutineContext, Serializable {

    // Equal when both chains have the same size and every element of this one is found in the other
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Counting starts at 2 because a node whose left is not combined already holds two
        // elements; for example, (C, (B, A)) counts 3.
        var size2 = 2
        var object1: CombinedContext = other
        while (true) {
            val str = object1.left
            object1 = (str as? CombinedContext) ?: break
            size2++
        }

        var size1 = 2
        var object2 = this
        while (true) {
            val left = object2.left
            object2 = (left as? CombinedContext) ?: break
            size1++
        }

        if (size1 == size2) {
            var iterator = this
            while (true) {
                // Each element is looked up in the other chain by key and must compare equal, so
                // order does not matter but contents must match exactly.
                if (other[iterator.element.key] != iterator.element) {
                    return false
                }
                val leftIterator = iterator.left
                if (leftIterator !is CombinedContext) {
                    // The innermost left is taken to be a single Element, which is checked last.
                    val element = leftIterator as Element
                    return other[element.key] == element
                }
                iterator = leftIterator
            }
        }
        return false
    }


    override fun get(key: Key): Element? {
        var combinedContext = this
        while (true) {
            // The newest element is asked first, so a key is found at the first node that holds
            // it.
            val element = combinedContext.element[key]
            if (element != null) return element
            val left = combinedContext.left
            if (left !is CombinedContext) return left[key]
            combinedContext = left
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, Fold.plusAccumulator)

    /**
     * Because this sums element hashes recursively, the result is the same for any order, which
     * keeps it consistent with the order-free equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: Key): CoroutineContext {
        val elementRef2 = element
        val element3 = elementRef2[key]
        // When this node holds the key it is dropped and the search stops, since a key is expected
        // to appear once in a chain.
        if (element3 != null) {
            return left
        }
        val left1 = left
        val right2 = left1.minusKey(key)
        return when {
            // Returning this when nothing was removed avoids allocating a new node, and callers
            // can detect no change by identity.
            right2 === left1 -> this
            // If removal leaves the left side empty, the lone element is returned instead of a
            // node with an empty left.
            right2 === EmptyCoroutineContext -> elementRef2
            else -> CombinedContext(elementRef2, right2)
        }
    }

    /**
     * The left side is folded first, so the operation sees the innermost, oldest element before
     * this node's element.
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation.invoke(left.fold(initial, operation), element)

    override fun toString(): String =
        "[" + fold("", Fold.toStringAccumulator) + "]"
}
