/*
 * Adapter for a mixed list of BaseBean items, where each item's getItemType picks the row holder
 * and layout. In empty mode it reports view type 0, which, like any type outside 1 to 4, falls
 * back to the order return row.
 */
package app.finance.order.rebate.adapter;

import android.view.ViewGroup;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import com.telvitia.R;
import com.eldevik.framework.base.BaseBean;

public final class RebateAdapter extends BaseListAdapter<BaseBean<?>> {

    @Override
    public int getItemViewType(int position) {
        if (isEmptyMode()) {
            return 0;
        }
        return getData(position).getItemType();
    }

    @Override
    public BaseViewHolder<BaseBean<?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mapping: 1 is order return, 2 is join order, 3 is ask-to-buy sales and 4 is train
        // rebate; for example, a bean with item type 3 gets AskToBuySalesHolder with
        // item_askbuy_sales.
        switch (viewType) {
            case 1:
                return new OrderReturnHolder(inflateView(R.layout.item_mine_order, parent));
            case 2:
                return new JoinOrderHolder(inflateView(R.layout.item_join_list , parent));
            case 3:
                return new AskToBuySalesHolder(inflateView(R.layout.item_askbuy_sales , parent));
            case 4:
                return new TrainRebateHolder(inflateView(R.layout.item_train_rebate , parent));
            default:
                return new OrderReturnHolder(inflateView(R.layout.item_mine_order, parent));
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BaseBean<?>> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Striping follows the base bind: even positions get white and odd positions get colorF6.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.colorWhite : R.color.colorF6);
    }
}
