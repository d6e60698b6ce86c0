/*
 * Drives the enabled or visible state of controls on many screens, and live list filtering, from
 * whatever is typed into an attached text field. The integer kind picks one branch, and that
 * branch casts target to one specific screen class, so a kind paired with a target of another
 * class throws ClassCastException when the text first changes. Most button branches read their
 * fields from the screen's binding rather than from the edited text, so one instance can be
 * attached to every field of a form. The list-filter branches rebuild the adapter's list in place
 * from its originalList each time. For those branches, originalList must hold the full data set
 * and list is what is displayed.
 */
package feedback

import app.forward.list
import app.forward.originalList
import app.forward.filterContacts
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.audio.ChatHelper
import app.broadcast.ContactSelectFragment
import app.broadcast.GroupInviteFragment
import app.chat.GroupMemberFragment
import app.chat.RecentChatFragment
import app.notify.settings.ContactListFragment
import app.notify.settings.GroupListFragment
import app.profile.EditNameFragment
import app.register.CountryPickerFragment
import app.register.ForgetPasswordFragment
import app.register.RegisterFragment
import app.register.RegisterFormFragment
import app.settings.pwd.BioSettingFragment
import app.settings.pwd.PinFragment
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.feedback.ActivityFeedbackAdd
import com.py.hichat.live.NewLiveScheduleActivity
import com.py.hichat.login.ActivityLogin
import com.py.hichat.login.ActivityUnlockAccount
import com.py.hichat.models.ContactItem
import com.py.hichat.models.CountryItem
import com.py.hichat.models.GroupItem
import com.py.hichat.settings.del_acc.ActivityDelAccount
import com.py.hichat.settings.info.ActivityEditInfo
import com.py.hichat.settings.streamer.ActivityStreamerSetting
import java.util.Locale

/**
 * Text watcher shared by several screens; [kind] selects the behaviour applied to [target].
 */
