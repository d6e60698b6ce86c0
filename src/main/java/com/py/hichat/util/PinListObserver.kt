/*
 * Notifies registered observers that the pin list changed, passing a PinListStatus through one
 * lazily created shared Observable.
 */
package com.py.hichat.util

import java.util.Observable

class PinListObserver : Observable() {

    companion object {

        val instance by lazy { PinListObserver() }
    }

    fun notifyDataChange(data: PinListStatus) {
        setChanged()
        notifyObservers(data)
    }

    open class PinListStatus {
        var updated = false
    }
}
