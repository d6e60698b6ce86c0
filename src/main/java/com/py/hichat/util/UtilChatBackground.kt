/*
 * Maps a chat-background choice number to a drawable resource id.
 */
package com.py.hichat.util

import com.qy.hailiao.R

class UtilChatBackground {
    companion object{

        fun getChatBackground(which: Int): Int {
            // Values 1 to 9 pick their numbered drawable, while 0 and any other value, such as -1
            // or 10, fall back to the default background.
            when (which) {
                1 -> return R.drawable.bg_chat_01
                2 -> return R.drawable.bg_chat_02
                3 -> return R.drawable.bg_chat_03
                4 -> return R.drawable.bg_chat_04
                5 -> return R.drawable.bg_chat_05
                6 -> return R.drawable.bg_chat_06
                7 -> return R.drawable.bg_chat_07
                8 -> return R.drawable.bg_chat_08
                9 -> return R.drawable.bg_chat_09
                0 -> return R.drawable.bg_chat_default
                else -> return R.drawable.bg_chat_default
            }
        }
    }
}
