package com.py.hichat.contacts

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.contacts.AddContactClickHandler
import app.contacts.EditorActionHandler
import app.contacts.searchContactResult
import app.databinding.UserProfileBinding
import com.journeyapps.barcodescanner.ScanIntentResult
import com.py.hichat.R
import kotlinx.coroutines.launch

/**
 * Add a contact by ID, username or e-mail: the search field's search key looks the person up, the
 * result row's add button sends the request. A scanned contact QR code (or KEY_USER_NAME from the
 * QR screen) searches its username.
 */
class ActivityAddContact : BaseActivity() {

    var binding: UserProfileBinding? = null

    val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val contents = ScanIntentResult.parseActivityResult(result.resultCode, result.data).contents
        // The code carries its parameters after '#', e.g. ".../fe/#/AddUser?username=u1".
        val username = contents?.let { Uri.parse(Uri.parse(it).fragment ?: "").getQueryParameter("username") }
        if (username != null) {
            binding?.commentEdit?.setText(username)
            searchContact(username)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_contact)
        binding?.shareButton?.setOnClickListener(AddContactClickHandler(this, 0))
        binding?.likeButton?.setOnClickListener(AddContactClickHandler(this, 1))
        binding?.moreButton?.setOnClickListener(AddContactClickHandler(this, 2))
        binding?.commentEdit?.setOnEditorActionListener(EditorActionHandler(this, 0))
        intent.getStringExtra("KEY_USER_NAME")?.let {
            binding?.commentEdit?.setText(it)
            searchContact(it)
        }
    }

    fun searchContact(s: String) {
        lifecycleScope.launch { searchContactResult(s.trim()) }
    }
}
