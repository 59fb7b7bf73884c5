/*
 * View holder that keeps its root view and looks up child views by id. It caches each result in a
 * map, so repeated binds skip findViewById. Subclasses override bind to fill the views; the base
 * bind does nothing.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder implements LayoutContainer {

    public HashMap _$_findViewCache;

    public final View containerView;

    public BaseViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    public void bind(T data) {

    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    // Finds a child view by id and caches it for later lookups.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id missing from the layout is searched again on
        // every call.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            View container = this.getContainerView();
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

}
