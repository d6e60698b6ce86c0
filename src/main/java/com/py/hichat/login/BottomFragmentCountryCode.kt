/*
 * Shows a bottom sheet that loads country calling codes from the server and lets the user search
 * and pick one. The list is fetched off the main thread through UtilAPI, parsed with Gson, and
 * filtered into mList, which the adapter holds by reference and which is refilled in place. Search
 * text either filters the adapter or restores its full list. Callers should build the sheet
 * through newInstance so the callback and flag are set before it is shown. A pick arrives in
 * setSelectedModel, which passes it to the callback and closes the sheet.
 */
package com.py.hichat.login

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.py.hichat.login.adapter.CountryListRecyclerViewAdapter
import com.py.hichat.models.CountryItem
import com.py.hichat.models.ModelCountryList
import com.py.hichat.util.UtilAPI
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomCountryCodeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomFragmentCountryCode : BottomSheetDialogFragment() {

    /**
     * When false, entries whose regionCode is "other" (in any letter case) are left out of the
     * list.
     */
    private var mIsShowOther = false
    private val mList = arrayListOf<CountryItem>()
    /**
     * Stays null after recreation if the parent fragment does not implement ICountrySelect; a pick
     * then only dismisses the sheet.
     */
    private var mICountrySelect: ICountrySelect? = null
    private lateinit var mBinding: FragmentBottomCountryCodeBinding
    private lateinit var mCountryListRecyclerViewAdapter: CountryListRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // A sheet the system recreates (e.g. on rotation) takes its flag again from the arguments
        // and its callback from the fragment that showed it.
        if (savedInstanceState != null) {
            mIsShowOther = requireArguments().getBoolean("isShowOther")
            mICountrySelect = parentFragment as? ICountrySelect
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once the sheet is on screen it is forced fully open, so the list is not cut off at peek
        // height.
        dialog.setOnShowListener {
            val bottomSheetDialog = this@BottomFragmentCountryCode.dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        mBinding = FragmentBottomCountryCodeBinding.inflate(inflater, container, false)

        // The adapter gets the same mList instance that getCountryListAPI later clears and
        // refills.
        mCountryListRecyclerViewAdapter = CountryListRecyclerViewAdapter(
            requireContext(),
            mList,
            this,
        )

        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = mCountryListRecyclerViewAdapter

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Whitespace-only text counts as blank, so "  " hides the clear icon and brings back
            // the full list.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (s.isBlank()) {
                        mBinding.imgClear.visibility = View.GONE
                        mCountryListRecyclerViewAdapter.restoreList()
                    } else {
                        mBinding.imgClear.visibility = View.VISIBLE
                        mCountryListRecyclerViewAdapter.searchContact(s.toString())
                    }
                }
            }

        })

        mBinding.imgClear.setOnClickListener {
            // Empty text fires afterTextChanged, which hides the icon and restores the list.
            mBinding.etSearch.setText("")
        }

        // The list is still empty here; it is registered again after the fetch fills it.
        mCountryListRecyclerViewAdapter.setOriList(mList)
        getCountryListAPI()

        return mBinding.root
    }

    fun getCountryListAPI() {
        lifecycleScope.launch {

            // The call runs on the IO dispatcher, and the code after it resumes on the main
            // thread.
            val response = withContext(Dispatchers.IO) {
                UtilAPI.getCountryList()
            }

            // Skips the update if the fragment was detached while the request ran; an empty
            // response is ignored without a message.
            if (isAdded && response.isNotEmpty()) {
                val responseData = Gson().fromJson(response, ModelCountryList::class.java)

                if (responseData.code == 200) {
                    mList.clear()

                    for (i in 0 until responseData.data.size) {
                        // For example, countryCode "86" with regionCode "CN" becomes "+86", while
                        // "other" entries keep their code without a prefix.
                        if(responseData.data[i].regionCode.lowercase() != "other"){
                            responseData.data[i].countryCode = "+${responseData.data[i].countryCode}"
                        }

                        if(mIsShowOther){
                            mList.add(responseData.data[i])
                        }else{
                            if(responseData.data[i].regionCode.lowercase() != "other"){
                                mList.add(responseData.data[i])
                            }
                        }
                    }
                    // The search base is refreshed to the new contents before the view is redrawn.
                    mCountryListRecyclerViewAdapter.setOriList(mList)
                    mCountryListRecyclerViewAdapter.notifyDataSetChanged()
                }else{
                    Toast.makeText(requireContext(), R.string.err_system, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setSelectedModel(item: CountryItem) {
        Log.e("setSelectedModel", item.countryName)
        mICountrySelect?.setSelectedCountryModel(item)
        dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(callBack: ICountrySelect, isShowOther: Boolean = false): BottomFragmentCountryCode {
            val countryDialog = BottomFragmentCountryCode()
            countryDialog.mICountrySelect = callBack
            countryDialog.mIsShowOther = isShowOther
            countryDialog.arguments = Bundle().apply { putBoolean("isShowOther", isShowOther) }
            return countryDialog
        }
    }
}
