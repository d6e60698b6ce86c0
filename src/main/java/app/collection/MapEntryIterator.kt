/*
 * Iterates a ContactHolder's entries by returning itself as each entry. The key, value, setValue,
 * equals and hashCode calls all read the container at the current index. An entry object is
 * therefore only valid until the next advance, and it cannot be used before the first next.
 */
package app.collection

class MapEntryIterator(private val container: ContactHolder
) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {

    /**
     * The bound is the last valid index, and index starts one before 0. For example, c = 2 gives
     * bound 1, so next yields 0 and then 1, and after that hasNext reports 1 < 1 as false.
     */
    private var size: Int = container.c - 1
    private var index: Int = -1
    private var hasEntry: Boolean = false

    override fun hasNext(): Boolean = index < size
    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) throw NoSuchElementException()
        index++
        hasEntry = true
        return this
    }

    override fun remove() {
        if (!hasEntry) throw IllegalStateException()
        container.h(index)
        // The index steps back and the bound shrinks after h, so the next call to next reads the
        // same position again.
        index--
        size--
        hasEntry = false
    }

    override val key: Any?
        get() {
            check(hasEntry) { "This container does not support retaining Map.Entry objects" }
            return container.f(index)
        }
    override val value: Any?
        get() {
            check(hasEntry) { "This container does not support retaining Map.Entry objects" }
            return container.j(index)
        }

    override fun setValue(newValue: Any?): Any? {
        check(hasEntry) { "This container does not support retaining Map.Entry objects" }
        return container.i(index, newValue)
    }

    override fun equals(other: Any?): Boolean {
        check(hasEntry) { "This container does not support retaining Map.Entry objects" }
        if (other !is Map.Entry<*, *>) return false
        return other.key == container.f(index) && other.value == container.j(index)
    }

    override fun hashCode(): Int {
        check(hasEntry) { "This container does not support retaining Map.Entry objects" }
        // A null key or value contributes 0, because Kotlin's hashCode on a nullable value returns
        // 0 for null.
        return container.f(index).hashCode() xor container.j(index).hashCode()
    }

    /**
     * This reads through the checked getters, so it throws before the first next and after a
     * remove.
     */
    override fun toString(): String = "$key=$value"
}
