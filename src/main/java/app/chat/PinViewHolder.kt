package app.chat

/**
 * Host of the all-chats tab of the recent chats (RecentChatListFragment); the fragment only checks
 * that its activity is one.
 */
interface PinViewHolder
