/*
 * Turns a tap on a settings menu row into its action. Each MenuClickListener is built with the
 * SettingsFragment it belongs to and a fixed index, and onClick switches on that index. Depending
 * on the index, it shows a dialog, starts another activity through
 * ChatUtils.startActivityWithExtras, or posts to the fragment's view model. A few branches cast
 * the fragment's listener to MainActivity. The listener keeps only its two constructor values, so
 * one index maps to one action; fetchToken builds one with index 20 to reach the logout branch.
 */
package app.menu

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.Toast
import app.profile.EditNameFragment
import app.qr.QrCodeDialog
import app.util5.ChatUtils
import androidx.core.os.bundleOf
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

/**
 * The fragment supplies the context, child fragment manager, binding and view model for the
 * branches, so onClick must run while it is attached; requireContext and requireActivity throw
 * IllegalStateException otherwise.
 */
class MenuClickListener(
    val fragment: SettingsFragment,
    val index: Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        // index selects the menu action; any other value sets the view model flag
        when(index){
            // Index 0 shows the QR code dialog on the activity's fragment manager; a null listener
            // does nothing, and a listener that is not a MainActivity throws ClassCastException.
            0 -> {
                fragment.listener?.let{
                    val activity = it as MainActivity
                    QrCodeDialog().show(activity.supportFragmentManager, "")
                }
            }

            // Indices 1 and 2 open the same EditNameFragment, with isNickname true here and false
            // in 2; it is shown on childFragmentManager, so it belongs to the settings fragment,
            // and dialogHost points it back to that fragment.
            1 -> {
                fragment.let{
                    EditNameFragment().apply {
                        isNickname = true
                        dialogHost = it
                    }.show(fragment.childFragmentManager, "")
                }
            }

            2 -> {
               fragment.let{
                    EditNameFragment().apply {
                        isNickname = false
                        dialogHost = it
                    }.show(fragment.childFragmentManager, "")
               }
            }

            // Indices 3 and 11 both open the fragment's photo picker.
            3 -> {
                fragment.showPhotoPickerDialog()
            }

            // This and most later branches start an activity with null extras, so the target reads
            // no launch arguments from this screen.
            4 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityPwdManagement::class.java,
                        null
                    )
                }
            }

            5 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityBlockList::class.java,
                        null
                    )
                }
            }

            6 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityNotify::class.java,
                        null
                    )
                }
            }

            // Index 7 opens nothing and only shows a short toast.
            7 -> {
                Toast.makeText(
                    fragment.context,
                    R.string.txt_free_android_monetize_free,
                    Toast.LENGTH_SHORT
                ).show()
            }

            8 -> {
                fragment.let{
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityServiceSurveyRecord::class.java,
                        null
                    )
                }
            }

            9 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityStreamerSetting::class.java,
                        null
                    )
                }
            }

            // Index 10 opens the image viewer on the profile icon, passing its URL through
            // ChatUtils.normalizeUrl and storing it under KEY_URL_IMAGE.
            10 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityShowImage::class.java,
                        Bundle().apply {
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
                    ChatUtils.startActivityWithExtras(
                        it.requireContext(),
                        ActivityFeedback::class.java,
                        null
                    )
                }
            }

            // Index 13 asks MainActivity for its bottom sheet, with the same null and cast rules
            // as index 0.
            13 -> {
                fragment.listener?.let{
                    (it as MainActivity).showBottomSheet()
                }
            }

            14 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityLanguage::class.java,
                        null
                    )
                }
            }

            15 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityAbout::class.java,
                        null
                    )
                }
            }

            // Index 16 opens a chat page whose contact is the user's own id, titled with
            // R.string.txt_me_collect_message; KEY_CONTACT_IS_BLOCK is fixed to false, and the
            // icon and customer-service flag come from ProfileMyData.
            16 -> {
                fragment.let {
                    val context = fragment.requireContext()
                    // String.replace removes every ".0", so an id stored as "1024.0" becomes
                    // "1024".
                    val id = ProfileMyData.id.replace(".0", "")
                    ChatUtils.startActivityWithExtras(
                        context,
                        ActivityChatPage::class.java,
                        bundleOf(
                            "KEY_CONTACT" to id,
                            "KEY_CONTACT_NAME" to fragment.getString(R.string.txt_me_collect_message),
                            "KEY_CONTACT_IS_BLOCK" to false,
                            "KEY_CONTACT_IS_CUSTOMER_SERVICE" to ProfileMyData.isCustomerService,
                            "KEY_CONTACT_ICON" to ProfileMyData.icon,
                        )
                    )
                }
            }

            // Index 17 passes an empty Bundle with capacity 0 instead of null.
            17 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityMyTrading::class.java,
                        Bundle(0)
                    )
                }
            }

            18 -> {
                fragment.let {
                    ChatUtils.startActivityWithExtras(
                        fragment.requireContext(),
                        ActivityBackground::class.java,
                        null
                    )
                }
            }

            // Index 19 starts ActivityEditInfo with a scene transition that shares
            // mBinding.mainContent under the name shared_element_text; the animation only pairs if
            // the started activity has a view with that transition name.
            19 -> {
                val intent = Intent(fragment.requireActivity(), ActivityEditInfo::class.java)
                val pairs = arrayOf(
                    Pair.create<View, String>(
                        fragment.mBinding.mainContent,
                        "shared_element_text"
                    )
                )
                fragment.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), *pairs).toBundle()
                )
            }

            else -> {
                // Every index outside 0 to 19 lands here, including the 20 used by fetchToken's
                // error dialog. postValue delivers true to observers on the main thread later, and
                // several posts before that delivery collapse into the last one.
                fragment.viewModel.logoutEvent.postValue(true)
            }
        }
    }
}
