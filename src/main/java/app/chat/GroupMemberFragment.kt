/*
 * A bottom sheet that shows the device's images in a three-column grid, added in pages, and that
 * tags group members in its text input when hosted by an ActivityGroupChatPage. onCreateView sets
 * up the grid, its scroll listener and the album query, then fills the member tag list from that
 * page's groupMembers. MemberGridScrollListener and loadNextPage share pageIndex and loadingMore
 * to append 60-item slices of memberList. filterMembers refreshes the tag list's source before
 * each search, and insertTagText writes the chosen tag into the input.
 */
package app.chat

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.history.MediaAdapter
import app.databinding.FragmentBottomPhotosBinding
import com.vanniktech.emoji.EmojiPopup
import app.forward.ExpandSheetListener
import app.forward.SearchableListAdapter
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import com.melvora.data.media.MiMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import app.select.ItemSelectedCallback
import com.bumptech.glide.Glide
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import feedback.SwitchTextWatcher

class GroupMemberFragment : BottomSheetDialogFragment(), OnSoftKeyboardCloseListener {
    lateinit var binding: FragmentBottomPhotosBinding
    lateinit var adapter: MediaAdapter
    /**
     * Set only in onCreateView when the host is an ActivityGroupChatPage; filterMembers reaches it
     * only after the same host check.
     */
    lateinit var tagAdapter: SearchableListAdapter
    var headerBinding: Pair<ActivityGroupChatPage, GroupMemberFragment>? = null

    /**
     * Index of the next memberList slice that loadNextPage adds; it only grows, so page 0 is the
     * only one that replaces the grid's items.
     */
    var pageIndex = 0
    /**
     * MemberGridScrollListener sets this true before calling loadNextPage, and every return path
     * there clears it; while it is true the listener requests nothing.
     */
    var loadingMore = false
    var subscription: EmojiPopup? = null

