/*
 * Opens a contact's profile. onCreate reads the ContactItem, wires the avatar to
 * ContactInfoClickListener with code 0, and starts loadContactInfo for the item's contactId in the
 * lifecycle scope, so the load is dropped when the page goes away. Without an item in the intent,
 * nothing is loaded.
 */
package com.py.hichat.contacts

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.contacts.ContactInfoClickListener
import app.contacts.ContactNameListener
import app.contacts.EditContactNameFragment
import app.contacts.Screen
import app.contacts.loadContactInfo
import app.databinding.ItemCardBinding
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import kotlinx.coroutines.launch

/**
 * A contact's profile: the header shows the contact from the server (loadContactInfo), and
 * ContactInfoFragment below it holds the actions (chat, call, remark, mute, block, delete).
 * Started with the ContactItem under KEY_CONTACT_ITEM.
 */
class ActivityContactInfo : BaseActivity(), Screen, ContactNameListener {

    var binding: ItemCardBinding? = null
    var contactItem: ContactItem? = null
    var selectedContact: ContactItem? = null
    var isContact = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_info)
        @Suppress("DEPRECATION")
        contactItem = intent.getSerializableExtra("KEY_CONTACT_ITEM") as ContactItem?
        binding?.avatarImage?.setOnClickListener(ContactInfoClickListener(this, 0))
        contactItem?.let { lifecycleScope.launch { loadContactInfo(it.contactId) } }
    }

    fun updateBlockVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no space.
        binding?.thumbnailImage?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showRemarkDialog() {
        // The remark editor receives the contact under ARG_CONTACT; it is null when the page was
        // started without one.
        replaceFragment(EditContactNameFragment().apply {
            arguments = Bundle().apply { putSerializable("ARG_CONTACT", contactItem) }
        })
    }
}
