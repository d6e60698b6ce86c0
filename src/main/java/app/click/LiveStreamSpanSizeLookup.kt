package app.click

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The Live tab's two-column grid: a stream card (view type 2) takes one column, every other row
 * (strip, header, banner, empty) the whole width.
 */
class LiveStreamSpanSizeLookup(private val adapter: LiveStreamAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (adapter.getItemViewType(position) == 2) 1 else 2
}
