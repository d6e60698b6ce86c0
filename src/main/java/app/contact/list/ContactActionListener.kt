/*
 * Handles taps on a contact row's two action icons. At click time it reads the row's current
 * MaybeKnowItem from the adapter's list and opens a confirmation dialog on the owning
 * StrangerFragment. The dialog's confirm button gets a stranger-side listener built from the
 * fragment, the member id and a code. Mode 0 asks to add the contact and passes code 1. Any other
 * mode asks to block and passes code 0.
 */
package app.contact.list

import android.util.Log
import android.view.View
import app.util5.DialogBuilder
import app.forward.SearchableListAdapter
import app.stranger.ContactActionListener as StrangerActionListener
import app.stranger.StrangerFragment
import com.py.hichat.R
import com.py.hichat.models.MaybeKnowItem

class ContactActionListener(private val adapter: SearchableListAdapter, private val holder: ContactViewHolder, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // bindingAdapterPosition is negative when the holder is not bound to a row, for example
        // after its item was removed; returning here keeps -1 from being used as a list index.
        if (holder.bindingAdapterPosition < 0) return
        when (mode) {
            0 -> {
                // Every lookup casts items to ArrayList and the entry to MaybeKnowItem, so an
                // adapter holding another list type or item type throws ClassCastException here.
                Log.e("click", ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).memberId)
                val memberId = ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).memberId
                val str = ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).nickname

                // confirm before adding the contact
                val fragment = adapter.owner as StrangerFragment
                // The dialog is built on the fragment's activity; requireActivity throws if the
                // fragment is no longer attached.
                val dialog = DialogBuilder(fragment.requireActivity())
                dialog.iconType = 1
                // The nickname is substituted into the localized confirm string, so the message
                // names the person being added.
                dialog.message = String.format(fragment.getString(R.string.contacts_add_confirm), str)
                dialog.setNegativeButton(R.string.cancel, null)
                // Code 1 goes with the add prompt; the cancel button gets no listener.
                dialog.setPositiveButton(R.string.confirm, StrangerActionListener(fragment, memberId, 1))
                dialog.show()
            }
            else -> {
                Log.e("click", ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).memberId)
                val memberId = ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).memberId
                val str = ((adapter.items as ArrayList<*>)[holder.bindingAdapterPosition] as MaybeKnowItem).nickname

                // confirm before blocking the contact
                val fragment = adapter.owner as StrangerFragment
                val dialog = DialogBuilder(fragment.requireActivity())
                dialog.iconType = 1
                // Unlike the add prompt, the nickname goes in the title here and a fixed hint
                // fills the message.
                dialog.title = String.format(fragment.getString(R.string.contact_block_format), str)
                dialog.message = fragment.getString(R.string.contact_block_hint)
                dialog.setNegativeButton(R.string.cancel, null)
                // Code 0 goes with the block prompt, the reverse of the add branch's 1.
                dialog.setPositiveButton(R.string.confirm, StrangerActionListener(fragment, memberId, 0))
                dialog.show()
            }
        }
    }
}
