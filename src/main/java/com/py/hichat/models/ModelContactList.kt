/*
 * Wraps a mutable ArrayList of ContactItem; Java serialization succeeds only if every ContactItem
 * is also Serializable.
 */
package com.py.hichat.models

import java.io.Serializable

data class ModelContactList(var list: ArrayList<ContactItem>) : Serializable
