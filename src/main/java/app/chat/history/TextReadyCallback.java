package app.chat.history;

// Callback receiving a text
public interface TextReadyCallback {
    /**
     * Single-method callback; implementers receive the text as one String.
     */
    void onTextReady(String text);
}
