/*
 * Runs addFavoriteRequest on the IO dispatcher, then shows a toast: the added message for code
 * 200, otherwise the response's own string resource. An empty response shows nothing.
 */
package app.miniapp

import android.widget.Toast
import app.R
import app.util2.AppUtils
import com.py.hichat.base.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun addFavoriteResult(fragment: AppDetailDialogFragment)
{
    val jsonString = withContext(Dispatchers.IO) {addFavoriteRequest(fragment)}
    // requireContext would throw if the fragment detached during the request.
    if(!fragment.isAdded) return

    if(jsonString.isNotEmpty())
    {
        AppUtils.parse<ResponseBean>(jsonString).also {
            if(it.code == 200)
            {
                Toast.makeText(fragment.requireContext(), R.string.app_added, Toast.LENGTH_SHORT).show()
            }
            else
            {
                Toast.makeText(fragment.requireContext(), it.strRes, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
