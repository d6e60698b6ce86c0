package com.py.hichat;

/**
 * The build constants Android's build tools would generate for the app; this Maven build has no
 * such step, so they stand here for a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
