/*
 * Handles clicks on the contact-info screen by branching on an integer action fixed at
 * construction. Each action either opens another activity with a Bundle built from the owner
 * fragment's contact, calls into the hosting activity, or runs a network request. The add, block
 * and unblock requests follow one pattern: show the owner's progress dialog, call the API client
 * on the IO dispatcher, then back on the main thread check that the fragment is still added before
 * dismissing the dialog and reporting the parsed result. Actions 13, 14 and 15 only ask for
 * confirmation, and attach a new instance of this listener with action 6, 7 or 2 to the confirm
 * button, so the real step runs only after that second click.
 */
package app.contacts

import android.view.View
import androidx.core.os.bundleOf
import app.chat.joinGroupChat
import app.util2.AppUtils
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.pictures.ActivityPictureList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The owner supplies the contact, the hosting activity (listener) and the dialog and toast
 * helpers. Any action value not matched below, including negatives and values above 15, falls into
 * the else branch.
 */
class ContactInfoFragmentClickListener(val owner: ContactInfoFragment, val action:Int) : View.OnClickListener {
    override fun onClick(view: View?) {

                // Every branch reads owner.mContact, so it must be set before any click arrives.
                when (action) {
                    0 -> {
                        val bundle = bundleOf(
                            Pair("KEY_CONTACT", owner.mContact.contactId),
                            Pair("KEY_CONTACT_NAME", owner.mContact.name),
                            Pair("KEY_CONTACT_IS_BLOCK", owner.mContact.isBlock),
                            Pair("KEY_CONTACT_IS_CUSTOMER_SERVICE", owner.mContact.isCustomerService)
                        )
                        val icon = owner.mContact.icon
                        // The icon key is added only when an icon exists, so the chat page finds
                        // the key absent rather than holding a null value.
                        if (icon!=null){
                            bundle.putString("KEY_CONTACT_ICON", icon)
                        }
                        ChatUtils.startActivityWithExtras(owner.requireContext(), ActivityChatPage::class.java, bundle)
                    }
                    1 -> owner.listener?.let {
                        // Removes every ".0" substring from the id, so "123.0" becomes "123". The
                        // cast requires the listener to be an ActivityContactInfo.
                        val id = owner.mContact.contactId.replace(".0", "")
                        (it as ActivityContactInfo).joinGroupChat(id, true, false, "")
                    }
                    2 -> {
                        //addContact
                        owner.showProgressDialog()
                        // The coroutine starts on the main thread. withContext moves only the
                        // network call to the IO dispatcher and resumes on the main thread with
                        // the returned string.
                        MainScope().launch {
                            val json = withContext(Dispatchers.IO) {
                                AppGlobals.apiClient.addContact(owner.mContact.contactId)
                            }
                            // The fragment may be detached while the request runs. getString and
                            // the dialogs need an attached fragment, so in that case the whole
                            // result is dropped, including dismissing the progress dialog.
                            if (owner.isAdded) {
                                owner.dismissDialog()
                                // An empty response string is treated as a system error and never
                                // parsed.
                                if (json.isNotEmpty()) {
                                    val resultBean = AppUtils.parseJson(ResponseBean::class.java, json)
                                    // A code of 200 counts as success, and 401 closes the hosting
                                    // activity. Any other code is reported through the message
                                    // resource carried in strRes.
                                    if (resultBean.code == 200) {
                                        // Marks the hosting activity as already having this
                                        // contact and shows its timeText. If binding is null, the
                                        // safe call skips showing it.
                                        owner.listener?.let { (it as ActivityContactInfo).isContact = true
                                            it.binding?.timeText?.visibility = View.VISIBLE
                                        }
                                          ContactInfoFragment.showConfirmDialog(owner, R.string.add_contact_successfully)
                                    } else if (resultBean.code == 401) {
                                        owner.listener?.finish()
                                    } else {
                                        // For adding a contact, errors appear as a toast. The
                                        // block and unblock branches show the same message in a
                                        // message dialog instead.
                                        val error = owner.getString(resultBean.strRes)
                                        owner.showToast(error)
                                    }
                                } else {
                                    val error = owner.getString(R.string.err_system)
                                    owner.showToast(error)
                                }
                            }
                        }
                    }
                    3 -> owner.listener?.onBackPressed()
                    // Action 4 passes false and action 5 passes true to the owner's setGroupMute.
                    4 -> owner.setGroupMute(false)
                    5 -> owner.setGroupMute(true)
                    6 -> {
                        //block contact
                        owner.showProgressDialog()
                        MainScope().launch {
                            val json = withContext(Dispatchers.IO) {
                                AppGlobals.apiClient.addBlock(owner.mContact.contactId)
                            }
                            if (owner.isAdded) {
                                owner.dismissDialog()
                                if (json.isNotEmpty()) {
                                    val resultBean = AppUtils.parseJson(ResponseBean::class.java, json)
                                    if (resultBean.code == 200) {
                                        // Only the activity's contactItem is updated here.
                                        // owner.mContact keeps its old isBlock value, which the
                                        // chat-page bundles still read.
                                        owner.listener?.let { (it as ActivityContactInfo).contactItem?.isBlock =
                                            true}
                                        ContactInfoFragment.showActionDialog(owner, R.string.block_contact_successful)
                                    } else if (resultBean.code == 401) {
                                        owner.listener?.finish()
                                    } else {
                                        val error = owner.getString(resultBean.strRes)
                                        owner.showMessageDialog(error)
                                    }
                                } else {
                                    val error = owner.getString(R.string.err_system)
                                    owner.showToast(error)
                                }
                            }
                        }
                    }
                    7 -> {
                        //remove contact
                        owner.showProgressDialog()
                        MainScope().launch {
                            // deleteContactCoroutine handles the request and its result. The
                            // progress dialog is shown before the launch, and dismissing it is
                            // left to that method.
                            owner.deleteContactCoroutine()
                        }
                    }
                    8 -> owner.listener?.let {
                        (it as ActivityContactInfo).finish()
                    }
                    9 -> owner.listener?.let  {
                        (it as ActivityContactInfo).showRemarkDialog()
                    }
                    10 ->  {

                        // Same bundle as action 0, plus an edit-background flag that is always
                        // true and the contact's two-way flag.
                        val bundle = bundleOf(
                            Pair("KEY_CONTACT", owner.mContact.contactId),
                            Pair("KEY_CONTACT_NAME", owner.mContact.name),
                            Pair("KEY_CONTACT_IS_BLOCK", owner.mContact.isBlock),
                            Pair("KEY_CONTACT_IS_CUSTOMER_SERVICE", owner.mContact.isCustomerService),
                            Pair("KEY_CONTACT_IS_SHOW_EDIT_BACKGROUND", true),
                            Pair("KEY_CONTACT_IS_TWO_WAY_CONTACT", owner.mContact.isTwoWayContact)
                        )
                        val icon = owner.mContact.icon
                        if (icon!=null){
                            bundle.putString("KEY_CONTACT_ICON", icon)
                        }
                        ChatUtils.startActivityWithExtras(owner.requireContext(), ActivityChatPage::class.java, bundle)
                    }
                    11 -> {
                        val context = owner.requireContext()
                        // The picture list receives the contact id with a "u" prefix, so id "42"
                        // is passed as "u42", and a group flag of false.
                        val bundle = bundleOf(
                            Pair("KEY_CONTACT_ID", String.format("%s%s",
                                "u",
                                owner.mContact.contactId
                            )),
                            Pair(
                                "KEY_DISPLAY_NAME",
                                owner.mContact.name
                            ), Pair("KEY_IS_GROUP", false)
                        )
                        ChatUtils.startActivityWithExtras(context, ActivityPictureList::class.java, bundle)
                    }
                    12 -> {
                        //unblock contact
                        owner.showProgressDialog()
                        MainScope().launch {
                            val json = withContext(Dispatchers.IO) {
                                // deleteBlocks takes a list, so the single contact id is wrapped
                                // in a one-element ArrayList.
                                val arrayList = ArrayList<String>()
                                arrayList.add(owner.mContact.contactId)
                                AppGlobals.apiClient.deleteBlocks(arrayList)
                            }
                            if (owner.isAdded) {
                                owner.dismissDialog()
                                if (json.isNotEmpty()) {
                                    val resultBean = AppUtils.parseJson(ResponseBean::class.java, json)
                                    if (resultBean.code == 200) {
                                        owner.listener?.let { (it as ActivityContactInfo).contactItem?.isBlock =
                                            false}
                                        ContactInfoFragment.showConfirmDialog(owner, R.string.unblock_contact_successful)
                                    } else if (resultBean.code == 401) {
                                        owner.listener?.finish()
                                    } else {
                                        val error = owner.getString(resultBean.strRes)
                                        owner.showMessageDialog(error)
                                    }
                                } else {
                                    val error = owner.getString(R.string.err_system)
                                    owner.showToast(error)
                                }
                            }
                        }
                    }
                    13 -> {
                        //block contact
                        val dialog = DialogBuilder(owner.requireActivity())
                        dialog.iconType = 1
                        // The contact's name is inserted into the format string resource to build
                        // the title.
                        dialog.title = String.format(owner.getString(R.string.contact_block_format), owner.mContact.name)
                        dialog.message = owner.getString(R.string.block_contact_ask_detail)
                        // Passing null attaches no action of this class to the cancel button.
                        dialog.setNegativeButton(R.string.cancel, null)
                        // Confirming runs action 6, which sends the block request.
                        dialog.setPositiveButton(
                            R.string.confirm,
                            ContactInfoFragmentClickListener(owner,6)
                        )
                        dialog.show()
                    }
                    14 -> {
                        //button remove contact
                        val dialog = DialogBuilder(owner.requireActivity())
                        dialog.iconType = 1
                        dialog.title = String.format(owner.getString(R.string.contact_delete_format), owner.mContact.name)
                        dialog.message = owner.getString(R.string.remove_contact_ask_detail)
                        dialog.setNegativeButton(R.string.cancel, null)
                        // Confirming runs action 7, which shows the progress dialog and deletes
                        // the contact.
                        dialog.setPositiveButton(
                            R.string.confirm,
                            ContactInfoFragmentClickListener(owner,7)
                        )
                        dialog.show()
                    }
                    15 -> {
                        //add contact
                        val dialog = DialogBuilder(owner.requireActivity())
                        dialog.iconType = 1
                        dialog.title = String.format(owner.getString(R.string.contacts_add_confirm), owner.mContact.name)
                        dialog.setNegativeButton(R.string.cancel, null)
                        // Confirming runs action 2, which sends the add-contact request.
                        dialog.setPositiveButton(
                            R.string.confirm,
                            ContactInfoFragmentClickListener(owner,2)
                        )
                        dialog.show()
                    }
                    else -> owner.listener?.let {
                        val id = owner.mContact.contactId.replace(".0", "")
                        (it as ActivityContactInfo).joinGroupChat(id, false, false, "")
                    }
                }
            }
    }
