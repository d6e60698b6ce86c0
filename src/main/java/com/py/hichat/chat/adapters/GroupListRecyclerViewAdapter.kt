/*
 * Shows a list of groups, each row with either a remote icon or a coloured first-character badge,
 * the name with member count, and either invitation controls or a live animation. The adapter
 * draws straight from mList, which the caller passes in and which search and restore change in
 * place. mOriList is a separate snapshot that searchGroup filters from and restoreList copies
 * back, so setOriList must run first or both empty the visible list. Row taps open group info,
 * while the accept and reject buttons hand the group id to the fragment.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.contacts.FragmentGroupList
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

class GroupListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<GroupItem>,
    private val fragment: FragmentGroupList
) :
    RecyclerView.Adapter<GroupListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Unfiltered snapshot, filled only by setOriList; mList is what is actually shown.
     */
    private val mOriList = ArrayList<GroupItem>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvGroupName: TextView = itemView.findViewById(R.id.tvGroupName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val aniViewLiving: LottieAnimationView = itemView.findViewById(R.id.aniViewLiving)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)
        val tvInviteName: TextView = itemView.findViewById(R.id.tvInviteName)
        val llGroupAction: LinearLayout = itemView.findViewById(R.id.llGroupAction)
        private val imgReject: ImageView = itemView.findViewById(R.id.imgReject)
        private val imgJoin: ImageView = itemView.findViewById(R.id.imgJoin)

        // Listeners are attached once per holder and read bindingAdapterPosition at click time, so
        // a recycled holder always acts on the item it currently shows.
        init {
            llRoot.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // A pending invitation (status 0) does not open group info; a null or any
                    // other status does.
                    if (mList[bindingAdapterPosition].invitationStatus == null
                        || mList[bindingAdapterPosition].invitationStatus != 0
                    ) {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "KEY_GROUP_ITEM",
                            mList[bindingAdapterPosition]
                        )
                        UtilTools.changeActivity(
                            context,
                            ActivityGroupInfo::class.java,
                            bundle
                        )
                    }
                }
            }
            imgReject.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The id drops ".0", for example "12.0" becomes "12", before it reaches the
                    // fragment.
                    fragment.rejectInvitationAPI(
                        mList[bindingAdapterPosition].groupId.replace(".0", "")
                    )
                }
            }
            imgJoin.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Name and icon go along with the id so the fragment has them when the join
                    // succeeds.
                    fragment.acceptInvitationAPI(
                        mList[bindingAdapterPosition].groupId.replace(".0", ""),
                        mList[bindingAdapterPosition].groupName, mList[bindingAdapterPosition].icon
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val convertView: View =
            LayoutInflater.from(context).inflate(R.layout.item_group, parent, false)
        return ItemViewHolder(convertView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With no usable icon, the badge shows the name's first code point, so an emoji stays
        // whole. This needs a non-empty groupName, and its colour comes from the name.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].groupName.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    com.py.hichat.util.UtilTools.getNameColor(
                        mList[position].groupName
                    )
                )
            )
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        // memberCount is nullable; with null the argument stays null, and "8.0" is shown as "8".
        holder.tvGroupName.text = String.format(
            context.getString(R.string.group_anonymous_manager_nickname_format),
            mList[position].groupName, mList[position].memberCount?.replace(".0", "")
        )
        // Every visibility is set in both branches because a recycled holder keeps the previous
        // row's state.
        if (mList[position].invitationStatus != null && mList[position].invitationStatus == 0) {
            holder.llGroupAction.visibility = View.VISIBLE
            holder.tvInviteName.visibility = View.VISIBLE
            // Without an inviter name the text is cleared, not left from an earlier row.
            if (mList[position].inviterName != null) {
                holder.tvInviteName.text =
                    String.format(
                        context.getString(R.string.group_invite_format),
                        mList[position].inviterName
                    )
            } else {
                holder.tvInviteName.text = ""
            }
            holder.aniViewLiving.visibility = View.GONE
        } else {
            holder.llGroupAction.visibility = View.GONE
            holder.tvInviteName.visibility = View.GONE
            // A positive streamId makes the live animation show; zero or less hides it.
            if (mList[position].streamId > 0) {
                holder.aniViewLiving.visibility = View.VISIBLE
            } else {
                holder.aniViewLiving.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Copies the elements, so later changes to the passed list do not touch the snapshot.
     */
    fun setOriList(mList: ArrayList<GroupItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
    }

    /**
     * Puts back the full snapshot after a search and rebinds every row.
     */
    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matching is a case-insensitive substring test using Locale.ROOT, so "Team" matches "my
     * team". An empty text matches every group.
     */
    fun searchGroup(text: String) {
        val list = ArrayList<GroupItem>()
        for (i in mOriList.indices) {
            if (mOriList[i].groupName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                list.add(mOriList[i])
            }
        }
        // mList is changed in place because it is the caller's own list, which the adapter shares.
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
