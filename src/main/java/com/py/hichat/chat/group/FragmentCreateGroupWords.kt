/*
 * Copies the host's word list, shows it in a searchable RecyclerView, lets the user add words
 * through a dialog or remove them through delGroupDisableWord, and hands the updated list back to
 * the host after each change. mList is the list the adapter was built with, while mTempList keeps
 * the full set and goes to the adapter as its original list and to the host through setWordList.
 * onCreateView must run before showAddDialog or delGroupDisableWord, because both use the adapter
 * and binding it creates.
 */
package com.py.hichat.chat.group

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.py.hichat.base.BaseFragment
import com.py.hichat.chat.adapters.CreateGroupWordListRecyclerViewAdapter
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentCreateGroupWordsBinding

class FragmentCreateGroupWords : BaseFragment() {
    private lateinit var mBinding: FragmentCreateGroupWordsBinding
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mCreateGroupWordListRecyclerViewAdapter: CreateGroupWordListRecyclerViewAdapter
    /**
     * The adapter holds this list object. Its contents are cleared and refilled in place rather
     * than the field being reassigned.
     */
    private val mList = java.util.ArrayList<String>()
    /**
     * The full word list, unaffected by the search text. Every add and delete changes it, and it
     * is then pushed to the adapter and the host.
     */
    private val mTempList = java.util.ArrayList<String>()

    interface OnFragmentInteractionListener {
        fun setTitle(title: String)
        fun onBackPressed()
        fun getWordList(): java.util.ArrayList<String>
        fun setWordList(list: java.util.ArrayList<String>)
        fun showAddWordsButton()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FragmentCreateGroupWords {
            return FragmentCreateGroupWords()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCreateGroupWordsBinding.inflate(inflater, container, false)

        val title = getString(R.string.group_set_word_setting)
        mListener?.setTitle(title)
        mListener?.showAddWordsButton()

        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        mBinding.rvMemberList.layoutManager = linearLayoutManager
        mCreateGroupWordListRecyclerViewAdapter =
            CreateGroupWordListRecyclerViewAdapter(requireContext(), mList, this)
        mBinding.rvMemberList.adapter = mCreateGroupWordListRecyclerViewAdapter

        // Both lists start as separate copies of the host's list, so later edits to mList leave
        // mTempList whole. If the fragment is detached, both lists stay empty.
        mListener?.apply {
            mList.clear()
            mList.addAll(getWordList())
            mTempList.clear()
            mTempList.addAll(getWordList())
            mCreateGroupWordListRecyclerViewAdapter.setOriList(mTempList)
        }

        mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // isNotBlank treats whitespace-only text as empty, so typing "  " hides the clear
                // icon and restores the list instead of searching.
                val isNotEmpty = s.toString().isNotBlank()
                if (isNotEmpty) {
                    mBinding.imgClear.visibility = View.VISIBLE
                    mCreateGroupWordListRecyclerViewAdapter.searchWord(s.toString())
                } else {
                    mBinding.imgClear.visibility = View.GONE
                    mCreateGroupWordListRecyclerViewAdapter.restoreList()
                }
            }
        })

        mBinding.imgClear.setOnClickListener {
            // Setting empty text also fires afterTextChanged above, which hides the clear icon.
            mBinding.etSearchMember.setText("")
            mCreateGroupWordListRecyclerViewAdapter.restoreList()
        }

        return mBinding.root
    }

    /**
     * Builds a new dialog on each call. A confirmed word is appended to both lists even if it is
     * already present, so duplicates can occur.
     */
    fun showAddDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = View.inflate(requireContext(), R.layout.dialog_add_word, null)

        builder.setView(view)
        val dialog = builder.create()

        val etAddWord = view.findViewById<EditText>(R.id.etAddWord)

        view.findViewById<TextView>(R.id.tvAddCancel).setOnClickListener {
            dialog.dismiss()
        }

        view.findViewById<TextView>(R.id.tvAddConfirm).setOnClickListener {
            // Words with spaces or empty input are rejected
            if (etAddWord.text.toString().contains(" ") || etAddWord.text.isNullOrEmpty()) {
                val msg = getString(R.string.group_set_word_error)
                showMsg(msg)
                return@setOnClickListener
            }

            mList.add(etAddWord.text.toString())
            mTempList.add(etAddWord.text.toString())
            // The host receives mTempList itself, the same object the adapter holds as its
            // original list.
            mListener?.setWordList(mTempList)
            mCreateGroupWordListRecyclerViewAdapter.setOriList(mTempList)
            mCreateGroupWordListRecyclerViewAdapter.notifyDataSetChanged()

            dialog.dismiss()
        }

        // Makes the window background transparent so only the inflated dialog layout's own
        // background shows.
        dialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        dialog.show()
    }

    /**
     * Removes only the first match from each list, then rebuilds mList from mTempList and
     * reapplies the current search text. Example: with [a, ab, b] and search "a", deleting "ab"
     * leaves mTempList [a, b], resets mList to [a, b] and calls searchWord("a").
     */
    fun delGroupDisableWord(word: String) {
        mList.remove(word)
        mTempList.remove(word)
        mCreateGroupWordListRecyclerViewAdapter.setOriList(mTempList)
        mListener?.setWordList(mTempList)

        mList.clear()
        mList.addAll(mTempList)
        mCreateGroupWordListRecyclerViewAdapter.searchWord(mBinding.etSearchMember.text.toString())
        mCreateGroupWordListRecyclerViewAdapter.notifyDataSetChanged()
    }
}
