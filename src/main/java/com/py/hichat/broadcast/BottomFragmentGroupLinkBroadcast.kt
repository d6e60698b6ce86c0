/*
 * Bottom sheet where the user pastes group links, one per line, and submits them for broadcast.
 * Input is checked locally first: at least one non-empty line and no more than 20. The lines are
 * then joined with commas and sent to a server validation call on a background thread. If the
 * server accepts every entry, the same comma-joined string goes to the FragmentBroadcastSend
 * passed to newInstance and the sheet closes. Otherwise the rejected entries are listed in the
 * error text.
 */
package com.py.hichat.broadcast

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.py.hichat.models.ModelGroupLinkCheck
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomGroupLinkBroadcastBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomFragmentGroupLinkBroadcast : BottomSheetDialogFragment() {
    /**
     * Set only through newInstance; if it is null, a successful validation just closes the sheet
     * without sending anything.
     */
    private var mFragmentBroadcastSend: FragmentBroadcastSend? = null
    private lateinit var mBinding: FragmentBottomGroupLinkBroadcastBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DisableDragStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once shown, the sheet is forced into the fully expanded state instead of the peek
        // height.
        dialog.setOnShowListener { (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBottomGroupLinkBroadcastBinding.inflate(inflater, container, false)
        mBinding.tvErrorLinks.movementMethod = ScrollingMovementMethod()
        mBinding.tvSend.setOnClickListener {
            if (mBinding.etGroupLink.text.toString().isNotEmpty()) {
                // Blank lines are dropped, but lines holding only spaces are kept; "a\n\nb\n"
                // splits into a, "", b, "" and gives groupIds [a, b], so the tokens become "a,b".
                val sL = mBinding.etGroupLink.text.toString().split("\n")
                val groupIds = ArrayList<String>()
                for (i in sL) {
                    if (i.isNotEmpty()) {
                        groupIds.add(i)
                    }
                }
                if (groupIds.isEmpty()) {
                    mBinding.tvErrorLinks.setText(R.string.group_link_error)
                    mBinding.tvErrorLinks.visibility = View.VISIBLE
                } else if (groupIds.size > 20) {
                    mBinding.tvErrorLinks.setText(R.string.group_card_send_hint)
                    mBinding.tvErrorLinks.visibility = View.VISIBLE
                } else {
                    val tokens = TextUtils.join(",", groupIds)
                    groupLinkValidationAPI(tokens)
                }
            } else {
                mBinding.tvErrorLinks.setText(R.string.group_card_send_hint)
                mBinding.tvErrorLinks.visibility = View.VISIBLE
            }
        }
        mBinding.tvCancel.setOnClickListener { dismiss() }
        return mBinding.root
    }

    private fun groupLinkValidationAPI(tokens: String) {
        // The scope is not bound to the fragment's lifecycle, so the isAdded check after the IO
        // call stops the code from touching views or resources once the fragment is removed.
        MainScope().launch {
            val response = withContext(Dispatchers.IO) {
                UtilAPI.groupLinkValidation(tokens)
            }
            if (!isAdded) return@launch
            // An empty response is treated as a system failure and shown as the err_system toast.
            if (response.isNotEmpty()) {
                val modelReturn = Gson().fromJson(response,
                    ModelGroupLinkCheck::class.java)
                when (modelReturn.code) {
                    200 -> {
                        // With code 200, empty data means every entry passed; otherwise data lists
                        // the rejected entries.
                        if (modelReturn.data.isEmpty()) {
                            mBinding.tvErrorLinks.visibility = View.GONE
                            if (mFragmentBroadcastSend != null) {
                                mFragmentBroadcastSend!!.sendGroupLinkBroadcast(tokens)
                            }
                            dismiss()
                        } else {
                            val builder = StringBuilder()
                            // Each rejected entry is formatted with group_link_error_format and
                            // separated by a newline with no trailing newline; data [x, y] gives
                            // "fmt(x)\nfmt(y)". The size-1 test is already covered by the
                            // last-index test.
                            for (i in 0 until modelReturn.data.size) {
                                if (modelReturn.data.size == 1 || i == modelReturn.data.size - 1) {
                                    builder.append(String.format(getString(R.string.group_link_error_format),
                                        modelReturn.data[i]))
                                } else {
                                    builder.append(String.format(getString(R.string.group_link_error_format),
                                        modelReturn.data[i]))
                                        .append("\n")
                                }
                            }
                            mBinding.tvErrorLinks.text = builder.toString()
                            mBinding.tvErrorLinks.visibility = View.VISIBLE
                        }
                    }
                    // Code 401 only closes the sheet; any other code shows the string resource
                    // carried in strRes.
                    401 -> dismiss()
                    else -> Toast.makeText(requireContext(),
                        getString(modelReturn.strRes),
                        Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers call newInstance directly on the class, and newInstance is
         * the only place where the send target is attached.
         */
        @JvmStatic
        fun newInstance(fragment: FragmentBroadcastSend): BottomFragmentGroupLinkBroadcast {
            val bottomGroupLink = BottomFragmentGroupLinkBroadcast()
            bottomGroupLink.mFragmentBroadcastSend = fragment
            return bottomGroupLink
        }
    }
}
