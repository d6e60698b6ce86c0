package com.py.hichat.chat.voip.zego

import android.app.Application
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoEngineProfile

/**
 * Creates the call engine with the same profile as ActivityCallOut; the engine is process-wide, so
 * a second call returns the one already made until it is destroyed.
 */
object ZegoClass {
    fun createEngine(application: Application): ZegoExpressEngine {
        val profile = ZegoEngineProfile()
        profile.appID = 0L
        profile.appSign = "YOUR_ZEGO_APP_SIGN"
        profile.scenario = ZegoScenario.DEFAULT
        profile.application = application
        return ZegoExpressEngine.createEngine(profile, null)
    }
}
