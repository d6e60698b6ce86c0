package com.py.hichat.contacts

/**
 * Bundle key for the contact passed in; each file keeps its own copy.
 */
private const val ARG_CONTACT = "ARG_CONTACT"
