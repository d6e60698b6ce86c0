/*
 * Handles clicks in the app-detail dialog, chosen by action code. 0 adds the app to favorites, 1
 * pins a home-screen shortcut unless one is already pinned, 2 opens the feedback screen, 3 copies
 * the link, and any other code fires the reload event. Codes 2, 3 and the rest also dismiss the
 * dialog.
 */
package app.miniapp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.R
import app.util5.ChatUtils
import com.py.hichat.feedback.ActivityFeedbackAdd
import kotlinx.coroutines.launch

internal class AppDetailActionListener(private val fragment: AppDetailDialogFragment, private val action: Int) : View.OnClickListener
{
    override fun onClick(v: View)
    {
       when(action)
       {
            0 ->
            {
                if(fragment.appId.isNotEmpty())
                {
                    // Launched in the view lifecycle scope, so the request is cancelled if the
                    // dialog's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {addFavoriteResult(fragment)}
                }
            }
            1 ->
            {
                if(fragment.appId.isNotEmpty())
                {
                    fragment.apply {
                            val shortcutManager = requireContext().getSystemService(ShortcutManager::class.java)
                            val pinnedShortcuts =
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                    shortcutManager.getShortcuts(ShortcutManager.FLAG_MATCH_PINNED)
                                else
                                    shortcutManager.pinnedShortcuts

                                // A pinned shortcut whose id equals the app id blocks creating
                                // another one for this app.
                                if(pinnedShortcuts.any {
                                    it.id == fragment.appId
                                    })
                                {
                                    Toast.makeText(requireContext(), R.string.canot_create_another_shortcut, Toast.LENGTH_SHORT).show()
                                }
                                else
                                {
                                    fragment.viewLifecycleOwner.lifecycleScope.launch {pinShortcutCoroutine(fragment)}
                                }// end else
                    }
                } // end if app id present
            } // case 1

            2 ->
            {
                // The app id travels as the KEY_APP_ID extra, and this branch does not check
                // whether it is empty.
                val fs = arrayOf<Pair<String, Any?>>(Pair("KEY_APP_ID", fragment.appId))
                ChatUtils.startActivityWithExtras(fragment.requireContext(), ActivityFeedbackAdd::class.java, bundleOf(*fs))
                fragment.dismiss()
            }

            3 ->
            {
                val context = fragment.requireContext()
                val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val data = ClipData.newPlainText("", fragment.link)
                manager.setPrimaryClip(data)
                Toast.makeText(context, R.string.app_url_copied, Toast.LENGTH_SHORT).show()
                fragment.dismiss()
            }
            else ->
            {
                // This listener only signals the reload and closes the dialog; whoever observes
                // reloadEvent does the reload.
                fragment.viewModel.reloadEvent.value = true
                fragment.dismiss()
            }
        }// end when
    }// end onClick
}// end class
