/*
 * Spaces items in a grid or staggered grid and paints the gaps in one colour. getItemOffsets
 * reserves a left and right inset split by column, a bottom inset of spacing, and a top inset for
 * items judged to be in the first row. onDraw then fills a spacing-thick strip below and to the
 * right of each attached child with the shared paint. The span count is read from the layout
 * manager on every call.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

// 九宫格的间距处理
class GridSpacingDecoration(val spacing: Int, // 间距
                            @ColorInt color: Int) : RecyclerView.ItemDecoration() {
    val paint: Paint

    /**
     * 绘制分割线
     */
    fun drawDividers(canvas: Canvas, parent: RecyclerView) {
        // childCount counts attached views, not adapter items, so only laid-out children get
        // strips.
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left
            val right = child.right
            // 底部分割线
            val top = child.bottom + lp.bottomMargin
            val bottom = spacing + top

            // 分割线的左，顶，右，底，即一个Rect
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)

            // 右侧竖直分割线
            val vLeft = child.right + lp.rightMargin
            val vTop = child.top
            // right Decoration
            val vRight = spacing + vLeft
            // The vertical strip runs spacing past the child's bottom, so it also fills the corner
            // where it meets the horizontal strip.
            val vBottom = child.bottom + spacing
            canvas.drawRect(vLeft.toFloat(), vTop.toFloat(), vRight.toFloat(), vBottom.toFloat(), paint)
        }
    }

    // 获取列数
    fun getSpanCount(parent: RecyclerView): Int {
        // This returns -1 for any layout manager other than the two grid types.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    /**
     * 判断是否是第一行
     *
     * @param parent     RecyclerView 父布局
     * @param pos        position
     * @param spanCount  列数
     * @param childCount 总个数
     * @return 是否是第一行
     */
    fun isFirstRow(parent: RecyclerView, pos: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val count = if (childCount % spanCount == 0) childCount / spanCount else childCount / spanCount + 1
            // pos / spanCount + 1 == 1 holds exactly when pos < spanCount, so with 3 spans
            // positions 0 to 2 count as the first row.
            return pos / spanCount + 1 == 1
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // For horizontal staggered grids, the test is true at positions spanCount-1,
            // 2*spanCount-1 and so on, for example 2, 5 and 8 with 3 spans.
            return if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                pos < spanCount
            } else {
                (pos + 1) % spanCount == 0
            }
        }
        return false
    }

    /**
     * 判断是否是最后一行
     *
     * @param parent     RecyclerView 父布局
     * @param pos        position
     * @param spanCount  列数
     * @param childCount 总个数
     * @return 是否是最后一行
     */
    fun isLastRow(parent: RecyclerView, pos: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val remainCount = childCount % spanCount
            val count = if (remainCount == 0) childCount / spanCount else childCount / spanCount + 1
            // For example, with 7 items and 3 spans there are 3 rows, so position 6 (row 3) is
            // last and position 5 (row 2) is not.
            return count == pos / spanCount + 1
        } else if (layoutManager is StaggeredGridLayoutManager) {
            return if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
                // With 7 items and 3 spans, the bound is 7-1 = 6, so only position 6 matches; when
                // the count divides evenly, no position matches.
                pos >= childCount - childCount % spanCount
            } else {
                (pos + 1) % spanCount == 0
            }
        }
        return false
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val pos = layoutParams.viewLayoutPosition
        //子条目的位置的顺序是从0开始的
        val spanCount = getSpanCount(parent)

        // 元素个数
        val adapter = parent.adapter
        // This throws if no adapter is attached to the RecyclerView.
        val childCount = adapter!!.itemCount
        // 是否在第一行 或者 最后一行
        isLastRow(parent, pos, spanCount, childCount)
        val isFirstRow = isFirstRow(parent, pos, spanCount, childCount)
        val left: Int
        // The left and right insets of an item always sum to (spanCount-1)*spacing/spanCount. With
        // spacing 30 and 3 spans, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so
        // every gap between columns is 30.
        left = pos % spanCount * (spacing - (spanCount - 1) * spacing / spanCount)
        // Indexed assignment calls Rect.set(left, top, right, bottom), so the bottom inset is
        // always the full spacing.
        outRect[left, 0, (spanCount - 1) * spacing / spanCount - left] = spacing
        if (isFirstRow) {
            // In the example above, first-row items also get a top inset of 20.
            outRect.top = (spanCount - 1) * spacing / spanCount
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // onDraw runs before the children are drawn, so the strips sit beneath the item views.
        drawDividers(c, parent)
    }

    init {
        //抗锯齿
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color // 设置颜色
        paint.style = Paint.Style.FILL
    }
}
