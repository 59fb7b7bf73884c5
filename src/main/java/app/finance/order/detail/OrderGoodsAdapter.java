/*
 * List adapter showing an order's goods, one row per OrderGoods in the item_mine_order_detail
 * layout. Each row shows the name, the Jan code, the sale price and cost amount formatted with
 * formatYen, the quantity, and an image loaded through ImageLoader.
 */
package app.finance.order.detail;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.OrderGoods;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

public final class OrderGoodsAdapter extends BaseListAdapter<OrderGoods> {

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_order_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder<OrderGoods> holder, int position) {
        // Rows alternate backgrounds by position: 0 is white, 1 is colorF6, 2 is white again, and
        // so on.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.colorWhite : R.color.colorF6);
        final OrderGoods orderGoods = getData(position);
        TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        text1.setText(orderGoods.getGoodsName());
        TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        text2.setText(orderGoods.getGoodsJanCode());
        TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        text3.setText(CommonUtils.INSTANCE.formatYen(orderGoods.getSalePrice()));
        TextView text4 = (TextView) holder._$_findCachedViewById(R.id.text4);
        // Concatenating with an empty string turns the quantity into a String before it is passed
        // to setText.
        text4.setText("" + orderGoods.getGoodsAmount());
        TextView text5 = (TextView) holder._$_findCachedViewById(R.id.text5);
        Double costAmount = orderGoods.getCostAmount();
        // A null cost amount is shown as formatYen(0.0) instead of being unboxed.
        text5.setText(CommonUtils.INSTANCE.formatYen(costAmount != null ? costAmount.doubleValue() : 0.0));
        ImageLoader.INSTANCE.loadImage(holder.itemView.getContext(), (ImageView) holder._$_findCachedViewById(R.id.tvIcon), orderGoods.getGoodsImgUrl(), false);

    }
}
