/*
 * Manages a group's list of banned words. It loads the list from the server, shows it in a
 * searchable list and lets the user add or delete entries. The host must implement
 * OnFragmentInteractionListener. The host supplies the group id, title and add button, and it
 * stores the search text so a reload can apply the current filter again. Each request runs on IO
 * in a new coroutine scope, then parses a ResponseBean on Main. Code 200 updates the list, 401
 * finishes the host, and any other code shows the response message. Add and delete both end by
 * calling getGroupDisableWord, which refills mList.
 */
package com.py.hichat.contacts.group.permission

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.group.permission.adapters.GroupWordListRecyclerViewAdapter
import com.py.hichat.models.ModelGroupWords
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupWordsBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 群禁言词管理
 */

class FragmentGroupWords : BaseFragment() {

  /**
   * Takes no arguments because the group id is read later from the listener, not from fragment
   * arguments.
   */
  companion object {
    @JvmStatic
    fun newInstance() =
      FragmentGroupWords().apply {}
  }

  private var mListener: OnFragmentInteractionListener? = null
  private lateinit var mBinding: FragmentGroupWordsBinding
  /**
   * The same list object goes to the adapter's constructor and to setOriList, and reloads refill
   * it in place instead of replacing it.
   */
  private val mList = ArrayList<ModelGroupWords>()
  private lateinit var mGroupWordListRecyclerViewAdapter: GroupWordListRecyclerViewAdapter


  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throwing here stops an unsuitable host at attach time, so later code only has to handle the
    // null that onDetach sets.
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
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentGroupWordsBinding.inflate(inflater, container, false)
    // Runs on every view creation, so the title and add button are set up again each time the view
    // is rebuilt.
    mListener?.let { listener ->
      listener.setTitle(getString(R.string.group_set_word_setting))
      listener.showAddWordsButton()
    }

    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    mBinding.rvMemberList.layoutManager = layoutManager
    mGroupWordListRecyclerViewAdapter = GroupWordListRecyclerViewAdapter(requireContext(), mList, this)
    mBinding.rvMemberList.adapter = mGroupWordListRecyclerViewAdapter

