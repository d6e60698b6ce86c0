/*
 * Each invoke builds a new object: kind 0 gives a ChatEventBus, 1 an EventPublisher, and any other
 * value a TreeSet.
 */
package app.util5

import java.util.TreeSet

class ObjectFactory private constructor(val kind: Int) : () -> Any {
    override fun invoke() = when (kind) {
        0 -> ChatEventBus()
        1 -> EventPublisher()
        else -> TreeSet<Any>()
    }

    companion object {
        /**
         * The constructor is private, so these three are the only factories.
         */
        val SHARED_FIRST = ObjectFactory(0)
        val SHARED_SECOND = ObjectFactory(1)
        val SHARED_THIRD = ObjectFactory(2)
    }
}
