/*
 * Shows a dialog of shortcut reply buttons built from a ModelShortCut. onCreate parses the
 * shortcut from JSON in the arguments. onCreateView then builds one horizontal row per keyboard
 * entry with equal-width EmojiTextView buttons, and each button passes its item to a
 * ClickDispatcher. onCreateDialog attaches a show listener, and the ids in the companion object
 * tell the shared dispatchers which action to run.
 */
package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.forward.ScreenClickDispatcher
import app.forward.ExpandSheetListener
import app.forward.ClickDispatcher
import app.util2.AppUtils
import app.util5.MediaHelperHolder
import app.ui.BaseDialogFragment
import com.py.hichat.R
import com.py.hichat.models.ModelShortCut
import com.vanniktech.emoji.EmojiTextView
import app.databinding.ShortcutDialogBinding

class ShortCutDialogFragment : BaseDialogFragment() {
    lateinit var mBinding: ShortcutDialogBinding
    var shortCut: ModelShortCut? = null
    var shortCutAdapter: ActivityGroupChatPage? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        setStyle(STYLE_NORMAL, R.style.PyDialog)
        if (arguments != null) {
            // A missing or blank argument leaves shortCut null, so the dialog shows no buttons.
            val str = arguments.getString("arg_data_group_reply_shortcut", "")
            if (!str.isBlank()) {
                shortCut = AppUtils.parseJson(ModelShortCut::class.java, str) as ModelShortCut
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate<ShortcutDialogBinding>(inflater, R.layout.toolbar_binding2, container, false)
        // The close icon goes through ScreenClickDispatcher with id 5.
        mBinding.iconImage.setOnClickListener(ScreenClickDispatcher(ID_CLICK_TAG_CLICK, this))

        val shortCut = shortCut
        if (shortCut != null) {
            // Each keyboard entry becomes one full-width row with a 16 dp bottom margin.
            for (key in shortCut.keyboard) {
                val linearLayout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    val rowLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val marginBottom = MediaHelperHolder.dpToPx(context, 16f)
                        setMargins(0, 0, 0, marginBottom)
                    }
                    layoutParams = rowLayoutParams
                }

                // For each key in row
                key.forEachIndexed { index, item ->
                    val textView = EmojiTextView(requireContext(), null).apply {
                        text = item.text
                        // Width 0 with weight 1 splits the row equally among its keys, so three
                        // keys each get a third of the space left after margins.
                        val buttonLayoutParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            1.0f
                        ).apply {
                            // The end margin is only added between keys, so three keys get two 16
                            // dp gaps and the last key sits flush with the edge.
                            if (index < key.size - 1) {
                                val marginEnd = MediaHelperHolder.dpToPx(context, 16f)
                                setMargins(0, 0, marginEnd, 0)
                            }
                        }
                        layoutParams = buttonLayoutParams

                        val padding = MediaHelperHolder.dpToPx(context, 16f)
                        setPadding(padding, padding, padding, padding)
                        gravity = Gravity.CENTER
                        setTextColor(context.getColor(R.color.brain_blue))
                        setBackgroundResource(R.drawable.shap_border_dark_corners10)

                        // Id 5 and the item let the dispatcher tell which shortcut was tapped.
                        setOnClickListener(ClickDispatcher(5, this@ShortCutDialogFragment, item))
                    }
                    linearLayout.addView(textView)
                }
                mBinding.listContainer.addView(linearLayout)
            }
        }
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show event is routed through ExpandSheetListener with id 4, which expands the sheet.
        dialog.setOnShowListener(ExpandSheetListener(this, ID_SHOW_DIALOG))
        return dialog
    }

    companion object {
        /**
         * These ids choose the action inside the shared listener and dispatcher classes they are
         * passed to.
         */
        private const val ID_SHOW_DIALOG = 4
        private const val ID_CLICK_TAG_CLICK = 5
    }

}
