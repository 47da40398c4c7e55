/*
 * Splits one margin between neighbouring cells so every gap equals it. With span 3 and margin 12,
 * columns get left/right offsets of 12/4, 8/8 and 4/12, so each inner gap is 4 + 8 = 12. Only the
 * first row gets a top offset, and every row gets a bottom offset.
 */
package com.lanbetix.nearbypoc.utills

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of [margin] px around and between the cells of a [span]-column grid. */
class GridItemDecorator(private val margin: Int, private val span: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed have no adapter position; they keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val column = position % span
        outRect.left = margin - column * margin / span
        outRect.right = (column + 1) * margin / span
        if (position < span) outRect.top = margin
        outRect.bottom = margin
    }
}
