package com.py.hichat.chat.adapters

import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelLinkMsgItem
import java.util.ArrayList

/**
 * The anonymous subclass keeps ArrayList<ModelLinkMsgItem> available at runtime, so Gson can
 * deserialize the list despite type erasure.
 */
class ModelLinkMsgItemListType : TypeToken<ArrayList<ModelLinkMsgItem>>() {
}
