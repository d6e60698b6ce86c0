/*
 * Loads a member's profile by id and applies it to the contact-info screen. It merges server flags
 * into the existing contactItem, chooses one of three avatar displays, and swaps in a
 * ContactInfoFragment carrying the fetched contact. It also wires tap and long-press handlers on
 * the header. Only the network call runs on Dispatchers.IO; everything after it runs back on the
 * caller's context. The fetched ContactItem becomes selectedContact and is also passed to the
 * fragment, the avatar listeners and the copy listener, so they all share that one object.
 */
package app.contacts

import com.google.gson.Gson
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.audio.ChatHelper
import app.util2.AppUtils
import app.util5.ApiService
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityContactInfo.loadContactInfo(contact: String) {
    val mainActivity = this
    val json = withContext(
        Dispatchers.IO
    ) { ApiService().searchMemberById(contact) }


    // An empty response leaves the screen unchanged and shows no message.
    if (json.isNotEmpty()) {
        val responseData = AppUtils.parseJson(
            ResponseBean::class.java, json
        )

        if (responseData.code == 200) {
            val dataObj =
                AppUtils.parseJson(
                    ContactItem::class.java,
                    Gson().toJson(responseData.data)
                )

            if (dataObj != null) {
                val bind = binding
                // Only these flags are copied into contactItem, with the name set in the branches
                // below; the rest of it keeps its prior values. Every assignment is skipped when
                // contactItem is null.
                contactItem?.isBlock = dataObj.isBlock
                contactItem?.isCustomerService =
                    dataObj.isCustomerService
                contactItem?.isTwoWayContact =
                    dataObj.isTwoWayContact
                contactItem?.setting = dataObj.setting
                contactItem?.isOfficialAccount =
                    dataObj.isOfficialAccount
                // Every ".0" is stripped before the self check, so "42.0" becomes "42". A null
                // contactItem gives an empty id.
                val checkId = contactItem?.contactId?.replace(".0", "") ?: ""
                // When AppUtils.isSameMemberId matches the logged-in member, the screen shows the
                // note name and a fixed placeholder avatar with no tap handler. The badge is
                // hidden whatever isCustomerService says.
                if (
                    AppUtils.isSameMemberId(
                        LoginInfoData, "u", "", checkId
                    )
                ) {
                    val hisMyName = getString(R.string.hichat_note)
                    contactItem?.name = hisMyName
                    // The name is written into dataObj as well, so the fragment, selectedContact
                    // and the header text all show the note name rather than the server's.
                    dataObj.name = hisMyName

                    bind?.mainCard?.visibility = View.GONE
                    bind?.photoView?.visibility = View.VISIBLE
                    bind?.photoView?.hierarchy?.setPlaceholderImage(
                        R.drawable.cloud_bgavatar
                    )
                    // Clearing the URI lets the placeholder set just above stand as the avatar.
                    bind?.photoView?.setImageURI("")
                    bind?.badgeImage?.visibility = View.GONE
                } else {
                    contactItem?.name = dataObj.name

                    // Avatar choice, first match wins. An official account gets the news
                    // placeholder and leaves the card and photo visibility as they were. Next, a
                    // non-blank icon is loaded with a tap listener. Otherwise a coloured initial
                    // tile is shown.
                    if (dataObj.isOfficialAccount) {
                        bind?.photoView?.hierarchy?.setPlaceholderImage(
                            R.drawable.news_icon
                        )
                        bind?.photoView?.setImageURI("")
                    } else if (!dataObj.icon.isNullOrBlank()) {
                        bind?.photoView?.setOnClickListener(
                            ContactAvatarClickListener(mainActivity, dataObj, 0)
                        )
                        bind?.mainCard?.visibility =
                            View.GONE
                        bind?.photoView?.visibility =
                            View.VISIBLE
                        bind?.photoView?.setImageURI(
                            ChatUtils.normalizeUrl(dataObj.icon)
                        )
                    } else {
                        bind?.mainCard?.visibility =
                            View.VISIBLE
                        bind?.photoView?.visibility =
                            View.GONE
                        bind?.captionText?.let {
                            // This takes the first code point, not the first char, so a
                            // surrogate-pair initial stays whole. An empty name gives no initial.
                            ChatHelper.setTextFromChars(
                                if (dataObj.name.isEmpty()) CharArray(0) else
                                Character.toChars(dataObj.name.codePointAt(0)),
                                it
                            )
                        }
                        // The tile colour is derived from the full name by ChatUtils.stringToColor
                        // and parsed as a colour string.
                        bind?.captionText?.setBackgroundColor(
                            Color.parseColor(
                                ChatUtils.stringToColor(dataObj.name)
                            )
                        )
                    }

                    if (dataObj.isCustomerService) {
                        bind?.badgeImage?.visibility =
                            View.VISIBLE
                    } else {
                        bind?.badgeImage?.visibility =
                            View.GONE
                    }
                }

                isContact = dataObj.isContact

                // The fragment is replaced on every load. commitAllowingStateLoss lets the commit
                // proceed even if the activity saved its state during the suspended network call,
                // though such a change can be lost on restore.
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.frame_container,
                    ContactInfoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                "ARG_CONTACT",
                                dataObj
                            )
                        }
                    }
                )
                transaction.commitAllowingStateLoss()

                selectedContact = dataObj

                bind?.thumbnailImage?.setOnClickListener(
                    ContactAvatarClickListener(mainActivity, dataObj, 1)
                )
                bind?.bodyText?.text = dataObj.name
                // The register-id line is filled only when isHqjNormalUser is false for the
                // current user's memberType; otherwise it is blank. The copy listener below is
                // attached either way.
                bind?.statusText?.text =
                    if (
                        !isHqjNormalUser(ProfileMyData.memberType)
                    ) String.format(
                        getString(R.string.register_id_format),
                        dataObj.username
                    ) else ""
                bind?.statusText?.setOnLongClickListener(
                    ChatListLongClickListener(
                        0, dataObj, mainActivity
                    )
                )
            }

        } else if (responseData.code == 401) {
            // A 401 closes the screen without a message, while other failures show the server's
            // string resource in a dialog.
            finish()
        } else showMessageDialog(
            getString(responseData.strRes)
        )

    }
}
