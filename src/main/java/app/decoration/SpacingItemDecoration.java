/*
 * Adds fixed per-side spacing around every RecyclerView item, set either as one value for all four
 * sides or per side through the constructors. getItemOffsets copies those values into the offset
 * rect on each call.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public SpacingItemDecoration(int spacing) {
        this.left = spacing;
        this.top = spacing;
        this.right = spacing;
        this.bottom = spacing;
    }

    public SpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        rect.left = this.left;
        rect.right = this.right;
        rect.bottom = this.bottom;
        // Only the item at layout position 0 gets double top spacing, and only when the layout
        // manager is not a GridLayoutManager: with top 8 it gets 16. Grid items and all later
        // items get the plain top value.
        rect.top = (parent.getChildLayoutPosition(view) != 0 || (parent.getLayoutManager() instanceof GridLayoutManager)) ? this.top : this.top * 2;
    }
}
