/*
 * Shows the user's own profile and a set of settings entries that each open another screen, and
 * keeps the recent-chat database in step with socket pushes. The host activity must implement
 * OnFragmentInteractionListener. onAttach stores it and onDetach clears it, so listener calls made
 * while detached do nothing. onCreate opens the database, and onCreateView inflates the binding,
 * wires the click handlers and registers the fragment with the shared socket. onResume refreshes
 * the profile fields from ProfileMyData each time the page comes back to the foreground, while
 * incoming text messages are matched by substring against server event names and routed to the
 * database or back to the host.
 */
package com.py.hichat.settings

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.chat.room.recent_chat.RecentChatItemEntity
import com.py.hichat.models.ModelMessage
import com.py.hichat.models.ProfileMyData
import com.py.hichat.service_survey.ActivityServiceSurveyRecord
import com.py.hichat.settings.about.ActivityAbout
import com.py.hichat.settings.background.ActivityBackground
import com.py.hichat.settings.block.ActivityBlockList
import com.py.hichat.settings.info.ActivityEditInfo
import com.py.hichat.settings.notify.ActivityNotify
import com.py.hichat.settings.pwd.ActivityPwdManagement
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.util.UtilTools
import com.py.hichat.util.UtilWebSocket
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseRecentChatList
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentSettingsBinding

/**
 * 设置页面
 * */
class FragmentSettings : BaseFragment(), UtilWebSocket.WebSocketCallBack {

    /**
     * Host callbacks, null before onAttach and after onDetach, which is why every use goes through
     * a safe call.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Assigned in onCreateView, and any access before that throws because the property is
     * lateinit.
     */
    private lateinit var mBinding: FragmentSettingsBinding
    /**
     * Opened in onCreate and used by onMessage to apply recent-chat updates pushed by the server.
     */
    private lateinit var mRecentChatDatabase: RecentChatDatabase

