/*
 * Row callbacks: each gets the touched view and the row position, and count changes also pass the
 * count.
 */
package app.cart.presenter.item;

import android.view.View;

public interface CartItemListener {

    void onCountChanged(View view, int position,
                        int count);

    void onDeleteClick(View view, int position);

    void onGoodsClick(View view, int position);

    void onSelectClick(View view, int position);


}
