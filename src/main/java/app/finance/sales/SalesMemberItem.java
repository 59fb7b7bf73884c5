/*
 * Binds each ordering member row (a LowerSdMember) into the sales_member_item layout. Each row
 * shows the shop name, formal member count, wholesale cost, total price, downline total price and
 * order count, and rows alternate in background colour. Unlike the rebate lists, these rows have
 * no click action.
 */
package app.finance.sales;

import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.LowerSdMember;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

/**
 * 下单会员
 */
public final class SalesMemberItem extends BaseListAdapter<LowerSdMember> {

    @Override
    public int getLayoutId() {
        return R.layout.sales_member_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<LowerSdMember> holder, int position) {
        super.onBindViewHolder(holder, position);

        LowerSdMember data = getData(position);

        TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        text1.setText(data.getSmShopName());
        TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        // String.valueOf turns the count into text, so setText never treats it as a resource id.
        text2.setText(String.valueOf(data.getFormalSmCount()));
        TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        // The three money columns go through formatPriceHtml and then String.valueOf, so setText
        // receives a String.
        text3.setText(String.valueOf(CommonUtils.instance.formatPriceHtml(data.getWholesaleCostAmount())));
        TextView text4 = (TextView) holder._$_findCachedViewById(R.id.text4);
        text4.setText(String.valueOf(CommonUtils.instance.formatPriceHtml(data.getTotalPrice())));
        TextView text5 = (TextView) holder._$_findCachedViewById(R.id.text5);
        text5.setText(String.valueOf(CommonUtils.instance.formatPriceHtml(data.getDownTotalPrice())));
        TextView text6 = (TextView) holder._$_findCachedViewById(R.id.text6);
        text6.setText(String.valueOf(data.getOrderCount()));

        // The stripe is set on every bind, even rows colorBlackF2 and odd rows colorWhite, so
        // recycled rows always show the colour for their current position.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.colorBlackF2 : R.color.colorWhite);
    }
}
