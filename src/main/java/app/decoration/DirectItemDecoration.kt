/*
 * Gives each RecyclerView item insets chosen by the item type the adapter reports for its
 * position: types 0 and 1 get none, type 3 gets left, right and bottom spacing, and every other
 * type gets spacing on all four sides.
 */
package app.decoration

import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.telvitia.shop.module.direct.DirectActivity
import com.eldevik.framework.base.BaseBean

// 按条目类型设置间距
class DirectItemDecoration(var adapter: DirectActivity.DirectAdapter, // 间距
                           val spacing: Int, // 颜色
                           @ColorInt color: Int) : RecyclerView.ItemDecoration() {
    val paint: Paint

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // The layout position is used as the adapter index for the data lookup below.
        val itemPosition = layoutParams.viewLayoutPosition
        //子条目的位置的顺序是从0开始的
        if (itemPosition < adapter.itemCount) {
            val item: BaseBean<*> = adapter.getData(itemPosition)
            val itemType = item.itemType
            // For example, with spacing 16, an item of type 5 gets 16 on every side, type 3 gets
            // 16 left, right and bottom, and type 1 gets 0.
            if (itemType != 0 &&
                    itemType != 1 &&
                    itemType != 3) {
                // Indexed assignment on Rect calls set(left, top, right, bottom), so the value
                // after = is the bottom inset.
                outRect[spacing, spacing, spacing] = spacing
            } else if (itemType == 3) {
                outRect[spacing, 0, spacing] = spacing
            } else {
                outRect[0, 0, 0] = 0
            }
        } else {
            // Positions at or past itemCount skip the getData call and get no insets.
            outRect[0, 0, 0] = 0
        }
    }

    init {
        // 抗锯齿
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL
    }
}
