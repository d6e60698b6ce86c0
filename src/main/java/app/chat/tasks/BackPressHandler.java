/*
 * A one-method callback contract: implementers supply onBackPressed, which takes nothing and
 * returns nothing.
 */
package app.chat.tasks;

public interface BackPressHandler {
    void onBackPressed();
}
