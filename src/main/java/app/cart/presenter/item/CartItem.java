/*
 * List entry that pairs a non-null data payload and item type, both held by BaseBean, with a
 * changeable selection flag and a quantity that has a getter but no setter.
 */
package app.cart.presenter.item;

import com.eldevik.framework.base.BaseBean;

import kotlin.jvm.internal.Intrinsics;

public final class CartItem extends BaseBean {

    public boolean selected;
    public int quantity;

    public CartItem(int itemType, Object data, int quantity, boolean selected) {
        super(data, itemType);
        Intrinsics.checkNotNullParameter(data, "data");
        this.quantity = quantity;
        this.selected = selected;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
    public final int getQuantity() {
        return this.quantity;
    }


}
