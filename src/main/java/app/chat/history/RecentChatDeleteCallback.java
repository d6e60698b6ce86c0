package app.chat.history;

// Callback receiving a text
public interface RecentChatDeleteCallback extends RecentChatListener {
    /**
     * Single-method callback; implementers receive the text as one String.
     */
    void onTextReady(String text);

    /** A long-pressed recent-chat row opens the row's menu (pin, alarm, delete). */
    @Override
    default void onChatListLongClick(android.view.View view, int[] location, com.py.hichat.websocket.response.RecentChatItem item, int position) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view.getParent();
        new app.contacts.ChatListLongClickListener(1, list.getChildViewHolder(view), list.getAdapter()).onLongClick(view);
    }
}
