/*
 * Handles clicks on the header controls of MiniProgramFragment. Kind 0 goes back, 1 toggles
 * favourite edit mode, and the other values show or hide a section through
 * toggleSectionVisibility.
 */
package app.miniapp

import android.view.View
import com.py.hichat.R

internal class SectionClickListener(val frag: MiniProgramFragment, val kind: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind){

            0 -> { frag.requireActivity().onBackPressedDispatcher.onBackPressed() }

            1 -> {
                // The button text then reads Done in edit mode and Edit otherwise, and
                // refreshFavoriteList rebuilds the rows for the new mode.
                frag.isEditMode = !frag.isEditMode
                frag.binding.tvEdit.setText(
                    if (frag.isEditMode) R.string.done else R.string.edit )
                frag.refreshFavoriteList()
            }

            2 -> {
                val contentRoot = frag.binding.llFavoriteRoot
                val arrowIcon = frag.binding.imgMyAppsArrow
                MiniProgramFragment.toggleSectionVisibility(contentRoot, arrowIcon)
            }

            3 -> {
                val contentRecent = frag.binding.llRecentAppsRoot
                val arrowRecent = frag.binding.imgRecentAppsArrow
                MiniProgramFragment.toggleSectionVisibility(contentRecent, arrowRecent)
            }

            else -> {
                // Kind values above 3, or below 0, toggle the hot apps section.
                val contentHot = frag.binding.llHotAppsRoot
                val arrowHot = frag.binding.imgHotArrow
                MiniProgramFragment.toggleSectionVisibility(contentHot, arrowHot)
            }
        }
    }
}
