/*
 * Mutable holder for one boolean value, read and written through its public field.
 */
package app.util5;

public final class BooleanState {
    public boolean value;
}
