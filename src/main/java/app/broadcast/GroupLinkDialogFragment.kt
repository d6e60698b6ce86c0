/*
 * Full-screen dialog where the user pastes group links to broadcast. onCreateView inflates the
 * layout and wires textView3 to submit and textView1 to close. The submit path reads hostFragment
 * to get the recipients and to finish the activity. The caller has to set hostFragment for the
 * invitations to be sent.
 */
package app.broadcast

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.FragmentBottomGroupLinkBroadcastBinding
import app.forward.ExpandSheetListener
import app.ui.BaseDialogFragment
import com.py.hichat.R

class GroupLinkDialogFragment : BaseDialogFragment() {
    /**
     * Set in onCreateView. The click listeners and the check coroutine read it only after that.
     */
    lateinit var mBinding: FragmentBottomGroupLinkBroadcastBinding
    var hostFragment: GroupInviteFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be applied here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_group_link_broadcast, container, false)

        // Lets textView2 scroll when the error list is longer than the view.
        mBinding.textView2.setMovementMethod(ScrollingMovementMethod())

        val cListener = GroupLinkClickListener(this, 0)
        mBinding.textView3.setOnClickListener(cListener)

        val dListener = GroupLinkClickListener(this, 1)
        mBinding.textView1.setOnClickListener(dListener)

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 18))
        return dialog
    }
}
