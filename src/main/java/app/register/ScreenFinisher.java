/*
 * Contract with a single finish method that implementers must supply.
 */
package app.register;

public interface ScreenFinisher {
    public void finish();
}
