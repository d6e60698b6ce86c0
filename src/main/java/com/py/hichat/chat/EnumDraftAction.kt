package com.py.hichat.chat

/**
 * Draft mode: plain compose, editing a message, or replying.
 */
enum class EnumDraftAction {
    ActionNormal,//正常
    ActionEdit,//编辑
    ActionReply //回复
}
