/*
 * Callback that receives text messages and then a completion signal.
 */
package app.util5;

public interface StatusCallback {
    void onMessage(String msg);
    void onComplete();
}
