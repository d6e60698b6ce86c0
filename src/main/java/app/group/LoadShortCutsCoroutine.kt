/*
 * Loads the shortcut list with a GET to /chat/shortcut on the IO dispatcher and stores it in the
 * fragment's members. For the HQJ_MANAGER member type, it then builds one check row per shortcut
 * in optionGroup and ticks the row whose id matches selectedId. Every other member type gets the
 * group hidden. An empty response or a non-200 code changes nothing. It must resume on the main
 * thread, because it touches views after withContext.
 */
package app.group

import app.chat.tasks.SelectionClickListener
import app.databinding.CheckItemBinding
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.util.Log
import android.view.View
import app.util5.AppGlobals
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelShortCut
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

suspend fun loadShortCuts(fragment:GroupPermissionFragment){
    val request = withContext(Dispatchers.IO) {
        AppGlobals.apiClient.sendRequest("/chat/shortcut", "GET", "", "")
    }

    if (request.isNotEmpty()) {
        Log.d("shortcut", "request = getShortCut, result = $request")
        val message = Gson().fromJson(request, ResponseBean::class.java)

        if (message.code == 200) {
            val jsonString = Gson().toJson(message.data)
            val listType: Type = object : TypeToken<MutableList<ModelShortCut>>() {}.type
            // A parse failure leaves members as it was and the rows are still rebuilt.
            runCatching {
                fragment.members = Gson().fromJson(jsonString, listType)
            }
            Log.d("shortcut", "result = ${fragment.members}")

            if (getManagerType(ProfileMyData.memberType) == ManagerType.HQJ_MANAGER) {
                fragment.binding.optionGroup.visibility = View.VISIBLE
                // Old rows and bindings are dropped first, so a repeated call does not duplicate
                // them; pendingMembers then lines up index for index with members.
                fragment.binding.optionGroup.removeAllViews()
                fragment.pendingMembers.clear()

                // A local entry with id -1, no items and the common label. It is moved to the
                // front below, and removing any equal entry first keeps it from being listed
                // twice.
                val cut =  ModelShortCut(
                    -1L,
                    listOf(),
                    fragment.getString(R.string.common)
                )

                fragment.members.remove(cut)
                fragment.members.add(0, cut)

                for ((i, item) in fragment.members.withIndex()){
                    val view = DataBindingUtil.inflate<CheckItemBinding>(LayoutInflater.from(fragment.requireContext()),
                        R.layout.check_item, fragment.binding.optionGroup, false)
                    view.labelView.text = item.name
                    view.labelView.tag = item.id
                    val checkbox = view.checkBox
                    // The checkbox ignores taps; the whole row takes the click, and
                    // SelectionClickListener gets the row index i.
                    checkbox.isClickable = false
                    // The id is compared as a string, so the common entry matches a selectedId of
                    // "-1". selectedIndex keeps its old value if no row matches.
                    if (item.id.toString() == fragment.selectedId){
                        checkbox.isChecked = true
                        fragment.selectedIndex = i
                    } else {
                        checkbox.isChecked = false
                    }
                    view.root.setOnClickListener(SelectionClickListener(i, 1, fragment))
                    fragment.pendingMembers.add(view)
                    fragment.binding.optionGroup.addView(view.root)
                }
            } else {
                fragment.binding.optionGroup.visibility = View.GONE
            }
        }
    }
}
