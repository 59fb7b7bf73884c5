/*
 * Holds one score goods row and finds its child views by id through a cache keyed by view id that
 * is created on the first lookup.
 */
package app.comment.holder;

import android.view.View;

import com.eldevik.framework.base.BaseBean;

import app.picker.BaseViewHolder;

import java.util.HashMap;

public final class ScoreGoodsViewHolder extends BaseViewHolder<BaseBean<?>> {
    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created here, not in the constructor, so it stays null until a view is first
        // requested.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();

        }
        // child views are looked up once and then served from the cache
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View containerView = getContainerView();
            // Without a container view nothing is looked up or cached, and null is returned.
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            // An id that isn't found is stored as null, which the check above treats as a miss, so
            // it is searched again on the next call.
            this.viewCache.put(i, view);
        }
        return view;

    }

    public ScoreGoodsViewHolder(View view) {
        super(view);
    }

    public HashMap viewCache;
}
