package com.py.hichat.models;

/**
 * Singleton marker with a private constructor, so INSTANCE is its only value.
 */
public final class LiveStreamMore {
    public static final LiveStreamMore INSTANCE = new LiveStreamMore();

    private LiveStreamMore() {
    }
}
