/*
 * Single-method contract that takes a stack-trace array and returns a filtered array.
 */
package app.trace;

public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] trace);
}
