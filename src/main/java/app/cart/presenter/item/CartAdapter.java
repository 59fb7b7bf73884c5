/*
 * Cart list adapter that shows either a single empty-cart row or one row per CartItem. In empty
 * mode the count is 1, the view type is 0x0100, and binding fills the empty image and a fixed
 * prompt. Otherwise the item's own type selects the holder: type 1 gets a CartShipViewHolder and
 * any other type a CartGoodsViewHolder. Binding delegates to the holder's bindItem with the shared
 * listener and then styles goods rows by type.
 */
package app.cart.presenter.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import com.telvitia.R;

import kotlin.jvm.internal.Intrinsics;

public final class CartAdapter extends BaseListAdapter<CartItem> {
    public CartItemListener itemListener;

    @Override
    public int getItemCount() {
        return isEmptyMode() ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyMode()) {
            return 0x0100;
        }
        CartItem data=getData(position);
        Intrinsics.checkNotNullExpressionValue(data, "getData(position)");
        return data.getItemType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<CartItem> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (isEmptyMode()) {
            ((ImageView) holder._$_findCachedViewById(R.id.ivEmpty)).setImageResource(2131624141);
            TextView tvEmpty = (TextView) holder._$_findCachedViewById(R.id.tvEmpty);
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "holder.tvEmpty");
            tvEmpty.setText("那么多好商品，你都不加入购物车吗？");
            return;
        }
        // Binding errors, including ParseException from bindItem and a failed cast of a non-cart
        // holder, are printed and swallowed, so a bad row stays partly bound instead of crashing
        // the list.
        try {
            BaseCartViewHolder baseCartViewHolder=(BaseCartViewHolder) holder;
            CartItem cartItem = getData(position);
            Intrinsics.checkNotNullExpressionValue(cartItem, "getData(position)");

            baseCartViewHolder.bindItem(itemListener,cartItem);
            int cartItemType = getItemViewType(position);
            // Goods rows of type 2 show the spacer and give layoutGoods its own background, while
            // other goods rows hide the spacer; every row gets the same item background.
            if (holder instanceof CartGoodsViewHolder && cartItemType == 2) {
                Space space = (Space) holder._$_findCachedViewById(R.id.space);
                Intrinsics.checkNotNullExpressionValue(space, "holder.space");
                space.setVisibility(View.VISIBLE);
                ((ConstraintLayout) holder._$_findCachedViewById(R.id.layoutGoods)).setBackgroundResource(2131230853);
                holder.itemView.setBackgroundResource(2131100031);
            } else if (holder instanceof CartGoodsViewHolder) {
                Space space2 = (Space) holder._$_findCachedViewById(R.id.space);
                Intrinsics.checkNotNullExpressionValue(space2, "holder.space");
                space2.setVisibility(View.GONE);
                ((ConstraintLayout) holder._$_findCachedViewById(R.id.layoutGoods)).setBackgroundResource(2131100046);
                holder.itemView.setBackgroundResource(2131100031);
            } else {
                holder.itemView.setBackgroundResource(2131100031);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public BaseViewHolder<CartItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 1 inflates the ship layout, and every other type, such as 2, inflates the goods
        // layout.
        return isEmptyMode() ? createEmptyHolder(parent, viewType) : (viewType != 1 ?
                new CartGoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493059, parent, false))
                : new CartShipViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493061, parent, false)));
    }

    /**
     * The listener is read at each bind, so setting it after rows are bound only affects later
     * binds.
     */
    public final void setItemListener(CartItemListener cartItemListener) {
        itemListener = cartItemListener;
    }
}
