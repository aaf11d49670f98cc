// Stands in for the CAS SDK's listener list (com.velvovik.sdk.base.CASEvent): a list of immutable nodes, so a listener
// may remove itself while the list is walked.
package com.velvovik.sdk.base

class CASEvent<T> {
    class Node<T>(val value: T, val next: Node<T>?)

    var root: Node<T>? = null
        private set

    fun add(value: T) {
        root = Node(value, root)
    }

    fun remove(value: T) {
        root = root.without(value)
    }

    fun clear() {
        root = null
    }

    private fun Node<T>?.without(value: T): Node<T>? =
        if (this == null) null else if (this.value == value) next else Node(this.value, next.without(value))
}
