/*
 * Holds the search text as LiveData; `setSearchText` sets it on the main thread, and observers of
 * `mSearchText` receive the latest value.
 */
package com.py.hichat.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchContactViewModel : ViewModel() {
    private val mutableSearchText= MutableLiveData<String>()
    val mSearchText:LiveData<String> = mutableSearchText

    fun setSearchText(text: String){
        mutableSearchText.value = text
    }


}
