package app.chat.history;

// Host of a recent-chat list, which deletes a chat
public interface RecentChatDeleteCallback extends RecentChatListener {
    /**
     * Deletes the recent chat whose toChatId is given.
     */
    void onDeleteChat(String toChatId);

    /** A long-pressed recent-chat row opens the row's menu (pin, alarm, delete). */
    @Override
    default void onChatListLongClick(android.view.View view, int[] location, com.py.hichat.websocket.response.RecentChatItem item, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view.getParent();
        new app.contacts.ChatListLongClickListener(1, list.getChildViewHolder(view), list.getAdapter()).onLongClick(view);
    }
}
