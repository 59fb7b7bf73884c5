/*
 * Abstract cart row holder: subclasses fill a row from a CartItem in bindItem, which may throw
 * ParseException. Views are looked up by id and memoized per holder.
 */
package app.cart.presenter.item;

import android.view.View;

import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.util.HashMap;

public abstract class BaseCartViewHolder extends BaseViewHolder<CartItem> {
    public BaseCartViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bindItem(CartItemListener cartItemListener, CartItem cartItem) throws ParseException;


    public HashMap viewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup. On a miss the container view is searched, and a
        // null result is stored but searched again next time, because null reads as a miss.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