    companion object {
        fun newInstance(): FragmentSettings {
            return FragmentSettings()
        }
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener interface,
     * so later listener calls can rely on the right host type.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecentChatDatabase = RecentChatDatabase.getDatabase(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSettingsBinding.inflate(inflater, container, false)
        // The new-version badge reflects the flag only when the view is created and is not
        // rechecked in onResume.
        if (UtilSavedSettings.hasNewVersion) {
            mBinding.tvHasNewVersion.visibility = View.VISIBLE
        } else {
            mBinding.tvHasNewVersion.visibility = View.GONE
        }
        mBinding.imgPromotion.setOnClickListener {
            mListener?.showPromotion()
        }
        mBinding.rlSettingChatBackground.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityBackground::class.java, null)
        }
        mBinding.tvEditInfo.setOnClickListener {
            toEditInfo()
        }
        mBinding.rlSettingPwd.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityPwdManagement::class.java, null)
        }

        mBinding.rlSettingBlockList.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityBlockList::class.java, null)
        }

        mBinding.rlSettingNotification.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityNotify::class.java, null)

        }
        mBinding.rlSettingAlbum.setOnClickListener {
            showMsgNotImple()
        }

        mBinding.rlSettingLanguage.setOnClickListener {
            showMsgNotImple()
        }
        mBinding.rlSettingAbout.setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityAbout::class.java, null)
        }
        // Opens a chat page addressed to the user's own id, titled with the note string, with
        // blocking off and the user's own icon and customer-service flag.
        mBinding.rlNote.setOnClickListener {
            val args = Bundle()
            // Removes ".0" from the stored id, so an id held as "42.0" is passed on as "42".
            args.putString("KEY_CONTACT", ProfileMyData.id.replace(".0", ""))
            args.putString("KEY_CONTACT_NAME", getString(R.string.hichat_note))
            args.putBoolean("KEY_CONTACT_IS_BLOCK", false)
            args.putBoolean("KEY_CONTACT_IS_CUSTOMER_SERVICE", ProfileMyData.isCustomerService)
            args.putString("KEY_CONTACT_ICON", ProfileMyData.icon)
            UtilTools.changeActivity(requireContext(), ActivityChatPage::class.java, args)
        }
        // Registers this fragment as the socket callback so the onMessage overloads below receive
        // server events.
        UtilWebSocket.getInstance().setSocketIOCallBack(this)
        return mBinding.root
    }

    /**
     * Runs on every return to this page, so changes made in the edit, notification or other
     * screens show up here.
     */
    override fun onResume() {
        super.onResume()
        // A photo takes priority: a non-blank icon shows the image view, otherwise a non-blank
        // nickname fills a letter tile. If both are blank, neither branch runs and the views keep
        // their earlier visibility.
        if (ProfileMyData.icon.isNotBlank()) {
            mBinding.cardView.visibility = View.GONE
            mBinding.sdvPic.visibility = View.VISIBLE
            mBinding.sdvPic.setImageURI(UtilTools.replaceHost(ProfileMyData.icon))
            mBinding.sdvPic.setOnClickListener {
                val args = Bundle()
                args.putString("KEY_URL_IMAGE", UtilTools.replaceHost(ProfileMyData.icon))
                UtilTools.changeActivity(requireContext(), ActivityShowImage::class.java, args)
            }
        } else if (ProfileMyData.nickname.isNotBlank()) {
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.sdvPic.visibility = View.GONE
            // Takes the first code point rather than the first char, so a name starting with a
            // surrogate pair such as an emoji shows the whole symbol.
            mBinding.tvNameFirst.text =
                String(Character.toChars(ProfileMyData.nickname.codePointAt(0)))
            // The tile colour is parsed from the colour string UtilTools returns for this
            // nickname.
            mBinding.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(
                        ProfileMyData.nickname
                    )
                )
            )
            mBinding.sdvPic.setOnClickListener {
                toEditInfo()
            }
        }
        mBinding.tvNickName.text = ProfileMyData.nickname
        val memberIdText = String.format(getString(R.string.register_id_format, ProfileMyData.username))
        mBinding.tvMemId.text = memberIdText
        // Returning false leaves the long click unconsumed, so the view's normal long-press
        // handling still runs after the username is copied.
        mBinding.tvMemId.setOnLongClickListener {
            UtilTools.copyText(ProfileMyData.username, requireContext())
            return@setOnLongClickListener false
        }
        // Turns the saved notification preference into enabled or disabled text.
        if (UtilSavedSettings.isNotificationEnabled) {
            mBinding.tvNotifyStatus.setText(R.string.settings_notification_enable)
        } else {
            mBinding.tvNotifyStatus.setText(R.string.settings_notification_disable)
        }
        // Customer-service accounts get the service badge and the survey-record entry, and for
        // other users both are hidden.
        if (ProfileMyData.isCustomerService) {
            mBinding.imgService.visibility = View.VISIBLE
            mBinding.rlSettingSurveyRecord.visibility = View.VISIBLE
            mBinding.rlSettingSurveyRecord.setOnClickListener {
                UtilTools.changeActivity(
                    requireContext(),
                    ActivityServiceSurveyRecord::class.java,
                    null
                )
            }
        } else {
            mBinding.imgService.visibility = View.GONE
            mBinding.rlSettingSurveyRecord.visibility = View.GONE
        }
    }


    /**
     * 点击头像，进入编辑信息页面
     * */
    private fun toEditInfo() {
        // Pairs the nickname view with the transition name "shared_element_text", so the edit
        // screen can animate its view of the same name from this one.
        val intent = Intent(requireActivity(), ActivityEditInfo::class.java)
        val pair: Pair<View, String> =
            Pair.create(mBinding.tvNickName, "shared_element_text")
        val options = ActivityOptions.makeSceneTransitionAnimation(
            requireActivity(), pair
        )
        startActivity(intent, options.toBundle())
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces. This fragment itself calls
     * only showPromotion, setUnread and loadMaybeKnowList.
     */
    interface OnFragmentInteractionListener {
        fun showQRCode()
        fun showPromotion()
        fun getRecentChat()
        fun setUnread()
        fun loadMaybeKnowList()
    }

    override fun onOpen() {}
    /**
     * Ignores every message while the socket reports a null status. Otherwise the first event name
     * found in the text picks the branch, checked in the order written.
     */
    override fun onMessage(message: String) {
        if (UtilWebSocket.getInstance().status != null) {
            if (message.contains("SRV_GROUP_DEL")) {
                //群组已被删除
            } else if (message.contains("SRV_GROUP_INVITATION")) {
            } else if (message.contains("SRV_EDIT_CONTACT")) {
                // A contact edit makes the host run loadMaybeKnowList.
                mListener?.loadMaybeKnowList()
            } else if (message.contains("SRV_RECENT_UPDATE")) {
                // Each entry either deletes the stored row for its toChatId or inserts it keyed by
                // toChatId with lastChatTime as a long. The host is asked to update unread counts
                // once, after the whole batch.
                val messageType = Gson().fromJson(message, ResponseRecentChatList::class.java)
                for (i in 0 until messageType.recentChat.size) {
                    val item = messageType.recentChat[i]
                    if (item.isDeleted) {
                        mRecentChatDatabase.recentChatItemDao().deleteItemById(item.toChatId)
                    } else {
                        mRecentChatDatabase.recentChatItemDao().insertRecentChatItem(
                            RecentChatItemEntity(
                                item,
                                item.lastChatTime.toLong(),
                                item.toChatId
                            )
                        )
                    }
                }
                mListener?.setUnread()
            }
        }
    }

    override fun onMessage(message: ModelMessage) {
    }

    /**
     * History items of type group invitation or group deletion also make the host run
     * loadMaybeKnowList.
     */
    override fun onMessage(message: HistoryItem) {
        if (message.chatType == "SRV_GROUP_INVITATION" || message.chatType == "SRV_GROUP_DEL") {
            mListener?.loadMaybeKnowList()
        }
    }

    override fun onClose() {}
    override fun onConnectError(throwable: Throwable) {}
}
