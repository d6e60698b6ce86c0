package com.py.hichat.chat.adapters

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.RecentChatItem
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows recent direct and group chats. mList is the displayed list and is changed in place by
 * search and restore, while mOriList keeps the full set set by setOriList.
 */
class RecentChatListRecyclerViewAdapter(
        context: Context,
        mList: ArrayList<RecentChatItem>,
        mListener: DeleteChatListener
    ) :
    RecyclerView.Adapter<RecentChatListRecyclerViewAdapter.ItemViewHolder>() {

    private val mList: ArrayList<RecentChatItem>
    private val mOriList = ArrayList<RecentChatItem>()
    private val mContext: Context
    private var mListener: DeleteChatListener

    init {
        this.mContext = context
        this.mList = mList
        this.mListener = mListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_recent_chat, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Row click opens the chat. Long click opens a menu to open it, toggle notifications, or
     * delete it.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout
        val tvChatName: TextView
        val tvChatTime: TextView
        val tvPreviewMsg: EmojiTextView
        val tvUnReadCount: TextView
        val sdvPic: SimpleDraweeView
        val imgOnline: ImageView
        val imgService: ImageView
        val imgBell: ImageView
        val cardView: CardView
        val tvNameFirst: EmojiTextView

        init {
            llRoot = itemView.findViewById(R.id.llRoot)
            tvChatName = itemView.findViewById(R.id.tvChatName)
            tvChatTime = itemView.findViewById(R.id.tvChatTime)
            tvPreviewMsg = itemView.findViewById(R.id.tvPreviewMsg)
            tvUnReadCount = itemView.findViewById(R.id.tvUnReadCount)
            sdvPic = itemView.findViewById(R.id.sdvPic)
            imgOnline = itemView.findViewById(R.id.imgOnline)
            imgService = itemView.findViewById(R.id.imgService)
            imgBell = itemView.findViewById(R.id.imgBell)
            cardView = itemView.findViewById(R.id.cardView)
            tvNameFirst = itemView.findViewById(R.id.tvNameFirst)
            llRoot.setOnClickListener {
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is
                // unbound or its item is being removed, so the check keeps the list lookup from
                // throwing.
                if (bindingAdapterPosition > -1) {
                    val position = bindingAdapterPosition
                    if (mList[position].isGroup)
                        toGroupChatPage(position)
                    else
                        toChatPage(position)
                }
            }
            llRoot.setOnLongClickListener {
                val position = bindingAdapterPosition
                // With no valid position the long press is reported as not handled, and no dialog
                // is built.
                if (position < 0) return@setOnLongClickListener false
                val builder = AlertDialog.Builder(mContext)
                // The dialog view has no parent, so it is inflated with a null root and its layout
                // params come only from the dialog.
                val view = View.inflate(mContext, R.layout.dialog_chat_function, null)
                builder.setView(view)
                val dialog = builder.create()
                view.findViewById<TextView>(R.id.tvContactName).text = mList[position].name
                view.findViewById<TextView>(R.id.tvSendMsg).setOnClickListener {
                    // This lambda uses the position captured when the long press started.
                    if (mList[position].isGroup)
                        toGroupChatPage(position)
                    else
                        toChatPage(position)
                    dialog.dismiss()
                }
                val llNotification = view.findViewById<LinearLayout>(R.id.llNotification)
                val tvNotification = view.findViewById<TextView>(R.id.tvNotification)
                val imgBell = view.findViewById<ImageView>(R.id.imgBell)


                if (mList[position].isGroup) {
                    llNotification.visibility = View.VISIBLE
                } else {
                    // Direct chats get the notification toggle only for two-way contacts, and
                    // never for the chat whose id matches the logged-in member (the note chat).
                    if (mList[position].isTwoWayContact && mList[position].toChatId.replace(
                            "u",
                            ""
                        ) != LoginInfoData.memberId
                    )
                        llNotification.visibility = View.VISIBLE
                    else
                        llNotification.visibility = View.GONE
                }

                val setting = mList[position].setting

                if (setting != null) {
                    // prompt == true means notifications are on, so the menu offers to turn them
                    // off and shows the bell-off icon.
                    if (setting.prompt) {
                        tvNotification.setText(R.string.menu_notification_off)
                        imgBell.setImageResource(R.drawable.bell_off)
                    } else {
                        tvNotification.setText(R.string.menu_notification_on)
                        imgBell.setImageResource(R.drawable.bell_on)
                    }
                    // The request flips the current prompt value. The id loses every "u" and "g"
                    // character, so "u42" and "g42" both become "42".
                    tvNotification.setOnClickListener {
                        setContactPromptAPI(
                            mList[position].isGroup,
                            mList[position].toChatId.replace("u", "").replace("g", ""),
                            !mList[position].setting!!.prompt
                        )
                        dialog.dismiss()
                    }
                } else {
                    // With no stored setting the toggle always sends false. The label keeps
                    // whatever text the layout gives it.
                    tvNotification.setOnClickListener {
                        setContactPromptAPI(
                            mList[position].isGroup,
                            mList[position].toChatId.replace("u", "").replace("g", ""),
                            false
                        )
                        dialog.dismiss()
                    }
                }

                view.findViewById<TextView>(R.id.tvDelMsg).setOnClickListener {
                    mListener.deleteChat(mList[position].toChatId)
                    dialog.dismiss()
                }
                // The transparent window background lets the custom dialog layout draw its own
                // frame instead of the default dialog panel.
                dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
                dialog.show()
                true
            }
        }

        private fun toGroupChatPage(position: Int) {
            val bundle = Bundle()
            // replace strips every "g" from the id, not only a leading one: "g7" becomes "7".
            bundle.putString("KEY_GROUP", mList[position].toChatId.replace("g", ""))
            bundle.putString("KEY_GROUP_NAME", mList[position].name)
            bundle.putString("KEY_GROUP_ICON", mList[position].icon)
            UtilTools.changeActivity(mContext, ActivityGroupChatPage::class.java, bundle)
        }

        private fun toChatPage(position: Int) {
            val bundle = Bundle()
            bundle.putString("KEY_CONTACT", mList[position].toChatId.replace("u", ""))
            bundle.putString("KEY_CONTACT_NAME", mList[position].name)
            bundle.putString("KEY_CONTACT_ICON", mList[position].icon)
            // The block flag is added only when it is known, so the chat page can tell "absent"
            // apart from false.
            if (mList[position].isBlock != null)
                bundle.putBoolean("KEY_CONTACT_IS_BLOCK", mList[position].isBlock!!)
            bundle.putBoolean("KEY_CONTACT_IS_CONTACT", mList[position].isContact)
            bundle.putBoolean(
                "KEY_CONTACT_IS_TWO_WAY_CONTACT",
                mList[position].isTwoWayContact
            )
            bundle.putBoolean(
                "KEY_CONTACT_IS_CUSTOMER_SERVICE",
                mList[position].isCustomerService
            )
            UtilTools.changeActivity(mContext, ActivityChatPage::class.java, bundle)
        }

        private fun setContactPromptAPI(isGroup: Boolean, id: String, prompt: Boolean) {
            // MainScope runs on the main thread, so the toast after withContext is shown from the
            // UI thread while the request itself runs on IO.
            MainScope().launch {
                val result = withContext(Dispatchers.IO) {
                    if (isGroup)
                        // Ids may carry a ".0" suffix, for example "15.0", and this sends "15".
                        // replace removes every ".0", not just a trailing one.
                        UtilAPI.setGroupPrompt(id.replace(".0", ""), prompt)
                    else
                        UtilAPI.setContactPrompt(id.replace(".0", ""), prompt)
                }

                // An empty response shows no toast. Otherwise the toast shows the server's strRes
                // text.
                if (result.isNotEmpty()) {
                    val ResponseBean = Gson().fromJson(result, ResponseBean::class.java)
                    Toast.makeText(mContext, ResponseBean.strRes, Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Holders are recycled, so each branch sets the visibility of cardView, imgOnline and
     * imgService itself. Otherwise a previous row's avatar or badges would stay on screen.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (mList[position].isGroup) {
                holder.tvChatName.text = mList[position].name

                // The group title combines name and member count. A count of "12.0" is shown as
                // "12".
                if (mList[position].memberCount != null) {
                    holder.tvChatName.text = String.format(
                        mContext.getString(R.string.group_anonymous_manager_nickname_format),
                        mList[position].name, mList[position].memberCount?.replace(".0", "")
                    )
                }

                // Without an icon, a tile shows the first code point of the name, so an emoji or
                // other surrogate pair is not split in half. The tile colour is chosen from the
                // name.
                if (mList[position].icon.isNullOrBlank()) {
                    holder.cardView.visibility = View.VISIBLE
                    holder.tvNameFirst.text =
                        String(Character.toChars(mList[position].name.codePointAt(0)))
                    holder.tvNameFirst.setBackgroundColor(
                        Color.parseColor(
                            UtilTools.getNameColor(
                                mList[position].name
                            )
                        )
                    )
                } else {
                    holder.cardView.visibility = View.GONE
                    holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
                }
                holder.imgOnline.visibility = View.GONE
                holder.imgService.visibility = View.GONE
            } else {
                // The chat with the logged-in member becomes the note chat. The name is
                // overwritten in the list item itself, so search matches the note label.
                if (mList[position].toChatId.replace("u", "") == LoginInfoData.memberId) {
                    mList[position].name = mContext.getString(R.string.hichat_note)
                    holder.tvChatName.setText(R.string.hichat_note)
                    holder.cardView.visibility = View.GONE
                    // The placeholder plus an empty URI clears any image a recycled holder was
                    // showing.
                    holder.sdvPic.hierarchy.setPlaceholderImage(R.drawable.ic_group)
                    holder.sdvPic.setImageURI("")
                    holder.imgOnline.visibility = View.GONE
                    holder.imgService.visibility = View.GONE
                } else {
                    holder.tvChatName.text = mList[position].name
                    if (mList[position].icon.isNullOrBlank()) {
                        holder.cardView.visibility = View.VISIBLE
                        holder.tvNameFirst.text =
                            String(Character.toChars(mList[position].name.codePointAt(0)))
                        holder.tvNameFirst.setBackgroundColor(
                            Color.parseColor(
                                UtilTools.getNameColor(
                                    mList[position].name
                                )
                            )
                        )
                    } else {
                        holder.cardView.visibility = View.GONE
                        holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
                    }
                    if (mList[position].isOnline)
                        holder.imgOnline.visibility = View.VISIBLE
                    else
                        holder.imgOnline.visibility = View.GONE

                    if (mList[position].isCustomerService)
                        holder.imgService.visibility = View.VISIBLE
                    else
                        holder.imgService.visibility = View.GONE
                }
            }
            // With no last chat the time is hidden. The text is still set below when history
            // exists.
            if (mList[position].lastChat == null) {
                holder.tvChatTime.visibility = View.GONE
            } else {
                holder.tvChatTime.visibility = View.VISIBLE
            }

            if (mList[position].isGroup) {
                val chatHistoryData = mList[position].lastChatHistory
                if (chatHistoryData != null) {
                    holder.tvChatTime.text =
                        UtilTools.recentMsgDate(chatHistoryData.sendTimestamp)
                    val chatType = chatHistoryData.chatType

                    // Media and event types in a group get fixed preview strings. Only plain
                    // messages fall through to decrypting chat.text.
                    if (chatType == EnumChatType.SRV_GROUP_AUDIO.type) {
                        // Comparing the sender with the logged-in member picks the "you sent"
                        // wording over the "received" wording.
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_voice_file)
                        else
                            holder.tvPreviewMsg.text =
                                mContext.getString(R.string.chat_received_voice_file_from_group)
                    } else if (chatType == EnumChatType.SRV_GROUP_FILE.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_file)
                        else
                            holder.tvPreviewMsg.text =
                                mContext.getString(R.string.chat_received_file_from_group)

                    } else if (chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_image)
                        else
                            holder.tvPreviewMsg.text =
                                mContext.getString(R.string.chat_received_image_from_group)
                    } else if (chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_video_file)
                        else
                            holder.tvPreviewMsg.text =
                                mContext.getString(R.string.chat_received_video_file_from_group)
                    } else if (chatType == EnumChatType.SRV_GROUP_JOIN.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.msg_group_join_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_DEL.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.msg_group_delete_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_CHAT_PIN.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.pin_msg_self_format)
                        else
                            holder.tvPreviewMsg.text =
                                mContext.getString(R.string.pin_msg_group_member)
                    } else if (chatType == EnumChatType.SRV_GROUP_ADD_MANAGER_HISTORY.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.group_manager_add_msg_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_REMOVE_MANAGER_HISTORY.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.group_manager_remove_msg_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_CHANGE_ADMIN_HISTORY.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.group_admin_change_msg_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_CALL_HISTORY.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.video_call_group_voice_call_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_VIDEO_HISTORY.type) {
                        holder.tvPreviewMsg.text = String.format(
                            mContext.getString(R.string.video_call_group_video_call_format),
                            chatHistoryData.chat.displayNickname
                        )
                    } else if (chatType == EnumChatType.SRV_GROUP_CALL_FINISH_HISTORY.type) {
                        holder.tvPreviewMsg.setText(R.string.video_call_group_voice_call_end)
                    } else if (chatType == EnumChatType.SRV_GROUP_VIDEO_FINISH_HISTORY.type) {
                        holder.tvPreviewMsg.setText(R.string.video_call_group_video_call_end)
                    } else if (chatType == EnumChatType.SRV_GROUP_INVITATION_LINK.type) {
                        holder.tvPreviewMsg.setText(R.string.message_group_link)
                    } else {
                        val previewMsg = chatHistoryData.chat.text
                        // The "tag me" prefix is added only when one tag, minus its "u" prefix,
                        // equals the member id minus ".0". For example, tag "u15" matches member
                        // id "15.0".
                        if (mList[position].tagList != null) {
                            mList[position].tagList?.let { tagList ->
                                var isTagMe = false
                                for (tag in tagList) {
                                    if (tag.replace(
                                            "u",
                                            ""
                                        ) == LoginInfoData.memberId.replace(".0", "")
                                    ) {
                                        isTagMe = true
                                        break
                                    }
                                }

                                if (isTagMe) {
                                    // the message itself is escaped so only the tag prefix is rendered as HTML
                                    holder.tvPreviewMsg.text = Html.fromHtml(mContext.getString(R.string.tag_me) + " " + TextUtils.htmlEncode(UtilAES.decrypt(previewMsg).toString()), Html.FROM_HTML_MODE_LEGACY)
                                } else
                                    holder.tvPreviewMsg.text = UtilAES.decrypt(previewMsg)
                            }
                        } else
                            holder.tvPreviewMsg.text = UtilAES.decrypt(previewMsg)
                    }
                }
            } else {
                val chatHistoryData = mList[position].lastChatHistory
                if (chatHistoryData != null) {
                    holder.tvChatTime.text =
                        UtilTools.recentMsgDate(chatHistoryData.sendTimestamp)
                    val chatType = chatHistoryData.chatType

                    // Direct-chat previews name the other side by mList[position].name, whereas
                    // group previews use a generic "from group" wording.
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_voice_file)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.chat_received_voice_file),
                                mList[position].name
                            )
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_file)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.chat_received_file),
                                mList[position].name
                            )

                    } else if (chatType == EnumChatType.SRV_USER_IMAGE.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_image)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.chat_received_image),
                                mList[position].name
                            )
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_video_file)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.chat_received_video_file),
                                mList[position].name
                            )
                    } else if (chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.chat_send_card)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.chat_received_card),
                                mList[position].name
                            )
                    } else if (chatType == EnumChatType.SRV_CHAT_PIN.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.pin_msg_self_format)
                        else
                            holder.tvPreviewMsg.text = String.format(
                                mContext.getString(R.string.pin_msg_format),
                                mList[position].name
                            )
                    } else if (chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type) {
                        // For call records, the sender decides the wording. An incoming
                        // no-response, cancel or missed call all show "no answer".
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.call_record_type_no_respone)
                        else
                            holder.tvPreviewMsg.setText(R.string.call_record_type_no_answer)
                    } else if (chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.call_record_type_cancel_voice)
                        else
                            holder.tvPreviewMsg.setText(R.string.call_record_type_no_answer)
                    } else if (chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.call_record_type_cancel_video)
                        else
                            holder.tvPreviewMsg.setText(R.string.call_record_type_no_answer)
                    } else if (chatType == EnumChatType.SRV_CALL_HISTORY.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.call_record_type_call_out_voice)
                        else
                            holder.tvPreviewMsg.setText(R.string.call_record_type_call_in_voice)
                    } else if (chatType == EnumChatType.SRV_VIDEO_HISTORY.type) {
                        if (chatHistoryData.chat.fromChatId.replace("u", "") == LoginInfoData.memberId)
                            holder.tvPreviewMsg.setText(R.string.call_record_type_call_out_video)
                        else
                            holder.tvPreviewMsg.setText(R.string.call_record_type_call_in_video)
                    } else if (chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type) {
                        holder.tvPreviewMsg.setText(R.string.message_group_link)
                    } else {
                        // Any type not listed is treated as text and decrypted for the preview.
                        val previewMsg = chatHistoryData.chat.text
                        holder.tvPreviewMsg.text = UtilAES.decrypt(previewMsg)
                    }
                }
            }
            // This runs after the preview branches on purpose, so a row without a last chat always
            // ends with an empty preview.
            if (mList[position].lastChat == null) {
                holder.tvPreviewMsg.text = ""
            }
            if (mList[position].unreadCount > 0) {
                holder.tvUnReadCount.visibility = View.VISIBLE
                // Counts above 999 are shown as "999". For example, 1500 unread shows "999".
                if (mList[position].unreadCount > 999) {
                    holder.tvUnReadCount.text = "999"
                } else
                    holder.tvUnReadCount.text = mList[position].unreadCount.toString()
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row does
                // not shift.
                holder.tvUnReadCount.visibility = View.INVISIBLE
            }

            val setting = mList[position].setting
            if (setting != null) {
                // The bell is shown only when prompt is false, that is, when notifications are
                // off.
                if (setting.prompt)
                    holder.imgBell.visibility = View.GONE
                else
                    holder.imgBell.visibility = View.VISIBLE
            } else {
                holder.imgBell.visibility = View.GONE
            }
        }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Takes a snapshot of the full list for later filtering. The ArrayList copy holds the same
     * item objects, so renaming the note chat here also changes those items wherever else they are
     * referenced.
     */
    fun setOriList(mList: ArrayList<RecentChatItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        for (i in 0 until mOriList.size) {
            if (mOriList[i].toChatId.replace("u", "") == LoginInfoData.memberId)
                mOriList[i].name = mContext.getString(R.string.hichat_note)
        }

    }

    /**
     * Puts the snapshot back into the displayed list. If setOriList was never called, the list
     * ends up empty.
     */
    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        this.notifyDataSetChanged()
    }

    /**
     * Filters the snapshot by a case-insensitive substring of the name, using Locale.ROOT so
     * results don't depend on the device language. An empty text matches every item.
     */
    fun searchContact(text: String) {
        val searchList = ArrayList<RecentChatItem>()
        for (i in 0 until mOriList.size) {
            // The note chat is renamed before matching, so searching for the note label finds it.
            if (mOriList[i].toChatId.replace("u", "") == LoginInfoData.memberId)
                mOriList[i].name = mContext.getString(R.string.hichat_note)
            val name = mOriList[i].name.lowercase(Locale.ROOT)
            val search = text.lowercase(Locale.ROOT)

            if (name.contains(search)) {
                searchList.add(mOriList[i])
            }
        }
        // mList is the same list object that was passed in, so the caller's list is filtered in
        // place too.
        mList.clear()
        mList.addAll(searchList)
        this.notifyDataSetChanged()
    }

    /**
     * Deleting is left to the listener. The adapter neither removes the item nor refreshes itself.
     */
    interface DeleteChatListener {
        fun deleteChat(toChatId: String)
    }

}
