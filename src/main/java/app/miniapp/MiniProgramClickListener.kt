/*
 * Handles taps on app rows of MiniProgramFragment, where kind picks the list and the action. Kind
 * 0 opens a favourite, 1 removes a favourite, 2 opens a recent app, and any other value opens an
 * entry of miniProgramList. The position is read from the list at tap time, so if the list has
 * changed since binding, a different item can be used or IndexOutOfBoundsException thrown.
 */
package app.miniapp

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class MiniProgramClickListener(val frag: MiniProgramFragment, val position: Int,
                                        val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind){
            0 -> {
                val miniProgramId = frag.favoriteList[position].id
                val name = frag.favoriteList[position].name
                val icon = frag.favoriteList[position].icon
                // The arguments go in the order type, id, name, icon, resourcePath.
                frag.openAppDetail(frag.favoriteList[position].type,
                    miniProgramId, name, icon, frag.favoriteList[position].resourcePath)
            }

            1 -> {
                val miniProgramId = frag.favoriteList[position].id
                // Runs in the view's lifecycle scope, so the request is cancelled when the view is
                // destroyed; removeFavoriteResultCoroutine reloads the list when the reply code is
                // 200.
                frag.viewLifecycleOwner.lifecycleScope.launch {
                    removeFavoriteResultCoroutine(frag, miniProgramId) } }

            2 -> {
                val miniProgramId = frag.recentAppsList[position].id
                val name = frag.recentAppsList[position].name
                val icon = frag.recentAppsList[position].icon
                frag.openAppDetail(
                    frag.recentAppsList[position].type,miniProgramId, name, icon,frag.recentAppsList[position].resourcePath) }

            else -> {
                // Kind values other than 0, 1 and 2 all land here.
                val miniProgramId = frag.miniProgramList[position].id
                val name = frag.miniProgramList[position].name
                val icon = frag.miniProgramList[position].icon
                frag.openAppDetail(
                    frag.miniProgramList[position].type,miniProgramId, name, icon,frag.miniProgramList[position].resourcePath)
            } }
    }
}
