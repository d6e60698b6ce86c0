/*
 * Fetches the other-streams list on the IO dispatcher through the listener. If the fragment is
 * still attached, it hides the loading bar. On code 200 it replaces otherStreamList wholesale,
 * then shows the header text when the list came back empty and the list view otherwise. Non-200
 * codes show the response message.
 */
package app.live

import android.view.View
import app.util2.AppUtils
import com.py.hichat.models.ModelLiveList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveGameListFragment.loadLiveList(listener: StreamSettingsView, fragment: LiveGameListFragment) {
        val resultString = withContext(Dispatchers.IO) {
            listener.fetchLiveList()
        }
        // Returning here avoids touching the binding after the fragment was detached during the
        // request.
        if (!isAdded) return
        binding.loadingBar.visibility = View.GONE
        if (resultString.isNotEmpty()) {
            val list = AppUtils.parseJson(ModelLiveList::class.java, resultString)
            if (list.code == 200) {
                otherStreamList.clear()
                otherStreamList.addAll(list.data)
                otherStreamAdapter.notifyDataSetChanged()
                if (otherStreamList.isEmpty()) {
                    binding.headerText.visibility = View.VISIBLE
                    binding.listView.visibility = View.GONE
                } else {
                    binding.headerText.visibility = View.GONE
                    binding.listView.visibility = View.VISIBLE
                }
            } else {
                fragment.showToast(getString(list.strRes))
            }
        }
    }
