package app.emoji

import com.vanniktech.emoji.EmojiCategory

/**
 * One tab of the emoji keyboard: its emojis and its name per language.
 */
interface EmojiHandler : EmojiCategory
