/*
 * Binds one goods line of a mail order per row: sale price, name, amount, spec text and image. The
 * spec line is filled for every item but shown only when the item's type is 1; otherwise it is
 * INVISIBLE, so it still keeps its place in the layout.
 */
package mail.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.MailOrdersGoods;

import org.jetbrains.annotations.NotNull;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for the goods of a mail order.
 */
public final class MailOrdersGoodsAdapter extends BaseListAdapter<MailOrdersGoods> {

    @Override
    public int getLayoutId() {
        return 2131493170;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<MailOrdersGoods> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        MailOrdersGoods data = getData(position);
        TextView tvPrice = (TextView) holder._$_findCachedViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(tvPrice, "holder.tvPrice");
        // The sale price goes through the shared yen formatter before display.
        tvPrice.setText(String.valueOf(CommonUtils.instance.formatYen(data.getSalePrice())));
        TextView tvName = (TextView) holder._$_findCachedViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(tvName, "holder.tvName");
        tvName.setText(data.getGoodsName());
        TextView tvNum = (TextView) holder._$_findCachedViewById(R.id.tvNum);
        Intrinsics.checkNotNullExpressionValue(tvNum, "holder.tvNum");
        // Prefixes the amount, e.g. 3 becomes "x3".
        tvNum.setText("x" + data.getGoodsAmount());

        TextView tvUnit = (TextView) holder._$_findCachedViewById(R.id.tvUnit);
        Intrinsics.checkNotNullExpressionValue(tvUnit, "holder.tvUnit");
        tvUnit.setText("规格：" + data.getSpecs());

        // mask 8: the fourth argument takes its default value
        ImageLoader.loadImage$default(ImageLoader.INSTANCE, holder.itemView.getContext(), (ImageView) holder._$_findCachedViewById(R.id.image), data.getGoodsImgUrl(), false, 8, null);
        int type = data.getType();
        TextView tvUnit2 = (TextView) holder._$_findCachedViewById(R.id.tvUnit);
        Intrinsics.checkNotNullExpressionValue(tvUnit2, "holder.tvUnit");
        // Example: type 1 shows the spec; type 0 or 2 hides it. INVISIBLE keeps the row height the
        // same either way, and since both outcomes are set explicitly a recycled row never keeps
        // the previous item's visibility.
        tvUnit2.setVisibility(type != 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
