package com.py.hichat.util

import com.chibatching.kotpref.KotprefModel

import app.util5.ObjectFactory

import java.util.Locale

/**
 * Each property is stored in SharedPreferences under its property name, so renaming one loses its
 * saved value.
 */
object UtilSavedSettings : KotprefModel() {
    // 账号保存，默认开启
    var isSavedAccount by booleanPref(true)

    // 图片视频高清、视频自动播放，默认关闭
    var isImageVideoHighQuality by booleanPref(false)
    var isAutoPlayVideo by booleanPref(false)

    // 通知开关，默认开启
    var isNotificationEnabled by booleanPref(true)

    //通知显示新消息
    var isNotifyNewMsg by booleanPref(true)

    //通知显示消息内容
    var isNotifyMsgContent by booleanPref(true)

    //群组邀请通知
    var isNotifyGroupInvite by booleanPref(true)

    // 通知声音，默认开启
    var isNotifySound by booleanPref(true)

    // 通知振动，默认开启
    var isNotifyVibration by booleanPref(true)

    // 通知渠道
    var notificationChannelId by stringPref("ChannelDefaultCustomSound")

    var BaseAPI by stringPref("")
    var PushToken by stringPref("")

    var isRelogin by booleanPref(false)

    // app更新相关变量
    var appVersion by stringPref("")

    //是否第一次安装
    var isFirstInstall by booleanPref(true)

    //隐私协议同意
    var isAgreedPricvacy by booleanPref(false)

    // 登录
    var isLanded by booleanPref(false)

    // ====== 聊天音效 / 震动 ======
    // 音效开关，默认开启
    var isEnableSound by booleanPref(true)

    // 震动开关，默认开启
    var isEnableVibrate by booleanPref(true)

    // 私聊音效开关，默认开启
    var isEnablePrivateSound by booleanPref(true)

    // 私聊震动开关，默认开启
    var isEnablePrivateVibrate by booleanPref(true)

    // 群聊音效开关，默认开启
    var isEnableGroupSound by booleanPref(true)

    // 群聊震动开关，默认开启
    var isEnableGroupVibrate by booleanPref(true)

    // ====== APP 更新 ======
    var isSkipUpdate by booleanPref(false)

    /**
     * hasNewVersion, forceUpdate and downloadUrl default to no pending update until they are
     * written.
     */
    var hasNewVersion by booleanPref(false)

    var forceUpdate by booleanPref(false)

    var downloadUrl by stringPref("")

    /**
     * 域名集合
     * */
    var urls by stringSetPref(default = ObjectFactory.SHARED_THIRD)

    var slinkDomain by stringPref("")

    /**
     *  语言选择-取值
     */
    var language by stringPref(Locale.CHINA.language) //语言选择-'zh'
    /**
     * language, country and locale default to the same Chinese locale; change them together, since
     * locale repeats the first two as "zh-CN".
     */
    var country by stringPref(Locale.CHINA.country) //地区-'CN'
    var hasSetLang by booleanPref(false)
    var locale by stringPref("zh-CN")

    var sessionId by stringPref("")
}
