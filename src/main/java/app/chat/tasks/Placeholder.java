/*
 * Empty interface that declares no methods, so any class can implement it.
 */
package app.chat.tasks;

public interface Placeholder {
}
