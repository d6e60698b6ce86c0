package com.py.hichat.models;

/**
 * Singleton marker with a private constructor, so INSTANCE is its only value.
 */
public final class LiveStreamEmpty {
    public static final LiveStreamEmpty INSTANCE = new LiveStreamEmpty();

    private LiveStreamEmpty() {
    }
}
