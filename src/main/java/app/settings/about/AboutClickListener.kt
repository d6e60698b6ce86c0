/*
 * Handles taps on the about screen, with kind choosing the action. Kinds 0 and 1 open the terms
 * screen through the attached activity, passing KEY_TERM 1 or 2, and do nothing if the fragment
 * has no listener. Any other kind opens a store details page by intent, and shows a dialog when no
 * app can handle that link.
 */
package app.settings.about

import androidx.core.os.bundleOf
import app.chat.tasks.GroupPageClickListener
import app.util5.DialogBuilder
import app.util5.ChatUtils
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.py.hichat.R
import com.py.hichat.settings.about.ActivityAbout
import com.py.hichat.settings.about.ActivityTerm

class AboutClickListener(private val fragment: AboutFragment, private val kind: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // The listener must be an ActivityAbout, or the cast throws a ClassCastException.
            0 -> fragment.listener?.let {
                ChatUtils.startActivityWithExtras(
                    it as ActivityAbout,
                    ActivityTerm::class.java,
                    bundleOf("KEY_TERM" to 1)
                )
            }
            1 -> fragment.listener?.let {
                ChatUtils.startActivityWithExtras(
                    it as ActivityAbout,
                    ActivityTerm::class.java,
                    bundleOf("KEY_TERM" to 2)
                )
            }
            else -> {
                // ActivityNotFoundException is thrown when no installed app handles the market:
                // scheme.
                try {
                    fragment.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.messenger")),
                        null
                    )
                } catch (e: ActivityNotFoundException) {

                    val builder = DialogBuilder(fragment.requireActivity())
                    builder.iconType = 1
                    builder.setTitle(R.string.google_play_not_found)
                    // Not cancelable, so the dialog closes only through its button.
                    builder.cancelable = false
                    builder.setPositiveButton(
                        R.string.ok,
                        GroupPageClickListener(8)
                    )
                    builder.show()
                }
            }
        }
    }
}
