/*
 * Routes every click on the chat page to one of 29 numbered actions, chosen by the integer given
 * at construction, so one listener class serves many views of ActivityChatPage. Each branch reads
 * and writes state owned by the page, such as selection lists, reply and pinned-bar flags, the
 * input binding and draft entries in mMMKV. It then opens a dialog, sheet, picker or activity, or
 * sends a request over the shared WebSocketManager. Dialog buttons are wired to
 * ChatDialogClickListener, ChatClickListener or DialogDismissListener with their own action codes,
 * so the follow-up work runs in those listeners once the user confirms. Slow work shows the
 * loading state first and then runs as a coroutine on the main thread.
 */
package app.chat

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.animation.ChatPictureResultListener
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityPinMsg
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.RequestMsgEdit
import com.py.hichat.websocket.request.RequestUseSend
import app.util5.AppUtils
import app.chat.tasks.DialogDismissListener
import app.forward.ForwardBottomSheet
import app.audio.ChatHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.py.hichat.chat.components.GlideEngine
import app.util5.ChatUtils
import app.util5.DialogBuilder
import app.util5.WebSocketManager
import java.util.UUID
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds the target page and an action code. Each view gets its own instance, and the code fixed
 * here decides the branch of every click for the life of that instance. Codes 0 to 28 have their
 * own branches, and any other value falls through to the else branch.
 */
