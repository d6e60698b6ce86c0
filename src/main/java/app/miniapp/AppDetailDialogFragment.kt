package app.miniapp

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.ui.BaseDialogFragment
import app.chat.tasks.DialogDismissListener
import app.databinding.ThreeColumnBase
import feedback.AppsViewModel
import app.forward.ExpandSheetListener
import app.util2.AppUtils
import com.py.hichat.R

/**
 * Detail sheet for one mini program. Its fields come from arguments, and the pinned shortcut reads
 * them.
 */
class AppDetailDialogFragment : BaseDialogFragment() {

    var title: String = ""
    var link: String = ""
    var appId: String = ""
    var iconUrl: String = ""
    var appType: Int = -1
    var iconBitmap: Bitmap? = null
    val viewModel: AppsViewModel by activityViewModels()
    lateinit var binding: ThreeColumnBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Missing arguments leave the defaults: empty strings and appType -1.
        arguments?.let {
            title = it.getString(ARG_TITLE, "")
            link = it.getString(ARG_LINK, "")
            appId = it.getString(ARG_ID, "")
            iconUrl = it.getString(ARG_ICON, "")
            appType = it.getInt(ARG_TYPE, -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ThreeColumnBase.inflate(inflater, container, false)
        binding.labelView.text = link
        // One listener class serves every control, and the integer picks the action. Indices 0–4
        // must match AppDetailActionListener.
        binding.rowOne.setOnClickListener(AppDetailActionListener(this, 0))
        binding.rowTwo.setOnClickListener(AppDetailActionListener(this, 1))
        binding.rowThree.setOnClickListener(AppDetailActionListener(this, 2))
        binding.iconOne.setOnClickListener(AppDetailActionListener(this, 3))
        binding.iconTwo.setOnClickListener(AppDetailActionListener(this, 4))
        return binding.root
    }

    /**
     * The bitmap is recycled here but the field stays non-null, so nothing may draw or pin it
     * after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        iconBitmap?.recycle()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener expands the sheet once the dialog is visible.
        dialog.setOnShowListener(ExpandSheetListener(this, 17))
        return dialog
    }

    companion object {
        /**
         * Shows an "execution failed" dialog with only a cancel button. The fragment must be
         * attached, or requireContext throws.
         */
        fun showAppDialog(dialogFragment: AppDetailDialogFragment) {
            val builder = AlertDialog.Builder(dialogFragment.requireContext())
            val dialogView = View.inflate(dialogFragment.requireContext(), R.layout.dialog_input_layout, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            val titleText = dialogView.findViewById<TextView>(R.id.dialog_title)
            titleText.setText(R.string.title_execution_failed)
            val messageText = dialogView.findViewById<TextView>(R.id.dialog_message)
            messageText.setText(R.string.dialog_message_open_app_failed)
            dialogView.findViewById<TextView>(R.id.cancel_button)
                .setOnClickListener(DialogDismissListener(dialog, 5))
            // The background is set only when the dialog has a window.
            val win = dialog.window
            val decor = if (win != null) {
                win.decorView
            } else null
            if (decor != null) {
                AppUtils.setBackgroundColor(decor, 0)
            }
            dialog.show()
        }
    }
}
