package com.py.hichat.chat.adapters

import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelLinkMsgItem

/**
 * This subclass keeps the generic element type, so Gson can deserialize an
 * ArrayList<ModelLinkMsgItem?>.
 * The subclass keeps the ArrayList<ModelLinkMsgItem> element type at runtime so Gson can
 * deserialise the list.
 */
class LinkMsgListType : TypeToken<ArrayList<ModelLinkMsgItem?>?>()
