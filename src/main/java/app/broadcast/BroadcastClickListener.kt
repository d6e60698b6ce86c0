/*
 * Handles clicks for the broadcast screen's toolbar. Action 0 runs the activity's back handling,
 * and any other action toggles select-all on the contact fragment's list. The current mode is read
 * back from the subtitle label rather than from stored state. Clearing unmarks every adapter item,
 * empties selectedContacts and resets the label. Selecting marks every item and routes each
 * through toggleContactSelection. Both branches end by refreshing the adapter.
 */
package app.broadcast

import android.view.View
import com.py.hichat.R
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.models.ContactItem

class BroadcastClickListener(private val activity: ActivityBroadcast,
                             private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0->{
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else->{
                // The label is the only record of the mode, so any code that changes selection
                // must keep this text in step with it.
                val isSelected = activity.mBinding.subtitleText.text.toString() == activity.getString(R.string.unselect_all)
                if(isSelected){
                    with(activity.mFragmentBroadcastContact){
                        // The cast requires the adapter's source to be an ArrayList, and the items
                        // are changed in place so that the adapter shows the new flags.
                        val dataList = mBroadcastSelectContactRecyclerViewAdapter.source as ArrayList<ContactItem>
                        for (i in dataList.indices){
                            dataList[i].selected = false
                        }
                        selectedContacts.clear()
                        mBinding.emptyText.isEnabled = false
                        mBroadcastSelectContactRecyclerViewAdapter.notifyDataSetChanged()
                        // The this@ qualifier is needed because inside the with block mBinding
                        // resolves to the fragment's binding, not the activity's.
                        this@BroadcastClickListener.activity.mBinding.subtitleText.setText(R.string.select_all)
                    }
                }else{
                    with(activity.mFragmentBroadcastContact){
                        val dataList = mBroadcastSelectContactRecyclerViewAdapter.source as ArrayList<ContactItem>
                        for (i in dataList.indices){
                            val contact = dataList[i]
                            contact.selected = true
                            toggleContactSelection(contact, true)
                        }
                        mBroadcastSelectContactRecyclerViewAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
