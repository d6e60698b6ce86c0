/*
 * Lets a member edit their nickname in a group. The host activity must implement the nested
 * listener interface, and it supplies the group, the current nickname and the callbacks. onAttach
 * captures the listener, and onCreateView fills the field and wires the save button.
 * setGroupNicknameAPI sends the trimmed text on the IO dispatcher, then parses the JSON reply on
 * the main thread. Code 200 passes the new nickname back to the listener, 401 asks it to finish,
 * and any other code shows an error dialog.
 */
package com.py.hichat.contacts.group

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupNicknameModifyBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//* 修改群昵稱
class FragmentGroupNicknameModify : BaseFragment() {
    private lateinit var mBinding: FragmentGroupNicknameModifyBinding
    private var mListener: OnFragmentInteractionListener? = null
    private var mGroupItem: GroupItem? = null    //* 群組
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // The fragment cannot work without a listener, because every input and callback goes
            // through it.
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }

    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no callback reaches a detached host; later calls through mListener do
        // nothing.
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentGroupNicknameModifyBinding.inflate(inflater, container, false)
        mBinding.apply {
            // Registered before any setText, so filling the field below already runs the watcher
            // and sets the save button's enabled state.
            etGroupNickname.addTextChangedListener(emptyWatcher)
            mGroupItem = mListener?.getGroupItem()
            //* 如有群組 名稱設定上
            mGroupItem?.apply {
                // The listener's getNickName value is set a few lines later and overwrites this
                // one.
                groupNickname?.let { etGroupNickname.setText(it) }
            }
            mListener?.apply {
                setTitle(getString(R.string.group_anonymous_nickname_modify_title))
                hideEditBtn()
                //* 設定修改後的群昵稱
                etGroupNickname.setText(getNickName())
            }

            tvSaveNickname.setOnClickListener {
                // isBlank also rejects whitespace-only input, which trim would turn into an empty
                // nickname.
                if (etGroupNickname.text.isBlank()) {
                    showMsg(getString(R.string.err_not_input))
                } else {
                    setGroupNicknameAPI()
                }
            }

        }
        return mBinding.root
    }

    private fun setGroupNicknameAPI() {
        mGroupItem?.let { item ->
            showLoading()
            // This new scope is not tied to the fragment's lifecycle, which is why isAdded is
            // checked before the UI is touched.
            CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
                val strResult = withContext(Dispatchers.IO) {
                    // Strips ".0" from the id, so "123.0" becomes "123".
                    var groupId = item.groupId.replace(".0", "")
                    UtilAPI.setGroupNickname(
                        groupId,
                        mBinding.etGroupNickname.text.toString().trim()
                    )

                }
                if (!isAdded) return@launch
                disLoading()
                // An empty result is reported as a system error and is not parsed.
                if (strResult.isNotEmpty()) {
                    val response =
                        Gson().fromJson<ResponseBean>(strResult, ResponseBean::class.java)
                    if (response.code == 200) {
                        //*更新nickname
                        mListener?.setNewNickname(mBinding.etGroupNickname.text.toString().trim())
                        showMsg(getString(response.strRes))

                    } else if (response.code == 401) {
                        mListener?.finish()
                    } else showErrDialog(getString(response.strRes))
                } else {
                    showMsg(getString(R.string.err_system))
                }
            }
        }
    }

    //空值判斷
    private val emptyWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            mBinding.apply {
                tvSaveNickname.isEnabled= isAllFilled(etGroupNickname.text)
            }
        }

    }

    interface OnFragmentInteractionListener {
        fun hideEditBtn()
        fun getGroupItem(): GroupItem?
        fun setNewNickname(newNickname: String)
        fun setTitle(text: String)
        fun getNickName(): String
        fun finish()
    }

    companion object {
        fun newInstance() = FragmentGroupNicknameModify()
    }
}
