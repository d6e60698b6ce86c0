package com.py.hichat.models

import Q8.b_2

/**
 * Both flags default to false, so an instance built without arguments means neither self nor
 * other.
 */
data class ModelGetMemberIsCalling(
    @b_2("self") var self: Boolean = false,
    @b_2("other") var other: Boolean = false
)
