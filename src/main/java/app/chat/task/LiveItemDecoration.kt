/*
 * Sets per-item spacing for RecyclerView lists in one of three layouts, picked by the
 * constructor's mode. Mode 0 is a row with doubled ends, mode 1 gives uniform side margins and
 * bottom gaps, and any other value gives a two-column grid whose gaps depend on each item's holder
 * type and column. It only sets offsets and draws nothing.
 */
package app.chat.task

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.BannerHolder
import app.click.LiveStreamItemHolder
import app.click.MoreHolder
import com.py.hichat.models.LiveProgramType
import com.py.hichat.R

class LiveItemDecoration(private val mode: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            0 -> {
                val size = view.context.resources.getDimensionPixelSize(R.dimen.favorite_spacing)
                // The first item and the item at position LiveProgramType.values().size get double
                // outer spacing; with five enum values and a spacing of 8, position 0 gets left 16
                // and position 5 gets right 16.
                outRect.left = if (parent.getChildAdapterPosition(view) == 0) size * 2 else size
                outRect.right = if (parent.getChildAdapterPosition(view) == LiveProgramType.values().size) size * 2 else size
            }
            1 -> {
                val customMargin = view.context.resources.getDimensionPixelSize(R.dimen.medium_margin)
                val bottomSpacing = view.context.resources.getDimensionPixelSize(R.dimen.list_item_spacing)
                outRect.left = customMargin
                outRect.right = customMargin
                outRect.bottom = bottomSpacing
            }
            else -> {
                // The cast throws if the list uses any other layout manager, so this branch
                // requires a GridLayoutManager.
                val layoutManager = parent.layoutManager as GridLayoutManager
                val spacing = view.context.resources.getDimensionPixelSize(R.dimen.medium_margin)
                val position = parent.getChildAdapterPosition(view)
                val holder = parent.getChildViewHolder(view)

                when (holder) {
                    is LiveStreamItemHolder -> {
                        // Span index 0 is the left column, which gets a full outer margin and half
                        // the inner gap. With a spacing of 16, the left item gets 16 and 8, the
                        // right item gets 8 and 16, and the two halves add up to a 16 gap between
                        // columns.
                        if (layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount) == 0) {
                            outRect.left = spacing
                            outRect.right = spacing / 2
                        } else {
                            outRect.left = spacing / 2
                            outRect.right = spacing
                            // Position 1 gets top spacing only when it sits in the second column,
                            // matching the top gap that position 0 gets below.
                            if (position == 1) {
                                outRect.top = spacing
                            }
                        }
                    }

                    is MoreHolder -> {
                        outRect.right = spacing
                        outRect.left = spacing
                    }
                }

                // Banners get no top or bottom offset; every other holder gets a bottom gap, and
                // position 0 also gets a top gap.
                if (holder !is BannerHolder) {
                    outRect.bottom = spacing
                    if (position == 0) {
                        outRect.top = spacing
                    }
                }
            }
        }
    }
}
