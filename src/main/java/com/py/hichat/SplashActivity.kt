/*
 * Runs the first screen of the app and picks the next one. onCreate updates the stored version
 * flags, then shows a privacy dialog until the user has agreed; after agreement it starts the SDKs
 * and resolves a server domain. If a base API is already cached, navigateToNextActivity opens
 * login or main at once. Otherwise each shuffled domain is checked in its own coroutine, and none
 * of these calls waits for the checks. domainIndex is reset to 0 before those checks start.
 */
package com.py.hichat

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.igexin.sdk.PushManager
import com.py.hichat.login.ActivityLogin
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ModelDevice
import com.py.hichat.util.UtilSavedSettings
import app.databinding.MaterialCardsBinding
import app.util5.MediaHelperHolder
import app.util5.AppUtils.shuffleUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.checkDomainReachableCoroutine
import app.main.DialogActionListener
import java.util.UUID

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Stays false in this class; nothing shown here sets or reads it.
     */
    var isSplashHandled = false
    var domainIndex: Int = DEFAULT_INT_VALUE

    companion object {

        const val DEFAULT_INT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // A blank stored version takes the else branch and is not written here. Any other stored
        // version, such as "3.8.2", becomes "3.8.3" and forces a relogin and the default
        // custom-sound channel; on the next launch the values match and relogin is cleared.
        if (!UtilSavedSettings.appVersion.isBlank() && UtilSavedSettings.appVersion != "3.8.3") {

            UtilSavedSettings.appVersion = "3.8.3"
            UtilSavedSettings.relogin = true
            UtilSavedSettings.notificationChannelId = "ChannelDefaultCustomSound"
            UtilSavedSettings.notifySound = true

        } else {

            UtilSavedSettings.relogin = false
        }

        intent?.data?.let { uri ->

            val query = uri.toString().replace("#", "%23")
            val username = Uri.parse(query).getQueryParameter("username")
            username?.let {

            }
        }

        if (!UtilSavedSettings.agreedPrivacy) {

            // The EULA and privacy links use the cached API base when one exists and the fixed
            // fallback otherwise, with locale2 appended to each path.
            var baseUrl = if (UtilSavedSettings.baseApi.isBlank()) "https://app.example"
            else UtilSavedSettings.baseApi

            val eulaUrl = baseUrl + "/#/eula/VIVO/" + UtilSavedSettings.locale2
            val privacyUrl = baseUrl + "/#/privacy/VIVO/" + UtilSavedSettings.locale2

            val content = String.format(
                getString(R.string.privacy_dialog_content),
                eulaUrl,
                privacyUrl
            )

            val builder = AlertDialog.Builder(this)
            val layoutInflater = layoutInflater
            val binding = DataBindingUtil.inflate<MaterialCardsBinding>(
                layoutInflater,
                R.layout.dialog_privacy,
                null,
                false
            )

            builder.setView(binding.root)
            val dialog = builder.create()

            // LinkMovementMethod is what lets the two links in the HTML text receive taps.
            binding.titleView.movementMethod = LinkMovementMethod.getInstance()
            binding.titleView.text = Html.fromHtml(
                content,
                Html.FROM_HTML_MODE_LEGACY
            )

            // Both cards share the dialog and this activity and differ only by the index passed, 0
            // or 1.
            binding.firstCard.setOnClickListener(
                DialogActionListener(
                    dialog,
                    this,
                    0
                )
            )

            binding.secondCard.setOnClickListener(
                DialogActionListener(
                    dialog,
                    this,
                    1
                )
            )

            // Clearing the window background lets the inflated card layout's own shape show
            // without the default dialog frame behind it.
            dialog.window?.decorView?.let {  decorView ->
                decorView.setBackgroundColor(Color.TRANSPARENT)
            }

            // With cancel disabled, back or an outside tap cannot dismiss the dialog; only the
            // card listeners can act on it.
            dialog.setCancelable(false)
            dialog.show()


        } else {

            // Runs on every launch after agreement, so a new session id is generated each time.
            initSdks()

            checkDomainsThenLaunch()
        }
    }

    fun checkDomainsThenLaunch() {

        // Kiểm tra dữ liệu cache: kiểm tra baseApi có trống hay không
        if (UtilSavedSettings.baseApi.isBlank()) {

            // Nếu cache trống, đặt lại chỉ số domain
            domainIndex = 0

            // Với mỗi domain trong danh sach
            shuffleUrls(UtilSavedSettings.urls2).forEach { domain ->

                // Kiểm tra kết nối tới domain
                testDomainConnection(domain.trim(), false)
            }
        } else {

            // A cached base API skips every reachability check.
            navigateToNextActivity()
        }


    }

    fun testDomainConnection(domain: String, isTestDomainConnection: Boolean) {

        // Each call gets a new scope that is not tied to this activity's lifecycle, so the check
        // can outlive the activity.
        CoroutineScope(Dispatchers.Main).launch {
            checkDomainReachableCoroutine(domain, isTestDomainConnection)
        }
    }

    fun navigateToNextActivity() {

        // A guest session and an empty token both count as logged out.
        val isToLogin = LoginInfoData.isGuest || LoginInfoData.token.isBlank()

        // The check stops a second start if another path has already finished this activity.
        if (!isFinishing) {

            Log.i("toActivity", "isToLogin: $isToLogin, isLanded = " + UtilSavedSettings.landed)

            val intent = if (isToLogin) {

                ActivityLogin::class.javaObjectType

            } else {

                MainActivity::class.javaObjectType
            }

            MediaHelperHolder.helper.startActivityWithExtras(this@SplashActivity, intent, null)

            finish()
        }


        (application as HiChatApplication).scheduleDomainCheck(false)
    }

    fun initSdks() {

        // androidId is read here before it is assigned below, so setLanded runs only when an id
        // was already present from earlier and the user is not a guest.
        if (ModelDevice.androidId.isNotEmpty()) {

            if (!LoginInfoData.isGuest) {

                UtilSavedSettings.setLanded()
            }
        }

        val deviceId: String =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)


        ModelDevice.androidId = deviceId

        val uuid = UUID.randomUUID().toString()
        UtilSavedSettings.sessionId = uuid

        // Enable Firebase Crashlytics
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)

        // Enable Firebase Analytics
        Firebase.analytics.setAnalyticsCollectionEnabled(true)

        // Enable Firebase Performance Monitoring
        val performanceMonitoring = Firebase.performance
        performanceMonitoring.isPerformanceCollectionEnabled = true

        // Set the device ID as a Crashlytics custom key
        FirebaseCrashlytics.getInstance().setCustomKey("uuid", ModelDevice.androidId)

        // Set the environment custom key
        FirebaseCrashlytics.getInstance().setCustomKey("ENV", "OL")

        // Initialize Getui SDK
        PushManager.getInstance().initialize(this)
        // Set Getui debug logger
        PushManager.getInstance().setDebugLogger(this) { message ->
            Log.d("PushManager", message)
        }
    }
}
