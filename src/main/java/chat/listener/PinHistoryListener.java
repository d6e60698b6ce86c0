/*
 * Callback contract for changes to pinned history entries. Five methods take a PinHistoryChat, and
 * the clear callback takes only a String.
 */
package chat.listener;

import com.py.hichat.models.PinHistoryChat;

public interface PinHistoryListener {
    void onPinAdded(PinHistoryChat pinHistoryChat);
    void onPinRemoved(PinHistoryChat pinHistoryChat);
    void onPinUpdated(PinHistoryChat pinHistoryChat);
    void onPinReordered(PinHistoryChat pinHistoryChat);
    void onPinClicked(PinHistoryChat pinHistoryChat);
    void onPinHistoryCleared(String arg);
}
