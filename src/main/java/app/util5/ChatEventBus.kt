package app.util5

import app.chatmessage.ChatMessageHelper
import java.util.Observable

class ChatEventBus : Observable() {
    fun publish(data: BooleanState) {
        // Observable notifies observers only after setChanged, so without it publish delivers
        // nothing.
        setChanged()
        notifyObservers(data)
    }

    companion object {
        @JvmField
        val INSTANCE: Lc.j = ChatMessageHelper.createUnsafeLazy(ObjectFactory2.SHARED_FIRST)
    }
}
