package com.py.hichat.chat.adapters

import com.google.gson.reflect.TypeToken
import com.py.hichat.models.ModelLinkMsgItem
import java.util.ArrayList

/**
 * The anonymous subclass keeps ArrayList<ModelLinkMsgItem> available at runtime, so Gson can
 * deserialize the list despite type erasure.
 * Subclassing TypeToken keeps the generic ArrayList<ModelLinkMsgItem> type for Gson despite
 * erasure.
 */
//辅助序列化对象，直接使用类型获取不到
class ModelLinkMsgItemListType : TypeToken<ArrayList<ModelLinkMsgItem>>() {
}
