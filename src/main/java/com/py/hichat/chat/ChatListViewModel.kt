/*
 * Holds chat-list state so that one screen can publish lists and flags that others observe. Each
 * value is kept in a private MutableLiveData, exposed read-only through a LiveData getter, and
 * changed only through its matching setter. The setters assign value, so they must be called on
 * the main thread. Observers receive the latest value when they subscribe, and a flag set to the
 * same Boolean twice is still sent to them both times.
 */
package com.py.hichat.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.py.hichat.models.GroupItem
import com.py.hichat.models.MaybeKnowItem
import com.py.hichat.websocket.response.RecentChatItem

/**
 * Recent chats are kept as separate all, contact, group and stranger lists, and each setter
 * replaces its whole list rather than merging into it.
 */
class ChatListViewModel : ViewModel() {
    /**
     * Every field starts with no value, so observers see nothing until the matching setter is
     * first called.
     */
    private val mutableReloadList = MutableLiveData<Boolean>()
    private val mutableAllChatList = MutableLiveData<ArrayList<RecentChatItem>>()
    private val mutableContactChatList = MutableLiveData<ArrayList<RecentChatItem>>()
    private val mutableGroupChatList = MutableLiveData<ArrayList<RecentChatItem>>()
    private val mutableStrangerChatList = MutableLiveData<ArrayList<RecentChatItem>>()
    private val mutableStrangerList = MutableLiveData<ArrayList<MaybeKnowItem>>()
    private val mutableReloadStrangerList = MutableLiveData<Boolean>()
    private val mutableGroupList = MutableLiveData<List<GroupItem>>()
    private val mutableHasMarketCode=MutableLiveData<Boolean>()

    val mReloadList: LiveData<Boolean>
        get() = mutableReloadList

    val mAllChatList: LiveData<ArrayList<RecentChatItem>>
        get() = mutableAllChatList

    val mContactChatList: LiveData<ArrayList<RecentChatItem>>
        get() = mutableContactChatList

    val mGroupChatList: LiveData<ArrayList<RecentChatItem>>
        get() = mutableGroupChatList

    val mStrangerChatList: LiveData<ArrayList<RecentChatItem>>
        get() = mutableStrangerChatList

    val mStrangerList: LiveData<ArrayList<MaybeKnowItem>>
        get() = mutableStrangerList


    val mReloadStrangerList: LiveData<Boolean>
        get() = mutableReloadStrangerList

    val mGroupList: LiveData<List<GroupItem>>
        get() = mutableGroupList

    val mHasMarketCode:LiveData<Boolean> get() = mutableHasMarketCode

    fun setAllChatList(item: ArrayList<RecentChatItem>) {
        // The caller's own list object is stored; changing that ArrayList later alters what
        // observers read without notifying them.
        mutableAllChatList.value = item
    }

    fun setContactChatList(item: ArrayList<RecentChatItem>) {
        mutableContactChatList.value = item
    }

    fun setGroupChatList(item: ArrayList<RecentChatItem>) {
        mutableGroupChatList.value = item
    }

    fun setStrangerChatList(item: ArrayList<RecentChatItem>) {
        mutableStrangerChatList.value = item
    }

    fun setStrangerList(item:ArrayList<MaybeKnowItem>) {
        mutableStrangerList.value = item
    }

    fun setGroupList(item: List<GroupItem>){
        mutableGroupList.value = item
    }

    fun setReloadList(isReload:Boolean) {
        // A reload flag carries a request rather than data, and observers run again on each
        // assignment, even when the value is the same.
        mutableReloadList.value = isReload
    }

    fun setReloadStrangerList(isReload:Boolean) {
        mutableReloadStrangerList.value = isReload
    }

    private val mutableSearchText = MutableLiveData<String>()
    val mSearchText: LiveData<String>
        get() = mutableSearchText
    fun setSearchText(text: String) {
        // The search string is stored as given, with no trimming or check for empty text.
        mutableSearchText.value = text
    }

    fun setHasMarketCode(hasMarketCode:Boolean){
        mutableHasMarketCode.value=hasMarketCode

    }


}
