/*
 * Callback contract for chat events: an incoming message, loaded history, an error text, and a
 * request to refresh.
 */
package app.util5;

import com.py.hichat.models.ModelMessage;
import com.py.hichat.websocket.response.HistoryItem;

public interface ChatEventListener {
    void onMessageReceived(ModelMessage message);
    void onHistoryLoaded(HistoryItem history);
    void onError(String error);
    void onRefresh();
}
