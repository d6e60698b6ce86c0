/*
 * Lays out child views as a grid of equal square cells, with the number of cells in each row
 * chosen from the child count by getRowSizes. onMeasure and onLayout walk the same row list in the
 * same child order, so each child lands in the same row in both passes. onLayout reads
 * measuredWidth, so it relies on onMeasure having run first. photoSpacing is used both as the gap
 * between cells and as the gap between rows.
 */
package com.py.hichat.chat.hqj.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.py.hichat.R

class MultiPhotoLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    val photoSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.photos_spacing)
    val maxPhotos: Int = 10

    companion object {
        /** Number of photos placed in each row for the given photo count. */
        fun getRowSizes(photoCount: Int): List<Int> {
            // Zero and any count above nine fall to the else branch, which gives ten cells;
            // onMeasure returns early before reaching it with zero children.
            return when (photoCount) {
                1 -> listOf(1)
                2 -> listOf(2)
                3 -> listOf(1, 2)
                4 -> listOf(2, 2)
                5 -> listOf(2, 3)
                6 -> listOf(3, 3)
                7 -> listOf(2, 2, 3)
                8 -> listOf(2, 3, 3)
                9 -> listOf(3, 3, 3)
                else -> listOf(3, 4, 3)
            }
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (width == 0 || childCount == 0) {
            setMeasuredDimension(width, 0)
            return
        }

        val rowSizes = getRowSizes(childCount)
        var totalHeight = paddingTop
        var currentChildIndex = 0

        // Each row's cell side is the width inside the padding, minus the gaps between cells,
        // divided by the cells in the row with integer division; e.g. width 1080, no padding,
        // spacing 10 and three cells gives (1080 - 20) / 3 = 353.
        rowSizes.forEach { itemsInRow ->
            val photoSize = (width - paddingLeft - paddingRight - (itemsInRow - 1) * photoSpacing) / itemsInRow
            // A row only gets height once a child has been measured in it
            var rowHeight = 0

            for (i in 0 until itemsInRow) {
                if (currentChildIndex < childCount) {
                    val child = getChildAt(currentChildIndex)
                    measureChild(child,
                        MeasureSpec.makeMeasureSpec(photoSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(photoSize, MeasureSpec.EXACTLY)
                    )
                    currentChildIndex++
                    rowHeight = photoSize
                }
            }
            totalHeight += rowHeight + photoSpacing
        }
        // Every row added a trailing gap, so the last one is taken off; e.g. five photos give rows
        // [2, 3], and with width 1080, spacing 10 and no padding the height is 535 + 10 + 353 + 10
        // - 10 = 898.
        totalHeight = totalHeight - photoSpacing + paddingBottom
        setMeasuredDimension(width, totalHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = measuredWidth
        val rowSizes = getRowSizes(childCount)
        var currentTop = paddingTop
        var currentChildIndex = 0

        rowSizes.forEach { itemsInRow ->
            val photoSize = (width - paddingLeft - paddingRight - (itemsInRow - 1) * photoSpacing) / itemsInRow
            var currentLeft = paddingLeft

            for (i in 0 until itemsInRow) {
                if (currentChildIndex < childCount) {
                    val child = getChildAt(currentChildIndex)
                    child.layout(currentLeft, currentTop, currentLeft + photoSize, currentTop + photoSize)
                    currentChildIndex++
                    currentLeft += photoSize + photoSpacing
                }
            }
            currentTop += photoSize + photoSpacing
        }
    }
}
