/*
 * Same shape as BackPressHandler: one no-argument, void onBackPressed callback for implementers.
 */
package app.chat.tasks;

public interface BackPressListener {
    void onBackPressed();
}