    /**
     * The full list the grid pages through; loadNextPage reads it in pageSize slices and does not
     * change it.
     */
    val memberList = ArrayList<MiMedia>()
    val pageSize = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog theme
        val style = 2132017163
        setStyle(0, style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = FragmentBottomPhotosBinding.inflate(inflater, container, false)
        this.binding = inflate


        val glideRequest = Glide.with(this)
        val itemSelected = ItemSelectedCallback(1, this)
        this.adapter = MediaAdapter(glideRequest, itemSelected)

        val context = requireContext()
        val gridLayoutManager = GridLayoutManager(context, 3)
        this.binding.messageList.setLayoutManager(gridLayoutManager)

        this.binding.messageList.setAdapter(this.adapter)
        // The listener calls loadNextPage once the end of the grid scrolls into view.
        this.binding.messageList.addOnScrollListener(
            MemberGridScrollListener(
                gridLayoutManager,
                this
            )
        )

        Log.i("dbg", "loadAlbumData")
        val activity = requireActivity()
        // The picker library lists the device's albums, the first holding every image, and
        // AlbumFolderListener pages them into the grid (it needs a live activity, or throws).
        PictureSelector.create(activity).dataSource(SelectMimeType.ofImage()).isPageStrategy(false)
            .obtainAlbumData(AlbumFolderListener(this))
        run {
            this.binding.titleText.setText("0/10")
            this.binding.emojiButton.setOnClickListener(ButtonClickListener(this, 0))
            this.binding.voiceButton.setOnClickListener(ButtonClickListener(this, 1))
            this.binding.attachButton.setOnClickListener(ButtonClickListener(this, 2))
            val owner = activity as? ActivityGroupChatPage
            if (owner != null) {
                val chatPage = owner
                // The send button (ButtonClickListener kind 1) reads the page and this sheet from here.
                headerBinding = Pair(chatPage, this)
                // Only admins and managers see the action layout and get the counter click handler.
                if (!chatPage.selfMember.isAdmin && !chatPage.selfMember.isManager) {
                    this.binding.actionLayout.setVisibility(View.GONE)
                } else {
                    this.binding.counterText.setOnClickListener(ButtonClickListener(this, 3))
                    this.binding.actionLayout.setVisibility(View.VISIBLE)
                }
                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val hostActivity = requireActivity()
                val replyListLayoutManager = LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false)
                linearLayoutManager.setStackFromEnd(true)
                this.binding.replyList.setLayoutManager(replyListLayoutManager)

                val memberList = chatPage.groupMembers
                val multiType = SearchableListAdapter(
                    memberList,
                    chatPage,
                    this
                )
                this.tagAdapter = multiType
                this.binding.replyList.setAdapter(this.tagAdapter)
                // The adapter's source is cleared and refilled from groupMembers, then resetList
                // runs and the whole list is redrawn.
                val arrayList = this.tagAdapter.source as ArrayList<Any?>
                arrayList.clear()
                arrayList.addAll(memberList)
                Log.e(
                    "setOriList",
                    (arrayList.size
                        .toString())
                )

                this.tagAdapter.resetList()
                this.tagAdapter.notifyDataSetChanged()
            }

            val etChatMsg = this.binding.inputText
            val switchTextWatcher =
                SwitchTextWatcher(18, this)
            etChatMsg.addTextChangedListener(switchTextWatcher)

            return this.binding.root
        }
    }

    override fun onDestroyView() {
        // Dismissing and dropping the popup here keeps a shown popup from staying up after the
        // sheet's view is gone.
        this.subscription?.dismiss()
        this.subscription = null
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandSheetListener(this, 20))
        return dialog
    }

    /**
     * Runs when the soft keyboard closes and puts the attach button back to its idle icon.
     */
    override fun onKeyboardClose() {
        this.binding.attachButton.setImageResource(R.drawable.ic_reply_idle)
    }

    /**
     * Does nothing unless the host is an ActivityGroupChatPage. The source is refilled first, so
     * results include members added since the sheet opened; a blank or whitespace-only query
     * resets the list instead of searching.
     */
    fun filterMembers(query: String) {
        val activity = getActivity() as? ActivityGroupChatPage?

        if (activity != null) {
            activity.setOriList()
            if (query.isBlank()) {
                this.tagAdapter.resetList()
            } else {
                this.tagAdapter.search(query)
            }
        }
    }

    /**
     * Refills the tag list's source from the page's current members, so a search also sees the
     * members loaded after this sheet was opened.
     */
    private fun ActivityGroupChatPage.setOriList() {
        val source = tagAdapter.source as ArrayList<Any?>
        source.clear()
        source.addAll(groupMembers)
    }

    /**
     * Example with 130 items: pages 0, 1 and 2 add indices 0–59, 60–119 and 120–129; on the fourth
     * call fromIndex is 180, which is at least 130, so it only clears loadingMore. With an empty
     * memberList the first call stops at once.
     */
    fun loadNextPage() {
        val fromIndex = this.pageIndex * this.pageSize
        if (fromIndex >= this.memberList.size) {
            this.loadingMore = false
            return
        } else {
            val toIndex = fromIndex + this.pageSize
            val size = this.memberList.size
            // The end index is capped at the list size, so the last, shorter slice stays in range.
            val pageItems = this.memberList.subList(
                fromIndex,
                if (toIndex > size) size else toIndex
            )

            // The first page replaces whatever the adapter held and sets the subtitle from its
            // first item's albumName; later pages are appended, and only the new range is
            // announced.
            if (this.pageIndex == 0) {
                val firstPage = pageItems
                if (!firstPage.isEmpty()) {
                    this.binding.subtitleText.setText(firstPage.get(0).albumName)
                }
                val items = this.adapter.items
                items.clear()
                items.addAll(firstPage)
                this.adapter.notifyDataSetChanged()
            } else {
                val items = this.adapter.items
                val previousSize = items.size
                items.addAll(pageItems)
                this.adapter.notifyItemRangeInserted(previousSize, pageItems.size)
            }

            this.pageIndex++
            this.loadingMore = false
            return
        }
    }

    fun insertTagText(tagText: String) {
        val unformattedText = this.binding.inputText.getText()
        if (unformattedText != null) {
            val currentCursorPosition = this.binding.inputText.getSelectionStart()
            val plainText = unformattedText.toString()
            var textBeforeCursor = plainText.substring(0, currentCursorPosition)
            val index = textBeforeCursor.lastIndexOf("@")
            var selectedId = " @" + tagText + " "
            val start: Int
            val newText: String
            if (index > -1) {
                val lastAtIndex = textBeforeCursor.lastIndexOf("@")
                newText = unformattedText.replaceRange(
                    lastAtIndex, this.binding.inputText.getSelectionStart(),
                    selectedId
                ).toString()
                start = index
            } else {
                // This is read before insert edits the Editable in place, so start holds the old
                // cursor position.
                start = this.binding.inputText.getSelectionStart()
                newText = unformattedText.insert(
                    this.binding.inputText.getSelectionStart(),
                    selectedId
                ).toString()
            }
            this.binding.inputText.setText(newText)
            // This puts the cursor just after the inserted tag and its trailing space; the
            // suggestion container is then hidden.
            this.binding.inputText.setSelection(start + selectedId.length)
            this.binding.scrollContainer.setVisibility(View.GONE)
        }
    }
}
