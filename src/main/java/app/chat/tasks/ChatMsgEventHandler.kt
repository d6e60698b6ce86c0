/*
 * Routes chat events for an assistant chat screen into its message list and its views. A history
 * item either replaces an edited message, updating the quoted text in every reply to it, or
 * updates or adds a one-to-one message, sends a read receipt and sets its date-header flag. A raw
 * JSON string is matched by substring against event type names and parsed as a read receipt, a
 * multi or single delete, an error notice or an auth event that reloads history. Each branch first
 * checks isActive() on the fragment, and view work goes through runOnUiThread or lifecycleScope.
 */
package app.chat.tasks

import androidx.lifecycle.lifecycleScope
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.request.ResponseMsgDelete
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.ResponseHistory
import com.py.hichat.websocket.response.ResponseMsgMultiDelete
import com.py.hichat.websocket.response.ResponseRead
import tasks.DispatchTask
import app.ui.StringFormat
import app.util2.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.util5.ChatUtils
import app.audio.ChatHelper
import app.util5.WebSocketManager

/**
 * Collects chat events for AssistantChatFragment. When opType is 0, values must be HistoryItem; any
 * other opType expects raw JSON Strings. A value of the wrong type throws ClassCastException at
 * the cast.
 */
class ChatMsgEventHandler(val chatPage: AssistantChatFragment, val opType : Int):
    FlowCollector<Any> {
    /**
     * Runs once for each value the flow emits, in the collector's coroutine; historyItems is
     * changed here directly, while row redraws are posted to the UI thread.
     */
    override suspend fun emit(value: Any) {
       when (opType) {
           0 -> {
               val chat = value as HistoryItem
               chatPage.run {
                   // When isActive() is false the value is dropped and nothing changes.
                   if (isActive()) {

                       if (chat.chatType == EnumChatType.SRV_GROUP_SEND.type ||
                           chat.chatType == EnumChatType.SRV_RINGS_ANSWER.type ||
                           chat.chatType == EnumChatType.SRV_VOICE_CALL.type ||
                           chat.chatType == EnumChatType.SRV_VIDEO_CALL.type ||
                           chat.chatType == EnumChatType.SRV_RINGS_OFF.type ||
                           chat.chatType == EnumChatType.SRV_RINGS_BUSY.type ||
                           chat.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_ON.type ||
                           chat.chatType == EnumChatType.SRV_GROUP_LIVE_STREAM_OFF.type ||
                           chat.chatType == EnumChatType.SRV_CHAT_PIN.type ||
                           chat.chatType == EnumChatType.SRV_CHAT_UNPIN.type ||
                           chat.chatType == EnumChatType.SRV_EDIT_CONTACT.type ||
                           chat.chatType == EnumChatType.SRV_CHAT_UNPIN.type ||
                           chat.chatType == EnumChatType.SRV_CHAT_MUL_DEL.type ||
                           chat.chat.toChatId.startsWith("g")
                       ) {   // these event types and group messages are not handled here

                       } else {

                           // An edit swaps in the incoming item but restores the old
                           // isDateFirstItem, so the date header above that position stays as it
                           // was.
                           if (chat.chatType == EnumChatType.SRV_CHAT_EDIT.type) {
                               var msgSize=historyItems.size
                               for ( i in 0..<msgSize) {
                                   if (historyItems[i].historyId == chat.historyId) {
                                       val firstItem = historyItems[i].isDateFirstItem //日期 第一个 item
                                       historyItems[i] =chat
                                       historyItems[i].isDateFirstItem=firstItem
                                       historyItems[i].chat.text	=	chat.chat.text
                                       // Adapter and view work must run on the UI thread, so only
                                       // the row index i and mode 1 are handed over in
                                       // UiActionRunnable.
                                       requireActivity().runOnUiThread(UiActionRunnable(this, chat, i,1))

                                       // The inner scan walks the whole list again so that every
                                       // message quoting the edited one (a replyChat with the same
                                       // historyId) shows the new text, and each match posts its
                                       // own row refresh.
                                       msgSize =historyItems.size
                                       for ( j in 0..<msgSize) {
                                           val rChat = historyItems[j].replyChat
                                           if (rChat != null && rChat.historyId == chat.historyId) {
                                               rChat.text = chat.chat.text
                                               requireActivity().runOnUiThread(AdapterNotifyRunnable(this, j,0))
                                           }
                                       }
                                   }
                               }

                               // loadNextPage runs after every edit event, whether or not a
                               // matching item was found.
                               loadNextPage()
                           } else {
                               // Marks the message read only when it is addressed to the logged-in
                               // member, was sent by this chat's peer, is unread and
                               // hasMore (the list is at its bottom) is set. IDs are compared after removing "u",
                               // so "u123" matches "123".
                               if (chat.chat.toChatId.replace(
                                       "u",
                                       ""
                                   ) == LoginInfoData.memberId && ChatHelper.formatSenderName(
                                       chat,
                                       "u",
                                       ""
                                   ) == chatId && !chat.isRead && hasMore
                               ) {
                                   // Creates the shared WebSocketManager on first use if none exists
                                   // yet.
                                   if (WebSocketManager.instance == null) {
                                       synchronized(WebSocketManager::class.java) {
                                           WebSocketManager.instance = WebSocketManager()
                                       }
                                   }
                                   // The receipt carries the message's historyId and the peer ID
                                   // with "u" put back, for example chatId "123" is sent as
                                   // "u123".
                                   WebSocketManager.instance?.sendMessageRead(chat.chat.historyId,"u$chatId")
                               }

                               // Only messages in this one-to-one conversation go on: either the
                               // recipient or the sender, with "u" removed, must equal chatId.
                               if (chat.toChatId.replace(
                                       "u",
                                       ""
                                   ) == chatId ||  ChatHelper.formatSenderName(
                                       chat,
                                       "u",
                                       ""
                                   ) == chatId
                               ) {
                                   // Ref.ObjectRef is a mutable holder, so the item found in the
                                   // loop can be handed to the coroutine launched below and read
                                   // there.
                                   val needRefresh = Ref.ObjectRef<HistoryItem?>()

                                   val msgSize=historyItems.size
                                   // An item with the same historyId is already in the list, so
                                   // its send time and text are updated in place and its sending
                                   // and failed flags cleared; the loop stops at the first match.
                                   for ( i in 0..<msgSize) {
                                       if (historyItems[i].historyId == chat.historyId) {
                                           historyItems[i].sendTime = chat.sendTime
                                           historyItems[i].isSendFail = false
                                           historyItems[i].isSending = false
                                           historyItems[i].chat.text=(chat.chat.text)
                                           needRefresh.element = historyItems[i]
                                           break
                                       }
                                   }

                                   // selectedItems holds every formatted date seen so far. Only the
                                   // first message for a given date gets isDateFirstItem = true.
                                   val year = ChatUtils.formatDate(chat.chat.sendTime.toLong())
                                   // For example, when two messages format to the same date, the
                                   // first adds that date to selectedItems and gets true, and the
                                   // second finds it there and gets false.
                                   if (!selectedItems.contains(year)) {
                                       selectedItems.add(year)
                                       chat.isDateFirstItem=true
                                   } else {

                                       chat.isDateFirstItem=false
                                   }
                                   // A message already in the list gets the new read state and
                                   // date flag and goes to loadHistoryCoroutine. A new message
                                   // goes to playMessageSound instead. Both are launched on the
                                   // fragment's lifecycleScope, so they are cancelled with its
                                   // lifecycle.
                                   val refreshItem = needRefresh.element
                                   if (refreshItem != null) {
                                       refreshItem.isRead = chat.isRead
                                       refreshItem.isDateFirstItem=chat.isDateFirstItem
                                       lifecycleScope.launch { loadHistoryCoroutine(this@run, needRefresh, chat) }
                                   } else {

                                       lifecycleScope.launch { playMessageSound(this@run, chat) }
                                   }

                               }


                           }
                       }

                   }

               }
           }

           else->  {
               val message = value as String
               chatPage.run {

                   if (isActive()) {


                       // Each check is a separate substring test on the raw JSON, so one message
                       // can match several types and be parsed by each matching branch.
                       if (message.contains(EnumChatType.SRV_MSG_READ.type)) {
                           val response = AppUtils.parseJson(ResponseRead::class.java,message) as ResponseRead
                           // A read receipt counts only when it comes from this chat's peer and is
                           // addressed to the logged-in member; both IDs are compared with every
                           // "u" removed.
                           if (response.fromChatId.replace("u", "") == chatId && response.toChatId.replace("u", "") == LoginInfoData.memberId) {
                               requireActivity().runOnUiThread(RunnableRefresh(this,0))
                           }
                       }
                       if (message.contains(EnumChatType.SRV_CHAT_MUL_DEL.type)) {
                           val response = AppUtils.parseJson(
                               ResponseMsgMultiDelete::class.java,
                               message
                           )  as ResponseMsgMultiDelete
                           // A delete is applied only when the logged-in member sent it to this
                           // chat's peer, the opposite direction to the read-receipt check above.
                           if (response.fromChatId.replace("u", "") == LoginInfoData.memberId && response.toChatId.replace("u", "") == chatId) {
                               requireActivity().runOnUiThread(DispatchTask(16,response,this))
                           }
                       }
                       if (message.contains(EnumChatType.SRV_CHAT_DEL.type)) {
                           val response = AppUtils.parseJson(
                               ResponseMsgDelete::class.java,
                               message
                           ) as ResponseMsgDelete
                           if (response.fromChatId.replace("u", "") == LoginInfoData.memberId && response.toChatId.replace("u", "") == chatId) {
                               // The item with targetId is removed from the list before
                               // loadNextPage is called.
                               deleteHistoryItem(response.targetId)
                               loadNextPage()
                           }
                       }
                       if (message.contains(EnumChatType.SRV_ERROR_MSG.type)) {
                           val response = AppUtils.parseJson(ResponseHistory::class.java,message) as ResponseHistory

                           // The error text is read as a numeric code. For example, text "12" is
                           // compared against each entry of StringFormat.values(88) through
                           // ChatHelper.toErrorCode, and the first match supplies the string
                           // resource. Text that is not a number, or a number with no match, keeps
                           // the default resource.
                           val code = response.text.toIntOrNull()
                           var resId = 2131951972
                           val msg: String
                           if (code != null) {
                               // toInt cannot fail here, since toIntOrNull has already parsed the
                               // same text.
                               val parsed = response.text.toInt()
                               val errorEntries = StringFormat.values(88)
                               for (entry in errorEntries) {
                                   if (ChatHelper.toErrorCode(entry) == parsed) {
                                       resId = ChatHelper.toStringResId(entry)
                                       break
                                   }
                               }
                               msg = getString(resId)
                           } else {
                               msg = getString(2131951972)
                           }
                            // The resolved message text goes to the UI thread through DispatchTask
                            // code 17.
                            requireActivity().runOnUiThread(DispatchTask(17,this,msg)) }
                       if (message.contains(EnumChatType.SRV_AUTH.type)) {
                           loadHistoryPage("")
                       }
                   }

               }
           }

       }

    }
}
