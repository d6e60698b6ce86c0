/*
 * Keeps the generic ArrayList<ModelLinkMsgItem> type for Gson list deserialization.
 */
package com.py.hichat.chat.adapters

import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelLinkMsgItem

class LinkMsgItemListType : TypeToken<ArrayList<ModelLinkMsgItem>>()
