/*
 * Callback contract for actions taken on a Chat. Every method receives the chat, an int type and a
 * boolean save flag, and the rename callback also carries a name.
 */
package chat.listener;

import com.py.hichat.websocket.response.Chat;

public interface ChatListener {
    void onChatMuted(Chat chat, int type, boolean save);
    void onChatRenamed(Chat chat, int type, boolean save, String name);
    void onChatArchived(Chat chat, int type, boolean save);
    void onChatDeleted(Chat chat, int type, boolean save);
    void onChatTopChanged(Chat chat, int type, boolean save);
    void onChatRead(Chat chat, int type, boolean save);
}
