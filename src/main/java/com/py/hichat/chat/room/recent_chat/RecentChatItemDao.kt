/*
 * Room queries for the cached recent-chat list: read every row, upsert one, look up or delete by
 * fromChatId, or clear the table.
 */
package com.py.hichat.chat.room.recent_chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentChatItemDao {
    @Query("SELECT * FROM RecentChatItemEntity")
    fun getAllRecentChatItem(): List<RecentChatItemEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecentChatItem(recipesEntity: RecentChatItemEntity)

    /**
     * LIKE compares ASCII letters case-insensitively, and % or _ in the id act as wildcards.
     * Returns null when no row matches.
     */
    @Query("SELECT * from RecentChatItemEntity WHERE fromChatId LIKE :fromChatId LIMIT 1")
    fun findItemById(fromChatId: String): RecentChatItemEntity?

    @Query("DELETE FROM RecentChatItemEntity")
    fun deleteAllItemData()

    @Query("DELETE from RecentChatItemEntity WHERE fromChatId LIKE :fromChatId")
    fun deleteItemById(fromChatId: String)
}