    mBinding.etSearchMember.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // Blank input, including spaces only, shows the full list again. Other input filters by the
      // untrimmed text, but the host stores the trimmed text. For example, " ab" filters with "
      // ab" and is stored as "ab".
      override fun afterTextChanged(s: Editable) {
        if (s.toString().isBlank()) {
          mBinding.imgClear.visibility = View.GONE
          mGroupWordListRecyclerViewAdapter.restoreList()
        } else {
          mBinding.imgClear.visibility = View.VISIBLE
          mGroupWordListRecyclerViewAdapter.searchWord(s.toString())

        }
        mListener?.setSearchWordText(s.toString().trim())
      }
    })
    mBinding.imgClear.setOnClickListener {
      // Clearing the text fires afterTextChanged, which hides this icon and shows the full list
      // again.
      mBinding.etSearchMember.setText("")
    }
    // Loads the word list each time the view is created.
    getGroupDisableWord()
    return mBinding.root
  }

  /**
   * Public entry point for adding a word; the word is sent only after it passes the confirm check.
   */
  fun showAddDialog() {
    Log.e("showAddDialog","showAddDialog")
    val builder = AlertDialog.Builder(requireContext())
    val view = View.inflate(requireContext(), R.layout.dialog_add_word, null)
    builder.setView(view)
    val addDialog = builder.create()

    val etAddWord: EditText = view.findViewById(R.id.etAddWord)
    val tvAddCancel: TextView = view.findViewById(R.id.tvAddCancel)
    val tvAddConfirm: TextView = view.findViewById(R.id.tvAddConfirm)

    tvAddCancel.setOnClickListener {
      addDialog.dismiss()
    }
    tvAddConfirm.setOnClickListener {
      // Words may not be empty or contain spaces
      if (etAddWord.text.toString().contains(" ") || etAddWord.text.isNullOrEmpty()) {
        showMsg(getString(R.string.group_set_word_error))
      } else {
        addGroupDisableWord(etAddWord.text.toString())
        addDialog.dismiss()
      }
    }
    // A transparent window background leaves only the inflated layout's own background visible.
    addDialog.window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
    addDialog.show()
  }

  private fun addGroupDisableWord(word: String) {
    showLoading()
    mListener?.let { listener ->
      if (listener.getGroupId() != null) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
          val result =
            withContext(Dispatchers.IO) {
              // Removes every ".0" from the group id before sending, so "123.0" is sent as "123".
              UtilAPI.addGroupDisableWord(
                mListener?.getGroupId()!!.replace(".0", ""), word
              )
            }
          // If the fragment was removed while the request ran, it returns before getString, which
          // needs an attached fragment.
          if (!isAdded) {
            return@launch
          }
          disLoading()
          // An empty response body is reported as a generic system error.
          if (result.isNotEmpty()) {
            val response = Gson().fromJson(result, ResponseBean::class.java)
            if (response.code == 200) {
              // After a successful add, the whole list is fetched again rather than updated
              // locally, and the message comes from the string resource response.strRes.
              getGroupDisableWord()
              showMsg(getString(response.strRes))
            } else if (response.code == 401) {
              mListener?.finish()
            } else {
              showMsg(getString(response.strRes))
            }
          } else {
            showMsg(getString(R.string.err_system))
          }
        }
      }
    }
  }

  /**
   * Takes both the entry id and the word, and sends both along with the group id.
   */
  fun delGroupDisableWord(id: String, word: String) {
    showLoading()
    mListener?.let { listener ->
      if (listener.getGroupId() != null) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
          val result =
            withContext(Dispatchers.IO) {
              UtilAPI.delGroupDisableWord(
                mListener?.getGroupId()!!.replace(".0", ""), id.replace(".0", ""), word
              )
            }
          if (!isAdded) {
            return@launch
          }
          disLoading()
          if (result.isNotEmpty()) {
            val response = Gson().fromJson(result, ResponseBean::class.java)
            if (response.code == 200) {
              getGroupDisableWord()
              showMsg(getString(response.strRes))
            } else if (response.code == 401) {
              mListener?.finish()
            } else {
              showMsg(getString(response.strRes))
            }
          } else {
            showMsg(getString(R.string.err_system))
          }
        }
      }
    }
  }

  private fun getGroupDisableWord() {
    showLoading()
    mListener?.let { listener ->
      if (listener.getGroupId() != null) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
          val result =
            withContext(Dispatchers.IO) {
              UtilAPI.getGroupDisableWord(mListener?.getGroupId()!!.replace(".0", ""))
            }
          if (!isAdded) {
            return@launch
          }
          disLoading()
          if (result.isNotEmpty()) {
            val response = Gson().fromJson(result, ResponseBean::class.java)
            if (response.code == 200) {
              // response.data has no fixed type, so it is turned back into JSON and parsed as an
              // array of ModelGroupWords to get typed items.
              val jsonArray = Gson().toJson(response.data)
              val listData = Gson().fromJson(
                jsonArray,
                Array<ModelGroupWords>::class.java
              ).toList()
              Log.e("listData", listData.size.toString())
              // Clears and refills the list in place so that the reference shared with the adapter
              // stays valid.
              mList.clear()
              mList.addAll(listData)
              mGroupWordListRecyclerViewAdapter.setOriList(mList)

              // Applies the host's stored search text again so a refresh keeps the filter. A
              // stored "ab" calls searchWord("ab"), and a blank value just refreshes the adapter.
              // If the host returns null, neither call runs.
              mListener?.let { listener ->
                listener.getSearchWordText()?.let { result ->
                  if(result.isNotBlank()){
                    mGroupWordListRecyclerViewAdapter.searchWord(result)
                  }else{
                    mGroupWordListRecyclerViewAdapter.notifyDataSetChanged()
                  }
                }
              }


            } else if (response.code == 401) {
              mListener?.finish()
            } else {
              showMsg(getString(response.strRes))
            }
          } else {
            showMsg(getString(R.string.err_system))
          }
        }
      }
    }
  }


  /**
   * Contract the host must meet. The fragment uses it for the title, the add button, the search
   * text, the group id and finishing on a 401 response.
   */
  interface OnFragmentInteractionListener {
    fun setTitle(title: String)
    fun onBackPressed()
    fun finish()
    fun getSearchWordText() : String?
    fun setSearchWordText(text : String)
    /**
     * If this returns null, the add, delete and load methods show loading but send no request.
     */
    fun getGroupId() : String?
    fun showAddWordsButton()
  }


}