class SwitchTextWatcher(
    val kind: Int,
    val target: Any
) : TextWatcher {

    /**
     * Kinds 0 to 18 each have their own branch, and any other value falls to the final branch,
     * which treats target as a RecentChatFragment.
     */
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val input = target as ActivityFeedbackAdd
                val trimmed = s.toString().trim()
                // Submit is enabled only when the trimmed text is non-empty and an option has been
                // chosen. For example, "  " with option 2 selected, or "ok" with selectedOption
                // -1, both leave it disabled.
                if (trimmed.isNotEmpty()) {
                    val enabled = input.selectedOption > -1
                    input.binding.submitButton.isEnabled = enabled
                } else {
                    input.binding.submitButton.isEnabled = false
                }
                val maxLimit = input.maxLength
                val formatStr = input.getString(R.string.feedback_content_count_format)
                // The remaining count uses the untrimmed length. With maxLength 500 and the text
                // "hi " the counter shows 497, and it goes negative if the field allows more than
                // maxLength characters.
                input.binding.countText.text = String.format(formatStr, maxLimit - s.toString().length)
            }
            1 -> {
                val scheduleModel = (target as NewLiveScheduleActivity).viewModel
                val text = s.toString().trim()
                // Only the trimmed text is handed to the view model. Any search that follows from
                // searchKey happens there.
                scheduleModel.searchKey = text
            }
            2 -> {
                val unlock = target as ActivityUnlockAccount
                val pinButton = unlock.mBinding.titleView
                // The edited text s is not consulted. The button needs editField to pass
                // areAllNonEmpty and to hold at least 6 characters, so "12345" keeps it disabled
                // and "123456" enables it.
                val enabled = unlock.areAllNonEmpty(unlock.mBinding.editField.text) &&
                    unlock.mBinding.editField.text.toString().length >= 6
                pinButton.isEnabled = enabled
            }
            3 -> {
                // A null Editable leaves the country screen untouched.
                if (s != null) {
                    val emptyFlag = s.isBlank()
                    val selector = target as CountryPickerFragment
                    // For blank input the send button is hidden and the full country list is
                    // restored by copying originalList back into list.
                    if (emptyFlag) {
                        selector.mBinding.sendButton.visibility = View.GONE
                        selector.mCountryListRecyclerViewAdapter.list.apply { 
                            clear()
                            addAll(selector.mCountryListRecyclerViewAdapter.originalList)
                        }
                        selector.mCountryListRecyclerViewAdapter.notifyDataSetChanged()
                    } else {
                        selector.mBinding.sendButton.visibility = View.VISIBLE
                        val adapter = selector.mCountryListRecyclerViewAdapter
                        // The keyword is lowercased but not trimmed. An item matches when its code
                        // or its name contains the keyword.
                        val keyword = s.toString().lowercase()
                        val filtered = ArrayList<CountryItem>()
                        for (index in adapter.originalList.indices) {
                            val countryCode = (adapter.originalList[index] as CountryItem)
                                .countryCode.lowercase()
                            val matches = countryCode.contains(keyword) ||
                                (adapter.originalList[index] as CountryItem)
                                    .countryName.lowercase().contains(keyword)
                            // Entries coded "other" are skipped here so they are not added twice.
                            // The block below adds them whatever the keyword, at their original
                            // position. With originalList [FR France, OTHER, DE Germany] and
                            // keyword "fr", the result is [FR France, OTHER].
                            if (matches && (adapter.originalList[index] as CountryItem)
                                    .countryCode.lowercase() != "other"
                            ) {
                                filtered.add(adapter.originalList[index] as CountryItem)
                            }

                            // "other" is always listed, whatever the keyword
                            if ((adapter.originalList[index] as CountryItem)
                                .countryCode.lowercase() == "other"
                            ) {
                                filtered.add(adapter.originalList[index] as CountryItem)
                            }
                        }
                        ChatHelper.logListSize("searchContact", filtered)
                        // The adapter's existing list is cleared and refilled in place rather than
                        // replaced, and notifyDataSetChanged then redraws every row.
                        adapter.list.apply { 
                            clear()
                            addAll(filtered)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            4 -> {
                val recover = target as ForgetPasswordFragment
                val recoveryBtn = recover.mBinding.titleView
                // In phone mode the phone field is required, otherwise the name field is. Email,
                // password and address are required in both modes.
                val primaryInput = if (recover.isByPhone) recover.mBinding.phoneEdit
                else recover.mBinding.nameEdit
                val addressInput = recover.mBinding.addressEdit
                // All four fields must be non-empty, and email and password must each hold at
                // least 4 characters. The Kotlin && at the start of the next lines continues this
                // same expression.
                recoveryBtn.isEnabled = recover.areNotEmpty(
                    primaryInput.text, 
                    recover.mBinding.emailEdit.text, 
                    recover.mBinding.passwordEdit.text, 
                    addressInput.text
                ) && recover.mBinding.emailEdit.text.toString().length >= 4 
                && recover.mBinding.passwordEdit.text.toString().length >= 4
            }
            5 -> {
                val registerForm = target as RegisterFragment
                val rootBtn = registerForm.binding.firstLabelView
                
                // Both modes require the phone field. Phone mode pairs it with the email field and
                // the other mode pairs it with the name field.
                if (registerForm.isByPhone) {
                    val emailField = registerForm.binding.emailEditText
                    val phoneField = registerForm.binding.phoneEditText
                    rootBtn.isEnabled = registerForm.areNotEmpty(emailField.text, phoneField.text)
                } else {
                    val nameField = registerForm.binding.nameEditText
                    val phoneField = registerForm.binding.phoneEditText
                    rootBtn.isEnabled = registerForm.areNotEmpty(nameField.text, phoneField.text)
                }
            }
            6 -> {
                val registerDetails = target as RegisterFormFragment
                val signUpBtn = registerDetails.binding.textView
                // The listener's flag, read through a cast to ActivityLogin, decides whether the
                // bio field or the name field is the first required input.
                val bioOrName = if ((registerDetails.listener as ActivityLogin?)?.flag!!) registerDetails.binding.bioField else
                    registerDetails.binding.nameField
                // All five fields must be non-empty, and email needs at least 5 characters while
                // address and city need at least 4. Phone and the bio or name field have no
                // minimum length beyond being non-empty.
                signUpBtn.isEnabled = registerDetails.areNotEmpty(
                    bioOrName.text,
                    registerDetails.binding.addressField.text, 
                    registerDetails.binding.cityField.text, 
                    registerDetails.binding.emailField.text, 
                    registerDetails.binding.phoneField.text
                ) && registerDetails.binding.emailField.text.toString().length >= 5 
                && registerDetails.binding.addressField.text.toString().length >= 4 
                && registerDetails.binding.cityField.text.toString().length >= 4
            }
            7 -> {
                val delAccount = target as ActivityDelAccount
                val deleteBtn = delAccount.mBinding.titleView
                val passwordInput = delAccount.mBinding.editText
                // Delete is enabled as soon as the password field is non-empty, with no length
                // rule.
                deleteBtn.isEnabled = delAccount.areAllNonEmpty(passwordInput.text)
            }
            8 -> {
                val editor = target as ActivityEditInfo
                val confirmBtn = editor.mBinding.timeView
                val inputField = editor.mBinding.editText
                // The confirm control depends only on the single edit field being non-empty.
                confirmBtn.isEnabled = editor.areAllNonEmpty(inputField.text)
            }
            9 -> {
                val editor = target as EditNameFragment
                var changed = false
                // A nickname needs only non-blank text. Otherwise the trimmed text must be
                // non-empty and the untrimmed length at least 5, so "  ab  " (length 6) enables
                // the hint while "abcd" does not.
                if (editor.isNickname) {
                    editor.binding.hintText.isEnabled = s.toString().trim().isNotEmpty()
                } else {
                    if (s.toString().trim().isNotEmpty() && s!!.length >= 5) changed = true
                    editor.binding.hintText.isEnabled = changed
                }
            }
            10 -> {
                val filter = target as ContactListFragment
                // The non-null assertion assumes the Editable is present. The clear button follows
                // the blank or non-blank state.
                val hasValidChange = s!!.isNotBlank()

                if (hasValidChange) {
                    filter.binding.clearButton.visibility = View.VISIBLE
                    val baseAdapter = filter.adapter
                    val query = s.toString()
                    val results = ArrayList<ContactItem>()
                    // Matching is a case-insensitive substring test on the contact name. The query
                    // is not trimmed, so "ann " matches only names that contain "ann" followed by
                    // a space.
                    for (i in baseAdapter.originalList.indices) {
                        val searchedKey = (baseAdapter.originalList[i] as ContactItem)
                            .name.lowercase()
                        if (searchedKey.contains(query.lowercase())) {
                            results.add(baseAdapter.originalList[i] as ContactItem)
                        }
                    }
                    ChatHelper.logListSize("searchContact", results)
                    baseAdapter.list.apply { 
                        clear()
                        addAll(results)
                    }
                    baseAdapter.notifyDataSetChanged()
                } else {
                    filter.binding.clearButton.visibility = View.GONE
                    val emptyAdapter = filter.adapter
                    // Blank input hides the clear button and shows every contact again.
                    emptyAdapter.list.apply { 
                        clear()
                        addAll(emptyAdapter.originalList)
                    }
                    emptyAdapter.notifyDataSetChanged()
                }
            }
            11 -> {
                val filter = target as GroupListFragment
                // This branch mirrors the contact search, but it matches groupName and toggles
                // closeIcon instead.
                val hasValidChange = s!!.isNotBlank()

                if (hasValidChange) {
                    filter.binding.closeIcon.visibility = View.VISIBLE
                    val baseAdapter = filter.adapter
                    val query = s.toString()
                    val results = ArrayList<GroupItem>()
                    for (i in baseAdapter.originalList.indices) {
                        val groupKey = (baseAdapter.originalList[i] as GroupItem)
                            .groupName.lowercase()
                        if (groupKey.contains(query.lowercase())) {
                            results.add(baseAdapter.originalList[i] as GroupItem)
                        }
                    }
                    ChatHelper.logListSize("searchContact", results)
                    baseAdapter.list.apply { 
                        clear()
                        addAll(results)
                    }
                    baseAdapter.notifyDataSetChanged()
                } else {
                    filter.binding.closeIcon.visibility = View.GONE
                    val emptyAdapter = filter.adapter
                    // Blank input restores the full group list from originalList.
                    emptyAdapter.list.apply { 
                        clear()
                        addAll(emptyAdapter.originalList)
                    }
                    emptyAdapter.notifyDataSetChanged()
                }
            }
            12 -> {
                val filter = target as ContactSelectFragment
                val hasValidChange = s!!.isNotBlank()

                if (hasValidChange) {
                    filter.mBinding.clearImage.visibility = View.VISIBLE
                    val adapter = filter.mBroadcastSelectContactRecyclerViewAdapter
                    // Non-blank filtering is delegated to the adapter's filterContacts extension,
                    // while the blank case restores originalList directly here.
                    adapter.filterContacts(s.toString())
                } else {
                    filter.mBinding.clearImage.visibility = View.GONE
                    val emptyAdapter = filter.mBroadcastSelectContactRecyclerViewAdapter
                    emptyAdapter.list.apply { 
                        clear()
                        addAll(emptyAdapter.originalList)
                    }
                    emptyAdapter.notifyDataSetChanged()
                }
                // When a listener is attached, the trimmed text is stored as ActivityBroadcast's
                // keyword on every change, including blank text.
                if (filter.listener != null) {
                    val trimmedSearch = s.toString().trim()
                    (filter.listener as ActivityBroadcast).keyword = trimmedSearch
                }
            }
            13 -> {
                val invite = target as GroupInviteFragment
                // This branch only toggles the button's visibility and does no filtering.
                val emptyFlag = s!!.isBlank()

                if (emptyFlag) {
                    invite.mBinding.imageButton4.visibility = View.GONE
                } else {
                    invite.mBinding.imageButton4.visibility = View.VISIBLE
                }
            }
            14 -> {
                val bioSetting = target as BioSettingFragment
                val saveBtn = bioSetting.mBinding.textView
                val infoField = bioSetting.mBinding.editText
                // Save is enabled once the single info field is non-empty.
                saveBtn.isEnabled = bioSetting.areNotEmpty(infoField.text)
            }
            15 -> {
                val pinFragment = target as PinFragment
                val status = pinFragment.mBinding.textFirst
                // All three PIN fields must be non-empty and hold at least 4 characters each. For
                // example, lengths 4, 4 and 3 keep the status control disabled.
                status.isEnabled = pinFragment.areNotEmpty(
                    pinFragment.mBinding.editThird.text, 
                    pinFragment.mBinding.editSecond.text, 
                    pinFragment.mBinding.editFirst.text
                ) && pinFragment.mBinding.editThird.text.toString().length >= 4 
                && pinFragment.mBinding.editSecond.text.toString().length >= 4 
                && pinFragment.mBinding.editFirst.text.toString().length >= 4
            }
            16 -> {
                val streamer = target as ActivityStreamerSetting
                val enableBtn = streamer.binding.confirmButton
                val contentInput = streamer.binding.inputEdit
                val cleanedText = contentInput.text.toString().trim()
                // The button reads inputEdit itself and is enabled for any non-blank content. The
                // character counter for this kind is updated in onTextChanged instead.
                enableBtn.isEnabled = !cleanedText.isBlank()
            }
            17 -> {
                val chatPage = target as ActivityChatPage
                val textEmpty = s.toString().isBlank()
                // imageView17 shows only when the text is blank and reply mode is off. Every other
                // combination shows imageView24.
                if (textEmpty) {
                    if (!chatPage.isReplyMode) {
                        chatPage.binding?.imageView17?.visibility = View.VISIBLE
                        chatPage.binding?.imageView24?.visibility = View.GONE
                    } else {
                        chatPage.binding?.imageView17?.visibility = View.GONE
                        chatPage.binding?.imageView24?.visibility = View.VISIBLE
                    }
                } else {
                    chatPage.binding?.imageView17?.visibility = View.GONE
                    chatPage.binding?.imageView24?.visibility = View.VISIBLE
                }
                // The searcher is called on every change, blank included, with the key "u"
                // followed by chatKey and the raw untrimmed text.
                val searchSrv = chatPage.searcher()
                val searchKey = "u" + chatPage.chatKey
                searchSrv.filter(searchKey, s.toString())
            }
            18 -> {
                // Shows the member list while an @mention is being typed
                val matcher = target as GroupMemberFragment
                // Blank text hides the member list, and text consisting only of "@" opens it
                // unfiltered.
                val isEmpty = s.toString().isBlank()
                
                if (isEmpty) {
                    matcher.binding.scrollContainer.visibility = View.GONE
                } else if (s.toString().length == 1 && s.toString() == "@") {
                    matcher.filterMembers("")
                    matcher.binding.scrollContainer.visibility = View.VISIBLE
                } else {
                    // With the cursor past the second position, the character just before the
                    // cursor and the one before that decide the case. An "@" typed after a space
                    // or a line separator opens the unfiltered list.
                    if (matcher.binding.inputText.selectionStart > 1) {
                        val atCheck = matcher.binding.inputText.selectionStart - 1
                        val startChar = if (s != null) s[atCheck] else null
                        if (startChar.toString() != "@" || (if (s != null) s[matcher.binding.inputText.selectionStart - 2] else null).toString() != " ") {
                            if ((if (s != null) s[matcher.binding.inputText.selectionStart - 1] else null).toString() != "@" || (if (s != null) s[matcher.binding.inputText.selectionStart - 2] else null).toString() != System.lineSeparator()) {
                                // Otherwise only the text up to the cursor is considered. Line
                                // separators become spaces and the text is split on spaces to find
                                // the word being typed.
                                val str = s.toString()
                                var subStr = str.substring(0, matcher.binding.inputText.selectionStart)
                                val input = subStr.replace(System.lineSeparator(), " ")
                                val splitVal = input.split(" ")
                                // The last word must start with "@" and contain exactly one "@".
                                // For "hi @Jo", with the cursor at the end, the last word is
                                // "@Jo", so members are filtered by "jo". For "hi @a@b", which has
                                // two "@", the list is hidden.
                                if (splitVal[splitVal.lastIndex].startsWith("@")) {
                                    val lastWord = splitVal[splitVal.lastIndex]
                                    var atCount = 0
                                    for (i in 0 until lastWord.length) {
                                        if (lastWord[i] == '@') {
                                            atCount += 1
                                        }
                                    }
                                    if (atCount == 1) {
                                        subStr = splitVal[splitVal.lastIndex].replace("@", "")
                                        matcher.filterMembers(subStr.lowercase(Locale.getDefault()))
                                        matcher.binding.scrollContainer.visibility = View.VISIBLE
                                        // Returning here skips the hide step below, so the
                                        // filtered list stays visible.
                                        return
                                    }
                                }
                                // The word at the cursor is not a mention, so the list is hidden.
                                matcher.binding.scrollContainer.visibility = View.GONE
                            } else {
                                matcher.filterMembers("")
                                matcher.binding.scrollContainer.visibility = View.VISIBLE
                            }
                        } else {
                            matcher.filterMembers("")
                            matcher.binding.scrollContainer.visibility = View.VISIBLE
                        }
                    } else if (matcher.binding.inputText.selectionStart == 1 && (if (s != null) s[matcher.binding.inputText.selectionStart - 1] else null).toString() == "@") {
                        matcher.filterMembers("")
                        matcher.binding.scrollContainer.visibility = View.VISIBLE
                    } else {
                        matcher.binding.scrollContainer.visibility = View.GONE
                    }
                }
            }
            else -> {
                // The fallback branch assumes a non-null Editable. The more button follows the
                // blank or non-blank state of the text.
                val hasValidChange = s!!.isNotBlank()
                val chat = target as RecentChatFragment

                if (hasValidChange) {
                    chat.mBinding.moreButton.visibility = View.VISIBLE
                } else {
                    chat.mBinding.moreButton.visibility = View.GONE
                }
                // When a listener is attached, the trimmed text is saved as MainActivity's
                // draftText on every change.
                if (chat.listener != null) {
                    val input = s.toString().trim()
                    (chat.listener as MainActivity).draftText = input
                }
                // The same trimmed text drives the view model's search, so surrounding spaces
                // never reach it.
                chat.viewModel.setSearchText(s.toString().trim())
            }
        }
    }

    /**
     * No state is captured before a change, because every branch works only on the resulting text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Only kind 16 reacts here. It runs during each change, before afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
        when (kind) {
            16 -> {
                val streamer = target as ActivityStreamerSetting
                val remainingChars = streamer.binding.messageText
                // The counter formats the untrimmed length against a fixed 1000. For example, 12
                // typed characters pass 12 and 1000 to the format string, so spaces count toward
                // the total.
                remainingChars.text = String.format(
                    streamer.getString(R.string.introduce_text_count_format),
                    s!!.length,
                    1000
                )
            }
        }
    }
}
