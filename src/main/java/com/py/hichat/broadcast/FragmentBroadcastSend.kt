package com.py.hichat.broadcast

/**
 * Bundle key for the selected contact list passed to the send screen.
 */
private const val ARG_LIST = "ARG_LIST"