class ChatPageClickListener(
    val page: ActivityChatPage,
    val action: Int
) : View.OnClickListener {
    /**
     * Runs on the main thread as a View callback, so branches may touch views and dialogs
     * directly. Early returns leave the page unchanged.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = page
                // Case 0 deletes the temporary recording file and logs whether it still exists.
                // The log reads false after a successful delete, and null when tempFile is null,
                // because toString on a null Boolean gives that text. The page then recomputes
                // which input bar to show.
                val mAudioFile = activity.tempFile
                mAudioFile?.delete()
                val log = activity.tempFile?.exists().toString()
                AppUtils.log(
                    "mAudioFile 02",
                    log
                )

                activity.updateInputBarVisibility()

            }
            1 -> {
                val activity = page
                // Case 1 turns multi-select mode off through the page.
                activity.setMultiSelectMode(false)

            }
            2 -> {
                val activity = page
                // With nothing selected, no delete dialog is shown.
                if (activity.multiDelList.isEmpty()) return
                val builder = AlertDialog.Builder(activity)
                // The dialog layout holds two alternative button groups, ll_self and ll_others,
                // and only one of them is made visible below.
                val dialogView = View.inflate(activity, 2131558529, null)
                val dialog = builder
                    .setView(dialogView)
                    .create()
                val llSelf = dialogView.findViewById<LinearLayout>(R.id.ll_self)
                val llOthers = dialogView.findViewById<LinearLayout>(R.id.ll_others)

                // The result picks which group shows. When true, only the history-removal option
                // is offered, wired to ChatDialogClickListener action 9.
                val sameMemberId = app.util2.AppUtils.isSameMemberId(
                    LoginInfoData,
                    "u",
                    "",
                    ActivityChatPage.TAG
                )
                if (sameMemberId) {
                    llSelf.visibility = View.GONE
                    llOthers.visibility = View.VISIBLE


                    dialogView.findViewById<TextView>(R.id.history_remove)
                        .setOnClickListener(ChatDialogClickListener(activity, dialog, 9))
                } else {
                    llSelf.visibility = View.VISIBLE
                    llOthers.visibility = View.GONE

                    val selectedList = activity.multiDelList

                    // Take three selected messages where only the third was received: index
                    // reaches 2, finds isSender false and hides the option. If all three were
                    // sent, index reaches 3, equals the size and shows the option. An empty list
                    // never gets here because of the earlier return.
                    var index = 0

                    val tvDelForAll = dialogView.findViewById<TextView>(R.id.tv_del_for_all)
                    // "Delete for all" is only offered when every selected message was sent by this user
                    while (true) {
                        if (index >= selectedList.size) {
                            tvDelForAll.visibility = View.VISIBLE
                            break
                        }
                        if (!selectedList[index].isSender) {
                            tvDelForAll.visibility = View.GONE
                            break
                        }
                        index += 1
                    }
                    // ChatDialogClickListener actions 10 and 11 both receive the same dialog
                    // instance, one for deleting for everyone and one for deleting only locally.
                    tvDelForAll
                        .setOnClickListener(ChatDialogClickListener(activity, dialog, 10))

                    dialogView.findViewById<TextView>(R.id.tv_del_for_me)
                        .setOnClickListener(ChatDialogClickListener(activity, dialog, 11))
                }
                // Cancel belongs to both layouts and only dismisses the dialog.
                dialogView.findViewById<TextView>(R.id.tv_del_cancel)
                    .setOnClickListener(DialogDismissListener(dialog, 9))
                // Bottom gravity places the dialog at the foot of the screen. The transparent
                // decor background lets the inflated layout's own background show instead of the
                // default frame.
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                dialog.show()

            }
            3 -> {
                val activity = page
                // Case 3 shows the loading state, then runs deleteChatTask in a new main-thread
                // coroutine, so the click handler returns at once while the task suspends.
                activity.showLoading()
                MainScope().launch { deleteChatTask(activity) }

            }
            4 -> {
                val activity = page
                activity.showLoading()
                // Case 4 follows the same loading-then-coroutine pattern with blockContactTask.
                MainScope().launch { blockContactTask(activity) }
            }
            5 -> {
                val activity = page
                // Forwarding needs at least one selected history id. The ids reach
                // ForwardBottomSheet under ARG_HISTORYIDS.
                if (activity.forwardSelections.isEmpty()) return
                val historyIds = activity.forwardSelections
                val forwardSheet = ForwardBottomSheet()
                val bundle = Bundle()


                bundle.putStringArrayList("ARG_HISTORYIDS", historyIds)
                forwardSheet.arguments = bundle
                forwardSheet.show(activity.supportFragmentManager, "")

            }
            6 -> {
                val activity = page
                // Cases 6 and 23 both go through the back dispatcher, so any back callbacks
                // registered on the page still run instead of the activity finishing directly.
                activity.onBackPressedDispatcher.onBackPressed()

            }
            7 -> {
                val activity = page
                // Case 7 only toggles the attachment panel.
                activity.toggleAttachmentPanel()

            }
            8 -> {
                val activity = page

                // In customer-service chats ChatHelper shows a string-resource message instead of
                // the dialog. The third argument is only a label text.
                if (activity.isCustomerService) {
                    ChatHelper.showResString(
                        activity,
                        2131952697,
                        "getString(R.string.servi\u2026message_to_other_service)"
                    )
                } else {
                    // setCancelable(false) means the dialog closes only through its two buttons:
                    // Cancel through DialogDismissListener code 8, and Check through
                    // ChatDialogClickListener action 8.
                    activity.toggleAttachmentPanel()
                    val builder = AlertDialog.Builder(activity)
                    val dialogView = View.inflate(activity, 2131558545, null)
                    val dialog = builder.setView(dialogView).setCancelable(false).create()
                    dialogView.findViewById<TextView>(R.id.tvCancel)
                        .setOnClickListener(DialogDismissListener(dialog, 8))
                    dialogView.findViewById<TextView>(R.id.tvCheck)
                        .setOnClickListener(ChatDialogClickListener(activity, dialog, 8))
                    dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
                    dialog.show()
                }
            }
            9 -> {
                val activity = page
                // Case 9 checks READ_MEDIA_AUDIO on API 33 and up and READ_EXTERNAL_STORAGE below
                // it, since Android 13 split storage access into per-media permissions. In the
                // other branch the file picker opens directly.
                if (Build.VERSION.SDK_INT >= 33) {

                    if (activity.hasPermission(Manifest.permission.READ_MEDIA_AUDIO)) {
                        activity.permissionLauncher
                            .launch(arrayOf<String>(Manifest.permission.READ_MEDIA_AUDIO))

                    } else activity.openFilePicker()

                } else if (activity.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    activity.permissionLauncher
                        .launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))

                } else {
                    activity.openFilePicker()
                }

            }
            10 -> {
                val activity = page
                // Case 10 shows a confirmation whose positive button hands off to
                // ChatClickListener action 6. The negative button is given no listener.
                val dialogBuilder = DialogBuilder(activity)
                dialogBuilder.iconType = 1
                dialogBuilder.setTitle(2131952688)
                dialogBuilder.setNegativeButton(2131951740, null as View.OnClickListener?)
                val clickListener = ChatClickListener(activity, 6)
                dialogBuilder.setPositiveButton(2131951778, clickListener)
                dialogBuilder.show()


            }
            11 -> {
                val activity = page

                // Case 11 toggles the attachment panel, disables chat input and opens
                // ActivitySendNameCard. The chat id is the only entry in the KEY_TO_CHAT_ID list.
                activity.let {
                    it.toggleAttachmentPanel()
                    it.isChatInputEnabled = false
                    val bundle = Bundle()
                    val list = ArrayList<String>()
                    list.add(it.chatId)
                    bundle.putStringArrayList("KEY_TO_CHAT_ID", list)
                    val cls = ActivitySendNameCard::class.java
                    ChatUtils.startActivityWithExtras(
                        it,
                        cls,
                        bundle
                    )
                }

            }
            12 -> {
                val activity = page

                activity.toggleAttachmentPanel()
                activity.isChatInputEnabled = false
                val chatId = activity.chatId
                // Case 12 opens the link dialog in non-group mode: ARG_IS_GROUP is false, and
                // ARG_CHAT_ID carries the raw chat id without the u prefix used elsewhere.
                val linkDialog = GroupLinkDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("ARG_IS_GROUP", false)
                bundle.putString("ARG_CHAT_ID", chatId)
                linkDialog.arguments = bundle
                linkDialog.show(activity.supportFragmentManager, "")
            }
            13 -> {
                val activity = page
                val binding = activity.binding

                val editable = binding?.chatInput?.text
                // Whitespace-only input sends nothing and leaves the draft entry untouched.
                val blank = editable.toString().isBlank()
                if (blank) {
                    return
                }
                // Auto-read is switched on before whichever of the three send paths runs.
                activity.isAutoReadEnabled = true
                // Exactly one path runs: an edit when isReplyMode is set, a reply when the pinned
                // bar is shown, and otherwise a plain send. Reply mode wins when both flags are
                // set.
                if (activity.isReplyMode) {
                    // Edit an already sent message
                    val binding2 = activity.binding
                    if (binding2 != null) {
                        binding2.relativeLayout4.visibility = View.GONE
                    }

                    // Creates the shared manager on first use. The same pattern repeats in the
                    // reply branch.
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    val manager = WebSocketManager.instance
                    if (manager != null) {
                        val chatId = activity.chatId
                        // The text is read again and trimmed here, so surrounding spaces are not
                        // sent.
                        val msg = activity.binding?.chatInput?.text.toString().trim()
                        val msgId = activity.replyHistoryId
                        // When webSocket is still null after checkConnection, nothing is sent, but
                        // the reply state below is reset either way.
                        manager.checkConnection()
                        val socket = manager.webSocket
                        if (socket != null) {
                            val edit = RequestMsgEdit()
                            edit.id = UUID.randomUUID().toString()
                            // replace removes every occurrence of .0, so a chatId of 42.0 gives
                            // toChatId u42, matching the u prefix of the draft key.
                            edit.toChatId = "u" + chatId.replace(".0", "")
                            // Only the text goes through AppUtils.encrypt. The request id is a
                            // fresh UUID, and targetId is the message being edited, taken from
                            // replyHistoryId.
                            edit.text = AppUtils.encrypt(msg)
                            edit.targetId = msgId
                            val jsonString = Gson().toJson(edit)
                            // The full JSON, including the encrypted text, is logged before it is
                            // sent.
                            WebSocketManager.log("CLI_CHAT_EDIT\uff1a " + jsonString)
                            socket.send(jsonString)
                        }
                    }

                    // Clearing these sends the next message down the plain path, unless the pinned
                    // bar is showing.
                    activity.isReplyMode = false
                    activity.replyHistoryId = ""
                } else if (activity.isPinnedBarShown) {
                    // Send the text as a reply to the selected message
                    if (WebSocketManager.instance == null) {
                        synchronized(WebSocketManager::class.java) {
                            WebSocketManager.instance = WebSocketManager()
                        }
                    }
                    val manager = WebSocketManager.instance
                    if (manager != null) {
                        val chatId = activity.chatId
                        val msg = activity.binding?.chatInput?.text.toString().trim()
                        val msgId = activity.pinnedHistoryId
                        manager.checkConnection()
                        val socket = manager.webSocket
                        if (socket != null) {
                            val send = RequestUseSend()
                            // chatType tags the request as a user send, and replyHistoryId links
                            // it to the id stored in pinnedHistoryId.
                            send.chatType = EnumChatType.CLI_USER_SEND.type
                            send.id = UUID.randomUUID().toString()
                            send.toChatId = "u" + chatId.replace(".0", "")
                            send.text = AppUtils.encrypt(msg)
                            send.replyHistoryId = msgId
                            val jsonString = Gson().toJson(send)
                            WebSocketManager.log("CLI_USER_SEND\uff1a " + jsonString)
                            socket.send(jsonString)
                        }
                    }
                    // relativeLayout11 is the bar tied to isPinnedBarShown, which case 17 also
                    // hides.
                    activity.binding?.relativeLayout11?.visibility = View.GONE
                    activity.isPinnedBarShown = false
                    activity.pinnedHistoryId = ""
                } else
                    run {
                        // The plain path hands a new UUID, the chat id and the trimmed text to the
                        // page, with false as the fourth argument.
                        activity.sendMessage(
                            UUID.randomUUID().toString(),
                            activity.chatId,
                            activity.binding?.chatInput?.text.toString()
                                .trim(),
                            false
                        )
                    }

                val binding3 = activity.binding

                // All three paths end by clearing the input and storing 0 under draft_action_u
                // plus chatId, the same key that cases 16 and 17 reset.
                binding3?.chatInput?.setText("")
                activity.mMMKV.encode("draft_action_u" + activity.chatId, 0)


            }
            14 -> {
                val activity = page
                // In case 14 a one-way contact runs the invite-cancel task and a non-contact runs
                // the add-contact task. A two-way contact does nothing, not even the loading
                // state.
                if (activity.isContact) {
                    if (!activity.isTwoWayContact) {
                        activity.showLoading()
                        MainScope().launch { activity.runInviteCancelTask() }
                    }
                } else {
                    activity.showLoading()
                    MainScope().launch { addContactTask(activity) }
                }


            }
            15 -> {
                val activity = page


                val dialogBuilder = DialogBuilder(activity)
                dialogBuilder.iconType = 1
                // The title's format placeholder is filled with contactName. The positive button
                // continues in ChatClickListener action 1.
                dialogBuilder.title = String.format(activity.getString(2131952374), activity.contactName)
                dialogBuilder.message = activity.getString(2131951870)
                dialogBuilder.setNegativeButton(2131951740, null as View.OnClickListener?)
                val clickListener = ChatClickListener(activity, 1)
                dialogBuilder.setPositiveButton(2131951778, clickListener)
                dialogBuilder.show()

            }

            16 -> {
                val activity = page

                val binding = activity.binding
                // Case 16 leaves reply mode. It hides relativeLayout4, the same bar hidden after
                // an edit in case 13, and resets the stored draft action and reply id.
                binding?.relativeLayout4?.visibility = View.GONE
                activity.mMMKV.encode("draft_action_u" + activity.chatId, 0)
                activity.isReplyMode = false
                activity.replyHistoryId = ""
            }

            17 -> {
                val activity = page


                val binding = activity.binding
                // Case 17 does the same for the pinned bar: it hides relativeLayout11 and clears
                // the stored draft action, the flag and the pinned id.
                binding?.relativeLayout11?.visibility = View.GONE
                activity.mMMKV.encode("draft_action_u" + activity.chatId, 0)
                activity.isPinnedBarShown = false
                activity.pinnedHistoryId = ""
            }

            18 -> {
                val activity = page


                // Visible messages are marked read only when there are items. The scroll then
                // targets the last index, for example 19 for 20 items, and relativeLayout12 is
                // hidden.
                if (activity.chatItems.isNotEmpty()) {
                    activity.markVisibleMessagesRead()
                }
                activity.binding?.recyclerView?.scrollToPosition(activity.chatItems.size - 1)


                val binding = activity.binding
                binding?.relativeLayout12?.visibility = View.GONE

            }

            19 -> {
                val activity = page


                // Case 19 disables chat input and opens ActivityPinMsg through videoLauncher, so
                // the result comes back to the page's handler for that launcher. Here the chat key
                // gets the u prefix, unlike in case 12.
                activity.isChatInputEnabled = false

                val launchIntent = Intent()
                val bundle = Bundle()
                val chatKey = "u".plus(activity.chatId)
                bundle.putString("KEY_CHAT_ID", chatKey)
                val name = activity.contactName
                bundle.putString("KEY_NAME", name)

                launchIntent.putExtras(bundle)
                val pinMsg = ActivityPinMsg::class.java
                launchIntent.setClass(activity, pinMsg)

                activity.videoLauncher.launch(launchIntent)

            }

            20 -> {
                val activity = page




                val binding = activity.binding


                val linearLayout6 = binding?.linearLayout6
                // Toggles between GONE and VISIBLE. A layout that is INVISIBLE also becomes GONE.
                if (linearLayout6 != null) linearLayout6.visibility =
                    if (linearLayout6.visibility == View.GONE) View.VISIBLE else View.GONE
            }

            21 -> {
                val activity = page

                // Cases 21 and 22 differ only in the second argument to joinGroupChat, true here
                // and false there.
                activity.joinGroupChat(activity.chatId, true,
                    false, "")
            }

            22 -> {
                val activity = page


                activity.joinGroupChat(activity.chatId, false, false, "")

            }

            23 -> {
                val activity = page

                activity.onBackPressedDispatcher.onBackPressed()
            }


            24 -> {
                val activity = page

                val editTextInput = activity.inputHelper
                // Case 24 dismisses inputHelper when it is showing and shows it otherwise, and
                // imageView13 gets the matching icon. With no inputHelper the icon still changes,
                // but nothing opens.
                if (editTextInput != null && editTextInput.isShowing) {
                    val binding = activity.binding
                    binding?.imageView13?.setImageResource(2131231485)
                    val editTextInput2 = activity.inputHelper

                    editTextInput2?.dismiss()
                } else {
                    val binding = activity.binding
                    binding?.imageView13?.setImageResource(2131231481)
                    val editTextInput2 = activity.inputHelper

                    editTextInput2?.show()
                }
            }


            25 -> {
                val activity = page


                val binding = activity.binding
                // Case 25 first collapses linearLayout17 and resets the icon of imageView22, the
                // same two steps that case 27 starts with.
                binding?.linearLayout17?.setVisibility(View.GONE)

                val binding2 = activity.binding
                binding2?.imageView22?.setImageResource(2131231502)
                val sdkInt = Build.VERSION.SDK_INT
                val permissionLauncher = activity.permissionLauncher


                // As in case 9, API 33 and up uses READ_MEDIA_AUDIO and older versions use
                // WRITE_EXTERNAL_STORAGE, each paired with RECORD_AUDIO in one request.
                if (sdkInt >= 33) {


                    if (activity.hasPermission(Manifest.permission.READ_MEDIA_AUDIO) || activity.hasPermission(
                            Manifest.permission.RECORD_AUDIO
                        )
                    ) {
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.RECORD_AUDIO
                            )
                        )


                    } else activity.startRecording()

                } else if (activity.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || activity.hasPermission(
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    )


                } else{

                    activity.startRecording()
                }
            }
            

            26 -> {
                val activity = page

                // Case 26 does the same input-bar refresh as the end of case 0, without touching
                // the temporary file.
                activity.updateInputBarVisibility()

            }


            27 -> {
                val activity = page

                val binding = activity.binding
                binding?.linearLayout17?.visibility = View.GONE
                val binding2 = activity.binding
                binding2?.imageView22?.setImageResource(2131231502)
                val builder = AlertDialog.Builder(activity)
                val dialogView = View.inflate(activity, 2131558520, null)
                // Case 27's bottom dialog sends Contact and File to ChatDialogClickListener
                // actions 6 and 7, and Cancel to DialogDismissListener code 7.
                val dialog = builder.setView(dialogView).create()

                dialogView.findViewById<TextView>(R.id.btnCancel)
                    .setOnClickListener(DialogDismissListener(dialog, 7))
                dialogView.findViewById<TextView>(R.id.btnContact)
                    .setOnClickListener(ChatDialogClickListener(activity, dialog, 6))
                dialogView.findViewById<TextView>(R.id.btnFile)
                    .setOnClickListener(ChatDialogClickListener(activity, dialog, 7))
                dialog.window?.setGravity(Gravity.BOTTOM)

                dialog.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

                dialog.show()
            }


            28 -> {
                val activity = page

                // While a file is still sending, the gallery stays closed and a wait message is
                // shown.
                if (activity.isFileSending) {
                    ChatHelper.showResString(
                        activity,
                        2131952692,
                        "getString(R.string.send_file_msg_wait)"
                    )
                } else {
                    // Chat input is disabled and linearLayout1 hidden before the picker opens.
                    activity.isChatInputEnabled = false
                    val binding = activity.binding
                    binding?.linearLayout1?.visibility = View.GONE
                    val selectorContext = PictureSelector.create(activity)
                    val uploadBuilder = selectorContext.openGallery(SelectMimeType.TYPE_IMAGE)
                    // The picker is seeded with activity.inputBar as its selected data. It shows a
                    // camera entry and image previews, loads images with Glide, and delivers its
                    // result to a ChatPictureResultListener for this page.
                    uploadBuilder.setSelectedData(activity.inputBar)
                    uploadBuilder.isDisplayCamera(true)
                    uploadBuilder.setMaxSelectNum(10)
                    uploadBuilder.setSelectionMode(SelectModeConfig.SINGLE)
                    uploadBuilder.isPreviewImage(true)
                    uploadBuilder.setImageEngine(GlideEngine.createGlideEngine())
                    uploadBuilder.forResult(ChatPictureResultListener(activity))
                }


            }
            else -> {
                val activity = page
                // Any action code outside 0 to 28 starts the recording panel.
                activity.startRecordingPanel()
            }
        }
    }
}
