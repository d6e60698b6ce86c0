/*
 * Reacts to the radio group by resetting the fragment's game list and mapping the checked button
 * to a selectedDay code. Code "2" loads the other-streams list. Any other code loads the next
 * schedules page, but only when a search keyword is set.
 */
package app.live

import android.util.Log
import android.view.View
import android.widget.RadioGroup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class StreamTypeListener(
    private val fragment: LiveGameListFragment,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The reset runs before the new code is chosen, so the list is cleared on every change.
        fragment.resetGameList()
        // An id that matches no button leaves selectedDay at its previous value. The sixth button,
        // not the third, yields "2".
        when (checkedId) {
            fragment.binding.optionRadioOne.id -> {
                Log.e("rbType1", "rbType1")
                fragment.selectedDay = "0"
            }
            fragment.binding.optionRadioTwo.id -> {
                Log.e("rbType2", "rbType2")
                fragment.selectedDay = "1"
            }
            fragment.binding.optionRadioThree.id -> {
                Log.e("rbType3", "rbType3")
                fragment.selectedDay = "3"
            }
            fragment.binding.optionRadioFour.id -> {
                Log.e("rbType4", "rbType4")
                fragment.selectedDay = "4"
            }
            fragment.binding.optionRadioFive.id -> {
                Log.e("rbType4", "rbType5")
                fragment.selectedDay = "5"
            }
            fragment.binding.optionRadioSix.id -> {
                Log.e("rbType6", "rbType6")
                fragment.selectedDay = "2"
            }
        }
        // Code "2" swaps in the empty layout, clears the stream list at once and shows the loading
        // bar until loadLiveList hides it; without a listener nothing loads. Other codes with an
        // empty keyword request no page and leave the list reset.
        if (fragment.selectedDay == "2") {
            fragment.binding.emptyLayout.visibility = View.VISIBLE
            fragment.binding.filterLayout.visibility = View.GONE
            fragment.otherStreamList.clear()
            fragment.otherStreamAdapter.notifyDataSetChanged()
            fragment.listener?.also {
                fragment.binding.loadingBar.visibility = View.VISIBLE
                MainScope().launch {
                    fragment.loadLiveList(it, fragment)
                }
            }
        } else if (fragment.searchKeyword.isNotEmpty()) {
            fragment.binding.emptyLayout.visibility = View.GONE
            fragment.binding.filterLayout.visibility = View.VISIBLE
            fragment.loadNextPage()
        }
    }

}
