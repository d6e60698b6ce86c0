/*
 * Lets any implementer receive a title given as an int id.
 */
package app.live;

public interface TitleSettable {
    void setTitle(int titleId);
}
