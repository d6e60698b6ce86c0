/*
 * Callbacks for opening option dialogs on pinned-history messages, one per message kind, each
 * given the item, its position and whether the current user sent it.
 */
package com.py.hichat.chat.interfaces

import com.py.hichat.models.PinHistoryChat

interface IPinMsgFunction {
    fun showTextMsgFunctionDialog(chat:PinHistoryChat, position:Int, isMsgSender:Boolean)
    fun showPicMsgFunctionDialog(chat:PinHistoryChat, position:Int, isMsgSender:Boolean)
    fun showVideoFunctionDialog(chat:PinHistoryChat, position:Int, isMsgSender:Boolean)
    fun showFileMsgFunctionDialog(chat:PinHistoryChat, position:Int, isMsgSender:Boolean)
    fun showAudioMsgFunctionDialog(chat:PinHistoryChat, position:Int, isMsgSender:Boolean)
    fun setClickPinMsgId(historyId:String)
}
