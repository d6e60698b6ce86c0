/*
 * Lets the user rename a contact or reset its name. The contact comes in through the fragment
 * arguments, and the host activity supplies the current name through the listener. A save or reset
 * click sends the update on the IO dispatcher and then parses a `ResponseBean` on the main thread.
 * A 200 response passes the new name to the host and shows a success dialog. A 401 response closes
 * the host, and any other result shows an error dialog.
 */
package com.py.hichat.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentEditContactBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val ARG_CONTACT = "ARG_CONTACT"

class FragmentEditContact : BaseFragment() {

    private lateinit var mBinding: FragmentEditContactBinding
    internal var mContactItem: ContactItem? = null
    private var mListener: OnFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is OnFragmentInteractionListener) {
            // The host must implement the listener, so attaching the fragment to any other context
            // fails at once.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, every `mListener?.` call does nothing.
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null when there are no arguments; `newInstance` always supplies them.
        arguments?.let { mContactItem = it.getSerializable(ARG_CONTACT) as ContactItem? }
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mListener?.isShowEditButton(false)
        mListener?.setTitle(getString(R.string.contacts_edit_title))

        mBinding = FragmentEditContactBinding.inflate(inflater, container, false).apply {
            etContactNickName.setText(mListener?.contactName)
            tvSave.setOnClickListener { updateContactAPI(etContactNickName.text.toString()) }
            // The reset button sends an empty string as the name.
            tvDefault.setOnClickListener { updateContactAPI("") }
        }
        return mBinding.root
    }

    private fun updateContactAPI(name: String) {
        showLoading()
        // A new scope is made for each call and is not tied to the fragment lifecycle.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                // the id may come as a float-formatted string such as "12.0"
                UtilAPI.updateContact(mContactItem?.id!!.replace(".0",""), name)
            }
            // If the fragment was removed while the request ran, the UI steps below are skipped,
            // since `requireActivity` and `getString` need an attached fragment.
            if (!this@FragmentEditContact.isAdded) return@launch
            disLoading()
            // An empty result is treated as a system error, not as a server response.
            if (result.isNotEmpty()) {
                val contactBean = Gson().fromJson(result, ResponseBean::class.java)
                if (contactBean.code == 200) {
                    // `data` arrives untyped, so it is turned back into JSON and parsed as a
                    // `ContactItem`.
                    val item = Gson().run {
                        fromJson(toJson(contactBean.data), ContactItem::class.java)
                    }
                    mListener?.setNewName(item?.name!!)
                    WarningDialogFragment.Builder(requireActivity()).run {
                        setCancelable(false)
                        setType(WarningDialogFragment.Type.SUCCESS)
                        setContent(contactBean.strRes)
                        setPositiveButton(R.string.common_ok) { mListener?.onBackPressed() }
                        show()
                    }
                } else if(contactBean.code == 401){
                   mListener?.finish()
                }else {
                    // `strRes` is used as a string resource id for the server's error message.
                    val errString = getString(contactBean.strRes)
                    showErrDialog(errString)
                }
            }else{
                val errString = getString(R.string.err_system)
                showErrDialog(errString)
            }
        }
    }

    /**
     * Callbacks the host activity provides to show the name, update the toolbar and navigate.
     */
    interface OnFragmentInteractionListener {
        val contactName: String?
        fun setTitle(text: String)
        fun isShowEditButton(isShow: Boolean)
        fun setNewName(name: String)
        fun onBackPressed()

        fun finish()
    }

    companion object {
        fun newInstance(item: ContactItem) = FragmentEditContact().apply {
            arguments = Bundle().apply { putSerializable(ARG_CONTACT, item) }
        }
    }


}
