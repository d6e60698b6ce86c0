package app.chat.history

import app.forward.MultiTypeAdapter
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.vanniktech.emoji.EmojiTextView
import app.util5.MediaHelperHolder
import app.chat.RecommendGroupDialog
import com.py.hichat.models.RecommendGroupDataItem
import java.lang.ref.WeakReference

/** Type 12's rows: the recommended groups, which MultiTypeAdapter keeps in context. */
@Suppress("UNCHECKED_CAST")
private val MultiTypeAdapter.arrayRecord: List<RecommendGroupDataItem>? get() = context as List<RecommendGroupDataItem>?

/**
 * Row for picking a group. A tap toggles its selection, redraws the row and
 * reports the new state to the adapter.
 */
class GroupSelectViewHolder(
    adapter: MultiTypeAdapter,
    view: View
) :
    RecyclerView.ViewHolder(view) {

    lateinit var frameBg: FrameLayout
    lateinit var liveLayout: LinearLayout

    init {
        this.frameBg = view.findViewById(R.id.frameBG)
        this.liveLayout = view.findViewById(R.id.llLive)

        val liveImage: SimpleDraweeView = view.findViewById(R.id.imgLiveView)

        // Controller for the live indicator image
        val hierarchy = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(R.drawable.ic_group_avatar_default))
            .setAutoPlayAnimations(true)
            .build()

        liveImage.setController(hierarchy)

        MediaHelperHolder.setDebouncedClickListener(view.findViewById<LinearLayout>(R.id.llRoot)) {
            val position = bindingAdapterPosition
            // NO_POSITION means the row is no longer bound to an adapter item, and taps then are
            // dropped.
            if (position != RecyclerView.NO_POSITION) {
                adapter.arrayRecord?.get(position)
                    ?.let { record ->
                        // isDefault is the group's chosen flag, which the dialog counts.
                        record.isDefault = !record.isDefault
                        adapter.notifyItemChanged(position)
                        // The dialog recounts the chosen groups and updates its commit button.
                        (adapter.owner as WeakReference<RecommendGroupDialog>).get()?.updateSelectionState()
                    }
            }
        }
    }

    /**
     * Property initializers run in declaration order. These have to stay above the second init
     * block, which reads selectedCheckBox.
     */
    val avatarView: SimpleDraweeView = view.findViewById(R.id.sdvPic)
    val avatarBg: CardView = view.findViewById(R.id.cardView)
    val nameText: EmojiTextView = view.findViewById(R.id.tvNameFirst)
    val groupNameText: TextView = view.findViewById(R.id.tvGroupName)
    val selectedCheckBox: CheckBox = view.findViewById(R.id.cbIsSelected)

    init {
        // The checkbox only shows state. Making it non-clickable leaves the row listener as the
        // one path that changes selection.
        selectedCheckBox.isClickable = false
    }

}
