/*
 * Broadcasts BooleanState values to java.util.Observable observers; publish calls setChanged first
 * because notifyObservers skips observables not marked as changed.
 */
package app.util5

import java.util.Observable

class ChatEventBus : Observable() {
    fun publish(data: BooleanState) {
        setChanged()
        notifyObservers(data)
    }

    companion object {
        @JvmField
        val INSTANCE: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, ObjectFactory.SHARED_FIRST)

        @JvmStatic
        fun getSingleton(): ChatEventBus = INSTANCE.value as ChatEventBus
    }
}
