package com.py.hichat.chat

/**
 * Kind of message a draft action refers to, from text through video.
 */
enum class EnumDraftActionMsgType {

    ActionTypeText,
    ActionTypeImage,//图片
    ActionTypeFile,//文件
    ActionTypeNamCard,//名片
    ActionTypeAudio,//语音
    ActionTypeVideo, //视频
}
