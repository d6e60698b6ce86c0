package app.menu

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Toast
import app.profile.EditNameFragment
import app.qr.QrCodeDialog
import app.util.pair.ExtraPair
import app.util5.ChatUtils
import app.util5.MediaHelperHolder
import bundle.BundleUtils
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.ActivityShowImage
import com.py.hichat.feedback.ActivityFeedback
import com.py.hichat.models.ProfileMyData
import com.py.hichat.service_survey.ActivityServiceSurveyRecord
import com.py.hichat.settings.about.ActivityAbout
import com.py.hichat.settings.background.ActivityBackground
import com.py.hichat.settings.block.ActivityBlockList
import com.py.hichat.settings.info.ActivityEditInfo
import com.py.hichat.settings.language.ActivityLanguage
import com.py.hichat.settings.notify.ActivityNotify
import com.py.hichat.settings.pwd.ActivityPwdManagement
import com.py.hichat.settings.streamer.ActivityStreamerSetting
import com.py.hichat.settings.trading.ActivityMyTrading
import text.StringUtils

/**
 * Each instance is bound to one fixed index, and the index alone decides what a click does.
 */
class MenuClickListener(
    val fragment: SettingsFragment,
    val index: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // index selects the menu action; any other value sets the view model flag
        when(index){
            0 -> {
                fragment.listener?.let{
                    // A null listener makes the click do nothing. A listener that is not a
                    // MainActivity throws ClassCastException.
                    val activity = it as MainActivity
                    QrCodeDialog().q0(activity.Z(), "")
                }
            }

            1 -> {
                fragment.let{
                    // Indices 1 and 2 open the same dialog and differ only in isNickname.
                    // hostFragment is set before q0 is called.
                    EditNameFragment().apply {
                        isNickname = true
                        hostFragment = it
                    }.q0(fragment.k(), "")
                }
            }

            2 -> {
               fragment.let{
                    EditNameFragment().apply {
                        isNickname = false
                        hostFragment = it
                    }.q0(fragment.k(), "")
               }
            }

            3 -> {
                // Indices 3 and 11 both open the photo picker.
                fragment.showPhotoPickerDialog()
            }

            4 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityPwdManagement::class.java,
                        null
                    )
                }
            }

            5 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityBlockList::class.java,
                        null
                    )
                }
            }

            6 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityNotify::class.java,
                        null
                    )
                }
            }

            7 -> {
                // This entry only shows a toast and opens nothing.
                Toast.makeText(
                    fragment.l(),
                    R.string.txt_free_android_monetize_free,
                    Toast.LENGTH_SHORT
                ).show()
            }

            8 -> {
                fragment.let{
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityServiceSurveyRecord::class.java,
                        null
                    )
                }
            }

            9 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityStreamerSetting::class.java,
                        null
                    )
                }
            }

            10 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityShowImage::class.java,
                        Bundle().apply {
                            // The stored icon is passed through normalizeUrl before the viewer
                            // receives it.
                            putString("KEY_URL_IMAGE", ChatUtils.normalizeUrl(ProfileMyData.icon))
                        }
                    )
                }
            }

            11 -> {
                fragment.showPhotoPickerDialog()
            }

            12 -> {
                fragment.let{
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        it.c0(),
                        ActivityFeedback::class.java,
                        null
                    )
                }
            }

            13 -> {
                fragment.listener?.let{
                    (it as MainActivity).showBottomSheet()
                }
            }

            14 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityLanguage::class.java,
                        null
                    )
                }
            }

            15 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityAbout::class.java,
                        null
                    )
                }
            }

            16 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    val context = fragment.c0()
                    // Removes ".0" from the stored profile id, so "1234.0" is passed as "1234".
                    val id = StringUtils.replace(ProfileMyData.id, ".0", "")
                    // Opens a chat with the user's own id, titled with a fixed string resource and
                    // never marked as blocked.
                    ChatUtils.startActivityWithExtras(
                        context,
                        ActivityChatPage::class.java,
                        BundleUtils.createBundle(
                            ExtraPair("KEY_CONTACT", id),
                            ExtraPair("KEY_CONTACT_NAME", fragment.t(R.string.txt_me_collect_message)),
                            ExtraPair("KEY_CONTACT_IS_BLOCK", false),
                            ExtraPair("KEY_CONTACT_IS_CUSTOMER_SERVICE", ProfileMyData.isCustomerService),
                            ExtraPair("KEY_CONTACT_ICON", ProfileMyData.icon),
                        )
                    )
                }
            }

            17 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityMyTrading::class.java,
                        Bundle(0)
                    )
                }
            }

            18 -> {
                fragment.let {
                    val helper = MediaHelperHolder.helper
                    ChatUtils.startActivityWithExtras(
                        fragment.c0(),
                        ActivityBackground::class.java,
                        null
                    )
                }
            }

            19 -> {
                // The name "shared_element_text" must match the transitionName of the target view
                // in ActivityEditInfo, or the shared-element animation is skipped.
                val intent = Intent(fragment.b0(), ActivityEditInfo::class.java)
                val pairs = arrayOf(
                    Pair.create<View, String>(
                        fragment.mBinding.descriptionText,
                        "shared_element_text"
                    )
                )
                fragment.i0(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.b0(), *pairs).toBundle()
                )
            }

            else -> {
                // Every index outside 0–19 lands here, including 20, which the token-failure
                // dialog's confirm button uses. Clicking posts true to logoutEvent.
                fragment.viewModel.logoutEvent.j(true)
            }
        }
    }
}
