/*
 * Shows the user's contacts with an avatar, a customer-service badge and a status line, and opens
 * a contact's detail screen with a shared-element transition when a row is tapped. The row whose
 * id matches the logged-in member is shown as a note entry, and its model name is overwritten with
 * the note label. Binding also writes each contact's online state and last-online text back into
 * the model. As in the admin adapter, setOriList fills a snapshot that searchContact filters and
 * restoreList copies back into the caller's list.
 */
package com.py.hichat.contacts.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.py.hichat.MainActivity
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class ContactListRecyclerViewAdapter(private val context: Context,
                                     private val mList: ArrayList<ContactItem>) : RecyclerView.Adapter<ContactListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * The context must be a MainActivity, because the scene transition needs an activity. Any
     * other context makes construction throw ClassCastException.
     */
    val activity : MainActivity = context as MainActivity
    private val mOriList: ArrayList<ContactItem> = ArrayList()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: EmojiTextView = itemView.findViewById(R.id.tvContactName)
        val tvOnlineStatus: TextView = itemView.findViewById(R.id.tvOnlineStatus)
        private val rlContact: RelativeLayout = itemView.findViewById(R.id.rlContact)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
        val imgContact: ImageFilterView = itemView.findViewById(R.id.imgContact)

        init {
            // Reads the item at click time, and ignores clicks on a row that has been removed from
            // the adapter.
            llRoot.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.e("click", mList[bindingAdapterPosition].contactId)
                val bundle = Bundle()
                bundle.putSerializable("KEY_CONTACT_ITEM", mList[bindingAdapterPosition])
                // The transition name includes the position, for example "transition_contact_3".
                // The same key goes to the detail screen in the bundle, so both sides can match
                // the shared rlContact view.
                val key = "transition_contact_" + bindingAdapterPosition
                bundle.putString("KEY_TRANSITION_NAME", key)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,rlContact, key)
                val intentFile = Intent()
                intentFile.putExtras(bundle)
                intentFile.setClass(context, ActivityContactInfo::class.java)
                context.startActivity(intentFile,options.toBundle())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_contact_v2, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Self row test: contactId loses every ".0" and memberId loses every "u". So contact
        // "42.0" matches member "u42".
        if(mList[position].contactId.replace(".0","") == LoginInfoData.memberId.replace("u","")){
            holder.tvContactName.setText(R.string.hichat_note)
            holder.tvOnlineStatus.visibility = GONE
            holder.cardView.visibility = GONE
            holder.imgService.visibility = GONE
            holder.imgContact.visibility = VISIBLE
            holder.imgContact.load(R.drawable.ic_group)
            // Renames the model itself, so a later search matches the note label and not the
            // stored name.
            mList[position].name= context.getString(R.string.hichat_note)
        } else {
            holder.tvContactName.text = mList[position].name
            if (mList[position].icon==null || mList[position].icon!!.isBlank()){
                holder.cardView.visibility = VISIBLE
                holder.imgContact.visibility = GONE
                holder.tvNameFirst.text = String(Character.toChars(mList[position].name.codePointAt(0)))
                holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
            } else{
                holder.cardView.visibility = GONE
                holder.imgContact.visibility = VISIBLE
                holder.imgContact.load(UtilTools.replaceHost(mList[position].icon))
            }
            // A one-way contact always shows the invite prompt, and its online data is skipped.
            if (!mList[position].isTwoWayContact){
                holder.tvOnlineStatus.setText(R.string.contact_send_invite)
                holder.tvOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.color_primary))
                holder.tvOnlineStatus.visibility = VISIBLE
            } else {
                holder.tvOnlineStatus.text = ""
                holder.tvOnlineStatus.visibility = GONE
                // The online flag and last-online text are worked out only when both timestamps
                // exist. Otherwise the values already stored on the item are kept.
                if (mList[position].currentTime != null && mList[position].lastActivityTime != null){
                    // The contact counts as online unless isOver5Mins reports more than five
                    // minutes between the two times.
                    mList[position].isOnline = !UtilTools.isOver5Mins(mList[position].currentTime!!, mList[position].lastActivityTime!!)
                    // A last-activity time of zero or less gives no last-online text, so the
                    // status line is hidden below.
                    if (mList[position].lastActivityTime!! > 0){
                        mList[position].lastOnlineTime = UtilTools.convertLongToTime(mList[position].lastActivityTime!!)
                    } else{
                        mList[position].lastOnlineTime = ""
                    }
                }
                if (mList[position].isOnline){
                    holder.tvOnlineStatus.setText(R.string.online_text)
                    holder.tvOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.color_219653))
                    holder.tvOnlineStatus.visibility = VISIBLE
                } else{
                    // Shows the stored last-online time inside the online_time_format string in a
                    // muted colour. A null or blank time hides the line.
                    if (mList[position].lastOnlineTime != null && !mList[position].lastOnlineTime.isNullOrBlank()){
                        holder.tvOnlineStatus.setTextColor(ContextCompat.getColor(context, R.color.color_66000000))
                        holder.tvOnlineStatus.text = String.format(context.getString(R.string.online_time_format, mList[position].lastOnlineTime))
                        holder.tvOnlineStatus.visibility = VISIBLE
                    } else{
                        holder.tvOnlineStatus.visibility = GONE
                    }
                }
            }
            // The badge is set only for other contacts. The self row always hides it above.
            if (mList[position].isCustomerService){
                holder.imgService.visibility = VISIBLE
            } else{
                holder.imgService.visibility = GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Keeps only references. Items changed during binding, such as the renamed self row, change in
     * the snapshot too.
     */
    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * The self row is renamed here as well, because rows never bound still hold their stored name.
     * Matching is a case-insensitive substring test on name, and an empty text keeps every
     * contact.
     */
    fun searchContact(text: String) {
        val newList: ArrayList<ContactItem> = ArrayList()
        for (i in mOriList.indices) {
            if (mOriList[i].contactId.replace(".0","") == LoginInfoData.memberId.replace("u","")){
                mOriList[i].name = context.getString(R.string.hichat_note)
            }
            if (mOriList[i].name.lowercase().contains(text.lowercase())) {
                newList.add(mOriList[i])
            }
        }
        Log.e("searchContact", newList.size.toString())
        // Refills the caller's list in place and rebinds everything. restoreList undoes this from
        // the snapshot.
        mList.clear()
        mList.addAll(newList)
        this.notifyDataSetChanged()
    }
}
