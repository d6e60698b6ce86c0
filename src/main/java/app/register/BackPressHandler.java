/*
 * Declares one callback, onBackPressed, for objects that handle a back press.
 */
package app.register;

public interface BackPressHandler {
    void onBackPressed();
}
