/*
 * Sets grid insets from a single spacing value and the GridLayoutManager span count. Position 0
 * gets only a bottom inset of spacing/spanCount. Every other position gets a left inset that grows
 * with its column, plus right and bottom insets of spacing/spanCount.
 */
package app.decoration

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

// 网格间距处理，第一个条目只保留底部间距
class GridEdgeDecoration(val spacing: Int, // 间距
                         @ColorInt color: Int) : RecyclerView.ItemDecoration() {
    val paint: Paint

    // 获取列数
    fun getSpanCount(parent: RecyclerView): Int {
        // This stays -1 when the layout manager is not a GridLayoutManager, and the offset
        // arithmetic below then divides by it.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val pos = layoutParams.viewLayoutPosition
        //子条目的位置的顺序是从0开始的
        val spanCount = getSpanCount(parent)
        // Only position 0 counts as first here, not the rest of the first row, so top is nonzero
        // only in the branch that ignores it.
        val isFirstRow = pos == 0
        val top = if (isFirstRow) (spanCount - 1) * spacing / spanCount else 0
        // With spacing 30 and spanCount 3, (3-1)*30/3 is 20, so each column adds 10: position 4 is
        // in column 1 and gets left 10.
        val left = pos % spanCount * (spacing - (spanCount - 1) * spacing / spanCount)
        if (isFirstRow) {
            outRect.set(0, 0, 0, spacing / spanCount)
        } else {
            outRect.set(left, top, spacing / spanCount, spacing / spanCount)
        }

    }

    init {

        //抗锯齿
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color // 设置颜色
        paint.style = Paint.Style.FILL
    }
}
