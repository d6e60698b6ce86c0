/*
 * Walks a ContactHolder or BroadcastListener by position: type 0 or 1 reads a ContactHolder, and
 * any other type reads a BroadcastListener. The bound is fixed when the iterator is built and only
 * shrinks through remove, which must follow a next call.
 */
package app.collection

class ContainerIterator private constructor(
    private var size: Int, private val type: Int, private val container: Any?) : MutableIterator<Any?> {

    constructor(size: Int) : this(size, 0, null)
    constructor(container: BroadcastListener) : this(container.c, 2, container)
    constructor(container: ContactHolder, type: Int) : this(container.c, type, container)

    private var index: Int = 0
    /**
     * Set by next and cleared by remove, so a second remove in a row fails the check with
     * IllegalStateException.
     */
    private var ok: Boolean = false

    override fun hasNext(): Boolean = index < size
    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return valueAt(index++).also { ok = true }
    }

    @Suppress("UNCHECKED_CAST")
    private fun valueAt(index: Int): Any? = when (type) {
        0 -> (container as ContactHolder).f(index)// keys
        1 -> (container as ContactHolder).j(index)// values
        else -> (container as BroadcastListener).b[index]// elements
    }

    override fun remove() {
        check(ok) { "Call next() before removing an element." }
        // next has already moved index past the item it returned, so stepping back targets that
        // item. For example, with size 3, one next leaves index 1, and remove then deletes
        // position 0 and leaves index 0 and size 2.
        removeAt(--index)
        size--
        ok = false
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeAt(index: Int): Any? = when (type) {
        0, 1 -> (container as ContactHolder).h(index)// keys, values
        else -> (container as BroadcastListener).b(index)// elements
    }
}
