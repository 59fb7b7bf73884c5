/*
 * Binds each Sales record to a striped list row showing the member name and, formatted as yen, the
 * sales total and the return total. The public currentMemberId, set at construction, decides
 * whether a shared-sale label appears and which text it shows. Row recycling is handled by setting
 * the label's text and visibility on every bind.
 */
package manager.finance.rebate.retail;

import android.view.View;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.Sales;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

/**
 * 零售员销售额
 */
public final class RetailSalesAdapter extends BaseListAdapter<Sales> {

    /**
     * Compared with each row's sd and share member ids; since it is public and not final, a new
     * value affects only rows bound afterwards.
     */
    public long currentMemberId;

    public RetailSalesAdapter(long currentMemberId) {
        this.currentMemberId = currentMemberId;
    }

    @Override
    public int getLayoutId() {
        return 2131493263;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Sales> holder, int position) {
        super.onBindViewHolder(holder, position);

        // Even positions (0, 2, 4…) get the first background and odd positions the second, so
        // adjacent rows alternate.
        if (position%2 == 0) {
            holder.itemView.setBackgroundResource(2131100046);
        } else {
            holder.itemView.setBackgroundResource(2131100129);
        }

        final Sales vo = getData(position);

        TextView t1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        t1.setText(vo.getMemberName());

        TextView t2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        t2.setText(CommonUtils.INSTANCE.formatYen(vo.getSelesTotal()));

        TextView t3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        t3.setText(CommonUtils.INSTANCE.formatYen(vo.getSelesReturn()));

        try {
            // First case: the current member is the row's sd member and a share member exists;
            // e.g. currentMemberId 7, sdMemberId 7 and shareMemberId 9 shows the online-referral
            // label.
            if (currentMemberId == vo.getSdMemberId() && vo.getShareMemberId() != null) {
                TextView tShared = (TextView) holder._$_findCachedViewById(R.id.tvShared);
                tShared.setText("线上引流");
                TextView tShared2 = (TextView) holder._$_findCachedViewById(R.id.tvShared);
                tShared2.setVisibility(View.VISIBLE);
            } else if (vo.getShareMemberId() != null && currentMemberId == vo.getShareMemberId()) {
                TextView tShared = (TextView) holder._$_findCachedViewById(R.id.tvShared);
                tShared.setText(vo.getShopName()+"实体店");
                TextView tShared2 = (TextView) holder._$_findCachedViewById(R.id.tvShared);
                tShared2.setVisibility(View.VISIBLE);
            } else {
                TextView tShared = (TextView) holder._$_findCachedViewById(R.id.tvShared);
                tShared.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
