package app.chat

import com.py.hichat.chat.ActivityChatPage

suspend fun loadUserHistory(activity: ActivityChatPage): Any? {
    // One-to-one chat ids are "u" followed by the member id.
    return activity.mChatMsgDatabase
        .getChatMsgDao()
        .findByChatId("u" + activity.targetMemberId)
}
