/*
 * Binds each MyCouponData into a coupon row. The avatar, name and receive time are always filled.
 * The referrer line appears only when an inviter name exists, and the price and state lines appear
 * only when orderInfo parses to a status other than 8. Both branches of each optional view set its
 * visibility explicitly, so a holder bound earlier to another item does not keep its old state.
 */
package app.manager.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.MyCouponData;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class CouponAdapter extends BaseListAdapter<MyCouponData> {
    @Override
    public int getLayoutId() {
        return 2131493069;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<MyCouponData> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        MyCouponData myCoupon = getData(position);

        // 头像
        ImageLoader.INSTANCE.loadImageOrPlaceholder(holder.itemView.getContext(), (ImageView) holder._$_findCachedViewById(R.id.ivAvatar), myCoupon.getHeadPhotosUrl());
        ((TextView) holder._$_findCachedViewById(R.id.tvName)).setText(myCoupon.getName());
        ((TextView) holder._$_findCachedViewById(R.id.tvTime)).setText("领取时间：" + myCoupon.getAddTime());
        if (!TextUtils.isEmpty(myCoupon.getInviterName())) {
            ((TextView) holder._$_findCachedViewById(R.id.tvReferrer)).setText("推荐人：" + myCoupon.getInviterName());
            ((TextView) holder._$_findCachedViewById(R.id.tvReferrer)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder._$_findCachedViewById(R.id.tvReferrer)).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(myCoupon.getOrderInfo())) {
            String orderInfo = myCoupon.getOrderInfo();
            Intrinsics.checkNotNull(orderInfo);
            // comma-separated: order amount first, status code second
            List<String> infos = StringsKt.split(orderInfo, new String[]{","}, false, 0);
            // orderInfo must hold at least two comma-separated fields, the second an integer, or
            // get(1) and parseInt throw. For example, "128.00,2" shows amount 128.00 and the pay
            // status text for code 2.
            int status = Integer.parseInt(infos.get(1));
            if (status != 8) {
                ((TextView) holder._$_findCachedViewById(R.id.tvState)).setVisibility(View.VISIBLE);
                ((TextView) holder._$_findCachedViewById(R.id.tvPrice)).setVisibility(View.VISIBLE);
                ((TextView) holder._$_findCachedViewById(R.id.tvPrice)).setText("订单金额：" + infos.get(0));
                ((TextView) holder._$_findCachedViewById(R.id.tvState)).setText(CommonUtils.instance.getPayStatusText(Integer.parseInt(infos.get(1))));
                // The early return skips the trailing hide step, which therefore runs only for an
                // empty orderInfo or a status of 8.
                return;
            }
        }
        ((TextView) holder._$_findCachedViewById(R.id.tvPrice)).setVisibility(View.GONE);
        ((TextView) holder._$_findCachedViewById(R.id.tvState)).setVisibility(View.GONE);
    }
}
