/*
 * Runs one of many small click actions, picked by an integer type code that is fixed when the
 * listener is built, with target holding the object that action works on. Each branch casts target
 * to the class its code expects, so the code and the target must match at construction or the
 * click throws ClassCastException. Most branches only send a back press to an activity or finish
 * it. The others hide a mask, clear a search field, save a chat background, switch the app locale,
 * open notification sub-screens or start the store page. No state is kept between clicks.
 */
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
 * type picks the branch in onClick and target must be the object that branch casts to; both stay
 * fixed for the life of the listener.
 */
class ClickHandler(
    private val type: Int,
    private val target : Any,
) : View.OnClickListener {

    override fun onClick(v: View) {

        // Codes 4, 10 to 14 and 19 to 21, like any other unlisted value, have no branch of their
        // own and fall to else.
        when (type) {

            0 -> {

                val fragment = target as LiveHomeFragment

                // The flag is set on the fragment together with hiding contentFrame; GONE also
                // takes the frame out of layout, not just out of sight.
                fragment.maskDismissed = true
                fragment.binding.contentFrame.visibility = View.GONE

            }
            1 -> {
                val adapter = target as app.click.LiveStreamAdapter

                // Guests go to the login flow instead of the schedule screen, and either screen is
                // started from the adapter's context.
                if (LoginInfoData.isGuest) {
                    app.chatmessage.ChatMessageHelper.goToLogin(adapter.context)
                } else {
                    adapter.context.startActivity(Intent(adapter.context, com.py.hichat.live.NewLiveScheduleActivity::class.java))
                }

            }
            2 -> {

                val activity = target as com.py.hichat.login.ActivityLogin
                // Going through onBackPressedDispatcher runs any registered back callbacks before
                // the default handling, unlike the direct finish used for code 28.
                activity.onBackPressedDispatcher.onBackPressed()

            }
            3 -> {
                val fragment = target as app.register.CountryPickerFragment
                // Only the text is emptied; the field itself stays in place.
                fragment.mBinding.messageInput.setText("")

            }
            5 -> {
                val activity = target as com.py.hichat.pictures.ActivityPictureList
                activity.onBackPressedDispatcher.onBackPressed()

            }

            6 -> {
                val adapter = target as app.forward.MultiTypeAdapter
                // The adapter's owner must itself be an ActivityPictureList, a second cast on top
                // of the one for target.
                val activity = adapter.owner as com.py.hichat.pictures.ActivityPictureList
                activity.showToast(activity.getString(R.string.file_link_expired))
            }

            7 -> {
                val activity = target as com.py.hichat.service_survey.ActivityServiceSurveyRecord
                activity.onBackPressedDispatcher.onBackPressed()

            }
            8 -> {
                val activity = target as com.py.hichat.settings.about.ActivityAbout
                activity.onBackPressedDispatcher.onBackPressed()

            }
            9 -> {
                val activity = target as com.py.hichat.settings.about.ActivityTerm
                activity.onBackPressedDispatcher.onBackPressed()

            }
            15 -> {
                val activity = target as com.py.hichat.settings.background.ActivityBackground
                activity.onBackPressedDispatcher.onBackPressed()
            }
            16 -> {

                val fragment = target as app.background.ui.BackgroundPreviewFragment

                // currentItem is the zero-based page index, so picking the third page logs and
                // stores 2.
                Log.e("tvSaveBackground", fragment.mBinding.viewPager.currentItem.toString())

                LoginInfoData.globalChatBackground = fragment.mBinding.viewPager.currentItem
                // The toast is shown before the host activity finishes; listener is cast to
                // Activity, and a null listener skips the finish.
                fragment.showToast(fragment.getString(R.string.change_chat_background_done))
                (fragment.listener as android.app.Activity?)?.finish()

            }
            17 -> {
                val activity = target as com.py.hichat.settings.image.ActivityImage
                activity.onBackPressedDispatcher.onBackPressed()

            }

            18 -> {
                // For this code target is a Locale, not a view or screen.
                val locale = target as Locale
                val list = LocaleList(locale)
                // setApplicationLocales applies the locale to the whole app through AppCompat, not
                // only to the current activity.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.wrap(list))
                UtilSavedSettings.language = locale.language
                UtilSavedSettings.country = locale.country
                // toString joins language and country with an underscore, so language en with
                // country US gives en_US and is stored as en-US.
                UtilSavedSettings.languageTag = locale.toString().replace("_", "-")
                // The changed flag is set only after language, country and tag have all been
                // saved.
                UtilSavedSettings.languageChanged = true

            }
            22 -> {

                val activity = target as com.py.hichat.settings.notify.ActivityNotifyV2
                activity.onBackPressedDispatcher.onBackPressed()

            }
            23 -> {
                val fragment = target as app.notify.settings.NotifySettingsFragment
                // A null listener does nothing, and a listener of any other type throws at the
                // cast.
                fragment.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.GroupListFragment())
                }

            }
            24 -> {
                val fragment = target as app.notify.settings.NotifyOptionsFragment
                Log.e("llExceptionAdd", "llExceptionAdd")
                fragment.listener?.let {
                    (it as com.py.hichat.settings.notify.ActivityNotifyV2).replaceFragmentWithAnimation(app.notify.settings.ContactListFragment())
                }

            }
            25 -> {
                val activity = target as com.py.hichat.settings.pwd.ActivityPwdManagement
                activity.onBackPressedDispatcher.onBackPressed()

            }
            26 -> {
                val activity = target as com.py.hichat.chat.ActivityShowImage
                activity.onBackPressedDispatcher.onBackPressed()

            }

            27 -> {
                val activity = target as com.py.hichat.chat.ActivityVideoPlayer
                activity.onBackPressedDispatcher.onBackPressed()
            }

            28 -> {

                val activity = target as com.py.hichat.settings.trading.ActivityMyTrading
                // finish closes the screen at once and skips back callbacks.
                activity.finish()
            }


            else -> {

                // Every code without its own branch expects an AppCompatActivity.
                val activity = target as AppCompatActivity

                try {
                    // A VIEW intent on a market URI asks an installed store app to open the
                    // details page; the activity finishes only if this start succeeds.
                    activity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.qy.hailiao")
                        )
                    )
                    activity.finish()
                } catch (e: ActivityNotFoundException) {

                    // When no app handles the market URI, a dialog is shown instead and the
                    // activity stays open.
                    val dialogBuilder = DialogBuilder(activity)
                    dialogBuilder.iconType = 1
                    dialogBuilder.setTitle(R.string.no_sp_market)
                    dialogBuilder.cancelable = false
                    // The positive button uses a ClearClickListener built with code 8.
                    dialogBuilder.setPositiveButton(2131951778, ClearClickListener(8) )
                    dialogBuilder.show()
                }
            }
        }
    }

}
