/*
 * Broadcasts group member list changes, carried as a GroupMemberListStatus, to registered
 * java.util.Observer instances through one lazily created shared Observable.
 */
package com.py.hichat.util

import java.util.Observable

class GroupMemberListObserver : Observable() {

    companion object {

        val instance by lazy { GroupMemberListObserver() }
    }

    fun notifyDataChange(data: GroupMemberListStatus) {
        setChanged()
        notifyObservers(data)
    }

    open class GroupMemberListStatus {
        var hasChange = false
    }
}
