package com.py.hichat.chat.group

/**
 * File-private, so only this file can use this key.
 */
private const val ARG_LIST = "ARG_LIST"
