/*
 * Lets Room keep a RecentChatItem in a single text column. Gson serializes it to JSON on write and
 * parses it back on read.
 */
package com.py.hichat.chat.room.recent_chat

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.websocket.response.RecentChatItem

class RecentChatTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToItem(recipeString: String): RecentChatItem {
        val listType = object : TypeToken<RecentChatItem>() {}.type
        return gson.fromJson(recipeString, listType)
    }

    @TypeConverter
    fun itemToString(recipe: RecentChatItem): String {
        return gson.toJson(recipe)
    }
}
