/*
 * Shows a bottom-sheet list of countries filled from a country-list request that runs on the IO
 * dispatcher. Fetched entries go into countries, the list the adapter was built with, and are then
 * copied into the adapter's original list so that both hold the same items. The chinaVersion flag
 * decides which region codes are kept, and it survives recreation through the saved state. Within
 * this class the listener is assigned only on recreation, from the parent fragment.
 */
package app.register

import app.forward.getOriginalList
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentBottomCountryCodeBinding
import feedback.SwitchTextWatcher
import app.chat.task.ClickHandler
import app.forward.ExpandSheetListener
import app.forward.SearchableListAdapter
import app.ui.BaseDialogFragment
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.models.CountryItem
import com.py.hichat.models.ModelCountryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class CountryPickerFragment : BaseDialogFragment() {

    lateinit var mBinding: FragmentBottomCountryCodeBinding
    var listener: CountryPicker? = null
    lateinit var mCountryListRecyclerViewAdapter: SearchableListAdapter
    /**
     * Must be set before the view is created, because the fetch reads it only once, when the
     * response arrives.
     */
    var chinaVersion: Boolean = false
    /**
     * Backing list shared with the adapter; it is emptied and refilled in place, so the adapter
     * keeps the same reference.
     */
    val countries = ArrayList<CountryItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        // A picker the system recreates (e.g. on rotation) takes its flag again from the saved
        // state and its listener from the fragment that showed it.
        if (savedInstanceState != null) {
            chinaVersion = savedInstanceState.getBoolean("chinaVersion")
            listener = parentFragment as? CountryPicker
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("chinaVersion", chinaVersion)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_country_code, container, false)

        mCountryListRecyclerViewAdapter = SearchableListAdapter(requireContext(), countries, this)
        mBinding.messageList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.messageList.adapter = mCountryListRecyclerViewAdapter
        mBinding.messageInput.addTextChangedListener(
            SwitchTextWatcher(3, this)
        )
        mBinding.sendButton.setOnClickListener(
            ClickHandler(3, this)
        )

        // On first creation countries is still empty, so this clears the original list; on a
        // recreated view it copies whatever an earlier fetch left.
        val oriCountries = mCountryListRecyclerViewAdapter.getOriginalList()
        oriCountries.clear()
        oriCountries.addAll(countries)
        Log.e("setOriList", "" + oriCountries.size)

        // Tied to the fragment's lifecycle, so the request's continuation is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val response =
                withContext(
                    Dispatchers.IO,
                    CountryListRequest(2, null) as suspend CoroutineScope.() -> String
                )
            // The fragment may have been removed while the request ran; returning here keeps
            // requireContext below from throwing.
            if (!isAdded) return@launch
            // An empty response leaves the list unchanged and shows no message.
            if (response.isNotEmpty()) {
                val modelCurrencies = AppUtils.parseJson(
                    ModelCountryList::class.java,
                    response
                )
                if (modelCurrencies.code == 200) {
                    // Cleared before refilling, so a second view creation does not duplicate
                    // entries.
                    countries.clear()
                    val count = modelCurrencies.data.size
                    for (i in 0 until count) {
                        if (modelCurrencies.data[i].regionCode.lowercase() != "other")
                            // Prefixes the dialling code, so "86" becomes "+86"; entries with
                            // region "other" keep their code as sent.
                            modelCurrencies.data[i].countryCode = "+" + modelCurrencies.data[i].countryCode
                        // With chinaVersion set, "cn" and "other" entries are kept. Without it,
                        // every entry but "other" is kept.
                        if (chinaVersion) {
                            if (modelCurrencies.data[i].regionCode.lowercase() == "cn"
                                || modelCurrencies.data[i].regionCode.lowercase() == "other"
                            ) {
                                countries.add(modelCurrencies.data[i])
                            }
                        } else {
                            if (modelCurrencies.data[i].regionCode.lowercase() != "other")
                                countries.add(modelCurrencies.data[i])
                        }
                    }
                    // The search side works from the original list, so it must be refilled after
                    // countries changes, before the adapter is told to redraw.
                    val oriCountries = mCountryListRecyclerViewAdapter.getOriginalList()
                    oriCountries.clear()
                    oriCountries.addAll(countries)
                    Log.e("setOriList", "" + oriCountries.size)
                    mCountryListRecyclerViewAdapter.notifyDataSetChanged()
                } else Toast.makeText(
                    requireContext(),
                    R.string.error_while_fetching_data,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 14))
        return dialog
    }

}
