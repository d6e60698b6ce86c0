/*
 * Keeps a reload flag in LiveData; a caller sets it and observers of mReloadContactList react to
 * each new value.
 */
package com.py.hichat.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactListViewModel : ViewModel() {

    private val mutableReloadContactList = MutableLiveData<Boolean>()
    val mReloadContactList: LiveData<Boolean> get() = mutableReloadContactList

    fun setReloadList(isReload: Boolean) {
        // Setting value directly must happen on the main thread.
        mutableReloadContactList.value = isReload
    }
}
