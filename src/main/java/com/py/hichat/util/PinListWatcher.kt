/*
 * Observer base whose update does nothing; subclasses override it to handle pin list
 * notifications.
 */
package com.py.hichat.util

import java.util.Observable
import java.util.Observer

open class PinListWatcher : Observer {

    override fun update(observable: Observable?, data: Any?) {
    }
}
