package app.chat.task

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.LocaleList
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.util.ClearClickListener
import app.util5.DialogBuilder
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilSavedSettings
import java.util.Locale

/**
 * One listener serves many views. The type picks the branch, and the target must be the class that
 * branch casts to, or the cast throws ClassCastException. Any type not listed falls to the last
 * branch.
 */
class ClickHandler(
    private val type: Int,
    private val target : Any,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {

            0 -> {

                val a = target as LiveHomeFragment

                a.maskDismissed = true
                a.binding.contentFrame.visibility = View.GONE

            }
            1 -> {
                val a = target as app.click.LiveStreamAdapter

                if (LoginInfoData.isGuest) {
                    app.chatmessage.ChatMessageHelper.goToLogin(a.context)
                } else {
                    a.context.startActivity(Intent(a.context, com.py.hichat.live.NewLiveScheduleActivity::class.java))
                }

            }
            2 -> {

                val b = target as com.py.hichat.login.ActivityLogin
                b.onBackPressedDispatcher.onBackPressed()

            }
            3 -> {
                val c = target as app.register.CountryPickerFragment
                c.mBinding.messageInput.setText("")

            }
            5 -> {
                val e = target as com.py.hichat.pictures.ActivityPictureList
                e.onBackPressedDispatcher.onBackPressed()

            }

            6 -> {
                val f = target as app.forward.MultiTypeAdapter
                val activity = f.owner as com.py.hichat.pictures.ActivityPictureList
                activity.showToast(activity.getString(R.string.file_link_expired))
            }

            7 -> {
                val g = target as com.py.hichat.service_survey.ActivityServiceSurveyRecord
                g.onBackPressedDispatcher.onBackPressed()

            }
            8 -> {
                val i = target as com.py.hichat.settings.about.ActivityAbout
                i.onBackPressedDispatcher.onBackPressed()

            }
            9 -> {
                val j = target as com.py.hichat.settings.about.ActivityTerm
                j.onBackPressedDispatcher.onBackPressed()

            }
            15 -> {
                val b = target as com.py.hichat.settings.background.ActivityBackground
                b.onBackPressedDispatcher.onBackPressed()
            }
            16 -> {

                val a = target as app.background.ui.BackgroundPreviewFragment

                Log.e("tvSaveBackground", a.mBinding.viewPager.currentItem.toString())

                // The pager's current page index is what gets stored as the global chat
                // background.
                LoginInfoData.globalChatBackground = a.mBinding.viewPager.currentItem
                a.showToast(a.getString(R.string.change_chat_background_done))
                (a.listener as android.app.Activity?)?.finish()

            }
            17 -> {
                val c = target as com.py.hichat.settings.image.ActivityImage
                c.onBackPressedDispatcher.onBackPressed()

            }

            18 -> {
                val locale = target as Locale
                val list = LocaleList(locale)
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(list))
                UtilSavedSettings.language = locale.language
                UtilSavedSettings.country = locale.country
                // The tag swaps the underscores of Locale.toString() for hyphens, so zh_CN is
                // saved as zh-CN.
                UtilSavedSettings.languageTag = locale.toString().replace("_", "-")
                // The flag is set last, after language, country and tag are all saved.
                UtilSavedSettings.languageChanged = true

            }
            22 -> {

                val g = target as com.py.hichat.settings.notify.ActivityNotifyV2
                g.onBackPressedDispatcher.onBackPressed()

            }
            23 -> {
                val g = target as app.notify.settings.NotifySettingsFragment
                // Nothing happens without a listener. When one is present it must be
                // ActivityNotifyV2, or the cast throws.
                g.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.GroupListFragment())
                }

            }
            24 -> {
                val g = target as app.notify.settings.NotifyOptionsFragment
                Log.e("llExceptionAdd", "llExceptionAdd")
                g.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.ContactListFragment())
                }

            }
            25 -> {
                val h = target as com.py.hichat.settings.pwd.ActivityPwdManagement
                h.onBackPressedDispatcher.onBackPressed()

            }
            26 -> {
                val h = target as com.py.hichat.chat.ActivityShowImage
                h.onBackPressedDispatcher.onBackPressed()

            }

            27 -> {
                val c = target as com.py.hichat.chat.ActivityVideoPlayer
                c.onBackPressedDispatcher.onBackPressed()
            }

            28 -> {

                val b = target as com.py.hichat.settings.trading.ActivityMyTrading
                b.finish()
            }


            else -> {

                val a = target as AppCompatActivity

                // finish() runs only if startActivity succeeds. When no app can handle the intent,
                // a non-cancelable dialog is shown instead and the screen stays open.
                try {
                    a.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.qy.hailiao")
                        )
                    )
                    a.finish()
                } catch (e: ActivityNotFoundException) {

                    val dialogBuilder = DialogBuilder(a)
                    dialogBuilder.iconType = 1
                    dialogBuilder.setTitle(R.string.no_sp_market)
                    dialogBuilder.cancelable = false
                    dialogBuilder.setPositiveButton(2131951778, ClearClickListener(8) )
                    dialogBuilder.show()
                }
            }
        }
    }

}
