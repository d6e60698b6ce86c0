/*
 * Holds an element and its waiting continuation at one position in the owner's buffer. clean
 * removes that entry under the owner's lock.
 */
package app.flow.internal

import app.coroutines.Cleanable
import app.coroutines.TaskContinuation
import kotlin.coroutines.Continuation

class BufferSlot(val owner: SlotBuffer, val index: Long, val element: Any?,
                 continuation: TaskContinuation
): Cleanable {


    val continuation: Continuation<*> = continuation

    override fun clean() {
        synchronized(owner) {
            // Clean only if it is still in the buffer
            if (index < owner.head()) return
            owner.buffer!!.apply {
                // The mask assumes a power-of-two size, so index 13 in a size-8 buffer maps to
                // slot 5. Any other occupant means the slot was reused.
                if (get(index.toInt() and (size - 1)) !== this@BufferSlot) return
                setBufferAt(this, index, Uninitialized)
            }
            owner.removeFirst()
        }
    }
}
