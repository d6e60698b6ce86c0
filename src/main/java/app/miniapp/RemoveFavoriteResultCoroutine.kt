package app.miniapp

import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.py.hichat.models.ModelFavoriteList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun removeFavoriteResultCoroutine(frag: MiniProgramFragment, miniProgramId: String) {
    val jSONResult = withContext(Dispatchers.IO) {
        removeFavoriteCoroutine(miniProgramId) }
    // The request can outlive the fragment, so stop before touching it once it is detached.
    if (!frag.isAdded) return
    if (jSONResult.isNullOrEmpty()) return
    val generic = AppUtils.parseJson(ModelFavoriteList::class.java, jSONResult)
    // Favorites reload only on code 200, but the toast from strRes shows either way.
    if (generic.code == 200) {

        frag.viewLifecycleOwner.lifecycleScope.launch { favoriteListLoader(frag) }

    }
    val message = frag.getString(generic.strRes)
    frag.showToast(message)
}

/**
 * Reloads the favourite list after a change: the rows are rebuilt from the answer and edit mode is
 * left. An empty or failed answer leaves the section as it was.
 */
suspend fun favoriteListLoader(frag: MiniProgramFragment) {
    val result = withContext(Dispatchers.IO) { fetchFavoriteList() }
    if (!frag.isAdded || result.isEmpty()) return
    val model = AppUtils.parseJson(ModelFavoriteList::class.java, result)
    if (model.code != 200) return
    frag.favoriteList.clear()
    frag.favoriteList.addAll(model.data)
    frag.isEditMode = false
    frag.binding.txtEdit.setText(app.R.string.edit)
    frag.refreshFavoriteList()
}
