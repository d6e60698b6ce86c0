/*
 * Declares one method, finish, for implementers to provide.
 */
package app.register;

public interface ScreenCloser {
    public void finish();
}
