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

/**
 * Row for picking a group. A tap toggles its selection through ActionUtils, redraws the row and
 * reports the new state to the adapter.
 */
class GroupSelectViewHolder(
    adapter: MultiTypeAdapter,
    view: View
) :
    RecyclerView.ViewHolder(view) {

    init {
        this.frameBg = view.findViewById(R.id.frameBG)
        this.liveLayout = view.findViewById(R.id.llLive)

        val liveImage: SimpleDraweeView = view.findViewById(R.id.imgLiveView)

        // Controller for the live indicator image
        val hierarchy = Fresco.newDraweeControllerBuilder()
            .setUri(UriUtil.getUriForResourceId(2131231656))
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
                        ActionUtils.selectListener(
                            adapter.arrayRecord,
                            position,
                            adapter.multipleSelect
                        )
                        // index is taken from the record, and isSelected is read again after
                        // selectListener. This gives groupData the toggled value, or false if the
                        // record is gone.
                        val index: Int = record.index
                        adapter.notifyItemChanged(position)
                        adapter.groupData(
                            position,
                            adapter.arrayRecord?.get(position)?.isSelected ?: false,
                            index
                        )
                    }
            }
        }
    }

    lateinit var frameBg: FrameLayout
    lateinit var liveLayout: LinearLayout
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
