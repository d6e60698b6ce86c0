/*
 * Lets callers set a screen's title from an int and close it.
 */
package app.live;

public interface StreamSettingsView {
    void setTitle(int title);

    void finish();
}
