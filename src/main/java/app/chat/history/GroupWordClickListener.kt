/*
 * Handles delete taps on a word row in a group word list. Kind 0 opens a confirmation dialog whose
 * positive button is a second instance of this listener with kind 1. Any other kind removes the
 * row's word from the fragment's word and selection lists. When a listener is set, it mirrors the
 * selection into ActivityCreateGroup.wordList. It then re-runs the search and redraws the list.
 */
package app.chat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.tasks.GroupWordFragment
import app.forward.SearchableListAdapter
import app.forward.list
import app.util5.DialogBuilder
import com.py.hichat.chat.group.ActivityCreateGroup

class GroupWordClickListener(
    private val owner: SearchableListAdapter,
    private val viewHolder: RecyclerView.ViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val ownerFrag = owner.owner as GroupWordFragment
                val dialog = DialogBuilder(ownerFrag.requireActivity())
                dialog.iconType = 1
                dialog.setTitle(2131952196)
                dialog.setNegativeButton(2131951740, null)
                // The removal runs only from the dialog's positive button, so a single tap never
                // deletes.
                dialog.setPositiveButton(2131951778, GroupWordClickListener(owner, viewHolder, 1))
                dialog.show()
            }
            else -> {
                val fragment = owner.owner as GroupWordFragment
                // The position is read at confirm time. It is NO_POSITION if the row was unbound
                // meanwhile, and then nothing is removed.
                val index = viewHolder.bindingAdapterPosition
                if (index == RecyclerView.NO_POSITION) return
                val word = owner.list[index] as String

                // remove drops only the first equal entry, so a duplicated word leaves a copy
                // behind.
                fragment.words.remove(word)
                fragment.selectedContacts.remove(word)
                fragment.wordAdapter.setOriList(fragment.selectedContacts)

                val listener = fragment.listener
                if (listener != null) {
                    val group = listener as ActivityCreateGroup
                    group.wordList.clear()
                    group.wordList.addAll(fragment.selectedContacts)
                }

                // words is rebuilt from selectedContacts, so both lists hold the same entries
                // afterwards.
                fragment.words.clear()
                fragment.words.addAll(fragment.selectedContacts)

                // The search is re-run with the text currently in the input field before the
                // redraw.
                fragment.wordAdapter.searchWord(fragment.binding.inputField.text.toString())
                fragment.wordAdapter.notifyDataSetChanged()
            }
        }
    }
}
