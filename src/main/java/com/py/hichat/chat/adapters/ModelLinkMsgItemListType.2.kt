package com.py.hichat.chat.adapters

import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelLinkMsgItem

/**
 * Subclassing TypeToken keeps the generic ArrayList<ModelLinkMsgItem> type for Gson despite
 * erasure.
 */
class ModelLinkMsgItemListType : TypeToken<ArrayList<ModelLinkMsgItem>>()
