/*
 * Handles taps on a group chat screen, choosing behaviour by an action code given at construction
 * and working directly on the ActivityGroupStream's binding and state. The send path checks the
 * input against the group's blocked words and link rules, collects the ids of mentioned members,
 * and hands the text to the shared WebSocketManager before clearing the input and draft. Other
 * codes scroll, leave, open a popup menu or insert an all-members mention.
 */
package app.chat.tasks

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupStream
import com.py.hichat.websocket.enum_.EnumChatType
import app.util5.ChatUtils
import app.util5.WebSocketManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupStreamClickListener(val stream: ActivityGroupStream, val action: Int) : View.OnClickListener {   override fun onClick(view: View) {  when (action) { 0 -> {
            // Messages are marked read only when history exists. The list then jumps to its last
            // row and the emoji panel closes.
            if (stream.historyList.isNotEmpty()) {
                stream.markMessagesRead()
            }
            stream.mBinding.messageList.scrollToPosition(stream.historyList.size - 1)
            stream.mBinding.emojiLayout.visibility = View.GONE
        }
 1 -> {
            stream.showLoading()
            // finishGroupStream is a suspend call, so it runs in a new main-thread coroutine after
            // the loading view is shown.
            MainScope().launch { stream.finishGroupStream() }
        }
 2 -> {
            stream.finish()
        }
 3 -> {
            val trim = stream.mBinding.inputEdit.text.toString().trim()
            val words = stream.groupWords
            // The first blocked word found in the trimmed input shows a toast and stops the send,
            // leaving the input as it is.
            for (wordIndex in 0 until words.size) {
                if (trim.contains(words[wordIndex].word)) {
                    stream.showToast(stream.getString(R.string.group_msg_contains_word))
                    return
                }
            }
            // Members without admin rights may not send links unless allowed
            if (stream.mMemberItem != null && !stream.mMemberItem!!.isAdmin) {
                // A manager is blocked only when they have an authority record that denies links
                // and the group also denies them. A manager with no authority record is not
                // blocked, and a null member record skips this check.
                if (stream.mMemberItem!!.isManager) {
                    val authority = stream.mMemberItem!!.authority
                    if (authority != null && !authority.sendLink && !stream.groupAuth.sendLink && ChatUtils.containsLink(stream.mBinding.inputEdit.text.toString().trim())) {
                        stream.showToast(stream.getString(R.string.group_msg_contains_link))
                        return
                    }
                } else if (!stream.groupAuth.sendLink && ChatUtils.containsLink(stream.mBinding.inputEdit.text.toString().trim())) {
                    stream.showToast(stream.getString(R.string.group_msg_contains_link))
                    return
                }
            }
            val json = ArrayList<String>()
            // Mentioning everyone sends every member id, prefixed with u and with .0 removed, so
            // an id of 42.0 becomes u42.
            if (stream.mBinding.inputEdit.text.toString().contains("@" + stream.getString(R.string.tag_all_text))) {
                for (i in 0 until stream.memberList.size) {
                    json.add("u${stream.memberList[i].memberId.replace(".0", "")}")
                }
            } else {
                // Line breaks become spaces, and each word starting with @ is compared with member
                // names and display names. A name containing a space cannot match, and a member
                // mentioned twice is added twice.
                val splited = stream.mBinding.inputEdit.text.toString().replace(System.lineSeparator(), " ").split(" ").toTypedArray()
                Log.e("splited", splited.size.toString())
                for (i in 0 until splited.size) {
                    Log.e("splited", splited[i])
                    if (splited[i].startsWith("@")) {
                        for (memberIndex in 0 until stream.memberList.size) {
                            if (stream.memberList[memberIndex].name == splited[i].replace("@", "") || stream.memberList[memberIndex].displayName == splited[i].replace("@", "")) {
                                Log.e("id", "u${stream.memberList[memberIndex].memberId}")
                                json.add("u${stream.memberList[memberIndex].memberId.replace(".0", "")}")
                            }
                        }
                    }
                }
            }
            stream.isReadReceiptEnabled = true
            // Creates the shared manager on first use so the send below has an instance.
            if (WebSocketManager.instance == null) {
                synchronized(WebSocketManager::class.java) {
                    WebSocketManager.instance = WebSocketManager()
                }
            }
            val manager = WebSocketManager.instance
            if (manager != null) {
                // Sends the trimmed text as a group message together with the list of mention ids.
                manager.sendGroupText(stream.groupId, stream.mBinding.inputEdit.text.toString().trim(), EnumChatType.CLI_GROUP_SEND.type, json)
            }
            stream.mBinding.inputEdit.setText("")
            // Resets this group's saved draft flag once the message is sent.
            stream.mMMKV.putInt("draft_action_g${stream.groupId}", 0)
        }
 4 -> {
            stream.defaultIndex = 0
            stream.mBinding.headerLayout.visibility = View.GONE
            stream.refreshLiveStatus()
        }
 5 -> {
            val popupView = LayoutInflater.from(stream).inflate(R.layout.custom_group_popup_menu, null)
            // -2 is WRAP_CONTENT for width and height, and true makes the popup focusable.
            val popupWindow = PopupWindow(popupView, -2, -2, true)
            val reveal = popupView.findViewById<TextView>(R.id.reveal)
            // The first item reads hide while the root layout is shown and reveal otherwise.
            if (stream.mBinding.rootLayout.visibility == View.VISIBLE) {
                reveal.setText(R.string.hide)
            } else {
                reveal.setText(R.string.reveal)
            }
            reveal.setOnClickListener(PopupClickListener(stream, popupWindow, 0))
            val kick = popupView.findViewById<TextView>(R.id.kick)
            // Only admins and managers get the kick item. This step needs mMemberItem to be
            // non-null.
            if (stream.mMemberItem!!.isAdmin || stream.mMemberItem!!.isManager) {
                kick.visibility = View.VISIBLE
                kick.setOnClickListener(PopupClickListener(stream, popupWindow, 1))
            } else {
                kick.visibility = View.GONE
            }
            popupWindow.showAsDropDown(stream.mBinding.attachImage)
        }
 6 -> {
            // Codes 6 and 7 both insert the all-members mention.
            stream.completeMention(stream.getString(R.string.tag_all_text))
        }
 7 -> {
            stream.completeMention(stream.getString(R.string.tag_all_text))
        }
 else -> {
            // If MainActivity is not alive, it is started before this screen closes.
            if (MainActivity.isAlive) {
                stream.finish()
            } else {
                ChatUtils.startActivityWithExtras(stream, MainActivity::class.java, null)
                stream.finish()
            }
        }
 }
 }
}
