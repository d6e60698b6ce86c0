/*
 * Holds the app's persisted settings as one Kotpref model. Each delegated property is read from
 * and written to the model's SharedPreferences and returns its declared default while nothing is
 * stored. The settings cover account saving, media, notification and chat sound or vibration
 * switches, API and push identifiers, update state, the domain set, language and session. A later
 * block adds alias properties over the same stored values, so every name for a setting always
 * reads the same value.
 */
package com.py.hichat.util

import com.chibatching.kotpref.KotprefModel

import app.util5.ObjectFactory

import java.util.Locale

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

    var hasNewVersion by booleanPref(false)

    /**
     * forceUpdate, hasNewVersion and isSkipUpdate are separate stored flags, and nothing in this
     * object ties one to another.
     */
    var forceUpdate by booleanPref(false)

    var downloadUrl by stringPref("")

    /**
     * 域名集合
     * */
    @Suppress("UNCHECKED_CAST")
    val urls by stringSetPref(default = ObjectFactory.SHARED_THIRD as () -> Set<String>)

    var slinkDomain by stringPref("")

    /**
     *  语言选择-取值
     */
    var language by stringPref(Locale.CHINA.language) //语言选择-'zh'
    var country by stringPref(Locale.CHINA.country) //地区-'CN'
    var hasSetLang by booleanPref(false)
    /**
     * Stored apart from language and country. Writing one of the three leaves the other two as
     * they were, so a caller changing the language has to keep them in step itself.
     */
    var locale by stringPref("zh-CN")

    var sessionId by stringPref("")

    /**
     * Later code reads and writes the settings above under these names; each one stands for the
     * stored value named on its right, so a value set under one name is read under the other.
     */
    var baseApi: String get() = BaseAPI; set(value) { BaseAPI = value }
    val baseAPI: String @JvmName("getBaseAPIAlias") get() = BaseAPI
    /**
     * Both accessors are renamed because pushToken and PushToken would both compile to
     * getPushToken and setPushToken.
     */
    var pushToken: String
        @JvmName("getPushTokenAlias") get() = PushToken
        @JvmName("setPushTokenAlias") set(value) { PushToken = value }
    val pushToken2: String get() = PushToken
    var locale2: String get() = locale; set(value) { locale = value }
    /**
     * languageTag, locale2 and appLang all go to locale, while language2 goes to language. Setting
     * languageTag therefore leaves language and country unchanged.
     */
    var languageTag: String get() = locale; set(value) { locale = value }
    val appLang: String get() = locale
    var language2: String get() = language; set(value) { language = value }
    val country2: String get() = country
    var languageChanged: Boolean get() = hasSetLang; set(value) { hasSetLang = value }
    /**
     * isRelogin already compiles to isRelogin() and setRelogin(), while relogin's getter compiles
     * to getRelogin, so only the setter clashes and is renamed. The notification, sound, vibrate,
     * media and update aliases below follow the same pattern.
     */
    var relogin: Boolean get() = isRelogin
        @JvmName("setReloginAlias") set(value) { isRelogin = value }
    var agreedPrivacy: Boolean get() = isAgreedPricvacy; set(value) { isAgreedPricvacy = value }
    var agreementAccepted: Boolean get() = isAgreedPricvacy; set(value) { isAgreedPricvacy = value }
    val landed: Boolean get() = isLanded
    val urls2: MutableSet<String> get() = urls
    /**
     * urls2 and apiDomains return the very set urls holds, so adding or removing through either
     * alias changes that set too.
     */
    val apiDomains: MutableSet<String> get() = urls
    var notificationEnabled: Boolean get() = isNotificationEnabled
        @JvmName("setNotificationEnabledAlias") set(value) { isNotificationEnabled = value }
    /**
     * The names ending in 2 are getters only, so writes must go through the original property or
     * its var alias.
     */
    val isNotificationEnabled2: Boolean get() = isNotificationEnabled
    var notifyNewMsg: Boolean get() = isNotifyNewMsg
        @JvmName("setNotifyNewMsgAlias") set(value) { isNotifyNewMsg = value }
    var notifyMsgContent: Boolean get() = isNotifyMsgContent
        @JvmName("setNotifyMsgContentAlias") set(value) { isNotifyMsgContent = value }
    var notifyGroupInvite: Boolean get() = isNotifyGroupInvite
        @JvmName("setNotifyGroupInviteAlias") set(value) { isNotifyGroupInvite = value }
    var notifySound: Boolean get() = isNotifySound
        @JvmName("setNotifySoundAlias") set(value) { isNotifySound = value }
    val isNotifySound2: Boolean get() = isNotifySound
    var notifyVibration: Boolean get() = isNotifyVibration
        @JvmName("setNotifyVibrationAlias") set(value) { isNotifyVibration = value }
    val isNotifyVibration2: Boolean get() = isNotifyVibration
    val notificationChannelId2: String get() = notificationChannelId
    var enableSound: Boolean get() = isEnableSound
        @JvmName("setEnableSoundAlias") set(value) { isEnableSound = value }
    val isEnableSound2: Boolean get() = isEnableSound
    var enableVibrate: Boolean get() = isEnableVibrate
        @JvmName("setEnableVibrateAlias") set(value) { isEnableVibrate = value }
    var enablePrivateSound: Boolean get() = isEnablePrivateSound
        @JvmName("setEnablePrivateSoundAlias") set(value) { isEnablePrivateSound = value }
    val isEnablePrivateSound2: Boolean get() = isEnablePrivateSound
    var enableGroupSound: Boolean get() = isEnableGroupSound
        @JvmName("setEnableGroupSoundAlias") set(value) { isEnableGroupSound = value }
    val isEnableGroupSound2: Boolean get() = isEnableGroupSound
    var imageVideoHighQuality: Boolean get() = isImageVideoHighQuality
        @JvmName("setImageVideoHighQualityAlias") set(value) { isImageVideoHighQuality = value }
    var autoPlayVideo: Boolean get() = isAutoPlayVideo
        @JvmName("setAutoPlayVideoAlias") set(value) { isAutoPlayVideo = value }
    var skipUpdate: Boolean get() = isSkipUpdate
        @JvmName("setSkipUpdateAlias") set(value) { isSkipUpdate = value }

    // Crash reports go out unless the user has turned them off.
    var enableCrashReport by booleanPref(true)

    /**
     * Only ever sets the login flag to true. The landed alias has no setter, and no member here
     * sets isLanded back to false.
     */
    fun setLanded() {
        isLanded = true
    }
}
