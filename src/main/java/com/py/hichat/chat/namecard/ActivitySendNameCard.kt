/*
 * Shows a searchable list of contacts for sending a name card, backed by the contacts list handed
 * to SearchableListAdapter. onCreate reads the target chat ids and the broadcast flag from the
 * launching intent, then wires the search field and three click listeners, and finally starts
 * NameCardLoadCoroutine on a main-dispatcher scope. The listeners and the coroutine all receive
 * this activity, which gives them access to fields such as contacts, chatIds, contact and
 * isBroadcast.
 */
package com.py.hichat.chat.namecard

import namecard.NameCardClickListener
import namecard.NameCardLoadCoroutine
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.databinding.SearchInputBinding
import app.forward.SearchableListAdapter
import app.forward.SearchTextWatcher
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.AppUtils

class ActivitySendNameCard : BaseActivity() {
    lateinit var mBinding: SearchInputBinding
    lateinit var mNameCardContactListRecyclerViewAdapter: SearchableListAdapter
    val contacts = ArrayList<ContactItem>()
    val chatIds = ArrayList<String>()
    var contact: ContactItem? = null
    var isBroadcast = false

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_name_card)
        // The binding's views are asserted non-null with !!, so a layout that lacks resultList,
        // inputField, rightIcon, leftIcon or emptyText throws during onCreate.
        mBinding.resultList!!.layoutManager = LinearLayoutManager(this@ActivitySendNameCard)
        mNameCardContactListRecyclerViewAdapter = SearchableListAdapter(this@ActivitySendNameCard, contacts)
        mBinding.resultList!!.adapter = mNameCardContactListRecyclerViewAdapter

        val bundle = intent.extras
        if (bundle != null) {
            // Missing extras or a missing key leave chatIds empty; isBroadcast likewise defaults
            // to false.
            bundle.getStringArrayList("KEY_TO_CHAT_ID")?.let { chatIds.addAll(it) }
        }
        isBroadcast = bundle?.getBoolean("KEY_IS_BROADCAST") ?: false
        mBinding.inputField!!.addTextChangedListener(SearchTextWatcher(15, this@ActivitySendNameCard))
        mBinding.rightIcon!!.setOnClickListener(NameCardClickListener(this@ActivitySendNameCard, 0))
        mBinding.leftIcon!!.setOnClickListener(NameCardClickListener(this@ActivitySendNameCard, 1))
        mBinding.emptyText!!.setOnClickListener(NameCardClickListener(this@ActivitySendNameCard, 2))
        AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch(block = NameCardLoadCoroutine(this@ActivitySendNameCard))
    }

}
