/*
 * Fetches the coin symbol list off the main thread and fills the dialog's number picker with it,
 * preselecting the dialog's current coin type when that type is in the list; a non-200 response
 * shows a toast with the response's message instead.
 */
package app.chat.tasks

import android.widget.Toast
import app.util2.AppUtils
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelCoinSymbols
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoinSymbolsLoader(dialogFragment: CoinDialogFragment) {
    val json = withContext(Dispatchers.IO) { SymbolsFetcher().invoke(this) }
    // The fragment may have been detached while the fetch ran, and using its binding or context
    // after that would fail, so work stops here.
    if (!dialogFragment.isAdded()) return

    if (!json.isBlank()) {
        val resp = AppUtils.parseJson(ResponseBean::class.java, json) as ResponseBean
        if (resp.code == 200) {
            val root = Gson().toJson(resp.data)
            val model = AppUtils.parseJson(ModelCoinSymbols::class.java, root) as ModelCoinSymbols
            val symbols = model.symbolList.toTypedArray()
            dialogFragment.coinTypes = symbols
            if (symbols.isNotEmpty()) {
                val binding = dialogFragment.binding
                binding.valuePicker.minValue = 0
                // Picker indices run from 0 to size-1, so five symbols give a maxValue of 4; an
                // empty list skips this block because maxValue would be -1.
                binding.valuePicker.maxValue = symbols.size - 1
                binding.valuePicker.displayedValues = symbols
                binding.valuePicker.wrapSelectorWheel = false
                binding.valuePicker.value = 0

                val currentType = dialogFragment.coinType
                if (!currentType.isBlank()) {
                    val idx = symbols.indexOf(dialogFragment.coinType)
                    if (idx != -1) {
                        binding.valuePicker.value = idx
                    }
                }
            }
        } else {
            Toast.makeText(dialogFragment.requireContext(), dialogFragment.getString(resp.strRes), Toast.LENGTH_SHORT).show()
        }
    }
}
