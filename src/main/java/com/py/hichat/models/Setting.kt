package com.py.hichat.models

import Q8.b_2

/**
 * Every flag defaults to true, so a Setting built without arguments has everything switched on.
 */
data class Setting(
        @b_2("hint") var hint: Boolean = true,
        @b_2("privateMessage") var privateMessage: Boolean = true,
        @b_2("groupInvite") var groupInvite: Boolean = true,
        @b_2("ring") var ring: Boolean = true,
        @b_2("vibrate") var vibrate: Boolean = true,
        @b_2("sound") var sound: Boolean = true,
        @b_2("privateSound") var privateSound: Boolean = true,
        @b_2("groupSound") var groupSound: Boolean = true
)
