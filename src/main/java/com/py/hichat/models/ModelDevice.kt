package com.py.hichat.models

import app.state.d_2

object ModelDevice : d_2() {
    /**
     * Exposes the accessors as static methods for Java callers.
     */
    @JvmStatic
    var androidId by stringPref()
}
