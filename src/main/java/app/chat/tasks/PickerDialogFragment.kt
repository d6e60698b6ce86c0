/*
 * Shows a full-screen bottom sheet that hosts child fragments in fragmentContainer, starting with
 * AssistantListFragment; addChildFragment swaps children in and popChildFragment steps back
 * through the child back stack.
 */
package app.chat.tasks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FrameHolderBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.py.hichat.R

class PickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: app.databinding.FrameHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrameHolderBinding.inflate(inflater, container, false)
        addChildFragment(AssistantListFragment())
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs ExpandSheetListener when the sheet is shown.
            setOnShowListener(app.forward.ExpandSheetListener(this@PickerDialogFragment, 1))
        }
    }

    fun addChildFragment(fragment: app.call.BaseChatFragment) {
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, fragment)
            // Every child, the first too, is stacked, so popping the first one empties the
            // container.
            addToBackStack(null)
            // Commits even after state was saved; such a change may be lost on restore.
            commitAllowingStateLoss()
        }
    }

    /** Back to the previous child, as Back does. */
    fun popChildFragment() {
        childFragmentManager.popBackStack()
    }
}
