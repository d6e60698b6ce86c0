/*
 * Singleton Observable for pin list status; publish sets the changed flag, without which
 * notifyObservers does nothing.
 */
package app.util5

import com.py.hichat.util.PinListObserver
import java.util.Observable

class EventPublisher : Observable() {

    fun publish(data: PinListObserver.PinListStatus) {
        setChanged()
        notifyObservers(data)
    }

    companion object {
        val instance: EventPublisher by lazy { EventPublisher() }
    }
}
