/*
 * Callbacks for opening an options dialog on a chat message, one per message kind, each given the
 * Chat, its list position and whether the current user sent it.
 */
package com.py.hichat.chat.interfaces

import com.py.hichat.websocket.response.Chat

interface IChatFunction {
    fun showFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
    fun showPicFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
    fun showVideoFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
    fun showFileFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean, size:String)
    fun showAudioFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
    fun showNameCardFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
    fun showGroupLinkFunctionDialog(chat:Chat, position:Int, isMsgSender:Boolean)
}
