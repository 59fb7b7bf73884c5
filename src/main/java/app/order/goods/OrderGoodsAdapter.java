/*
 * List adapter that fills one row per OrderGoods: image, name, optional spec line, formatted sale
 * price and quantity. Two settable fields change rows as they are bound. One is a background
 * resource id that also limits the title to one line; the other is a highlighted flag that picks
 * the image background. The divider, image background and spec line are set in both branches of
 * each bind, so a reused holder takes on the current item's state for those views.
 */
package app.order.goods;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

import carbon.widget.ConstraintLayout;

import com.telvitia.R;
import com.telvitia.common.bean.OrderGoods;

import kotlin.jvm.internal.Intrinsics;

public final class OrderGoodsAdapter extends BaseListAdapter<OrderGoods> {
    /**
     * Optional row background; while it is null, this adapter changes neither the root background
     * nor the title's line limit.
     */
    public Integer backgroundResId;
    /**
     * Chooses which of two backgrounds the goods image gets on each bind.
     */
    public boolean highlighted;

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderGoods> baseViewHolder, int i2) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, i2);
        OrderGoods data = getData(i2);
        Integer num = this.backgroundResId;
        // When set, the row background is replaced and the title is capped at one line.
        if (num != null) {
            int intValue = num.intValue();
            ((ConstraintLayout) baseViewHolder._$_findCachedViewById(R.id.layoutRoot)).setBackgroundResource(intValue);
            TextView textView = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.tvTitle");
            textView.setMaxLines(1);
        }
        if (this.highlighted) {
            ((ImageView) baseViewHolder._$_findCachedViewById(R.id.ivGoods)).setBackgroundResource(2131230835);
        } else {
            ((ImageView) baseViewHolder._$_findCachedViewById(R.id.ivGoods)).setBackgroundResource(17170445);
        }
        // Hides the divider only under the last row: with 3 items, position 2 equals 3 - 1 and is
        // hidden, while positions 0 and 1 show it.
        if (i2 == getItemCount() - 1) {
            View view = baseViewHolder._$_findCachedViewById(R.id.vLineBottom);
            Intrinsics.checkNotNullExpressionValue(view, "holder.vLineBottom");
            view.setVisibility(View.GONE);
        } else {
            View view2 = baseViewHolder._$_findCachedViewById(R.id.vLineBottom);
            Intrinsics.checkNotNullExpressionValue(view2, "holder.vLineBottom");
            view2.setVisibility(View.VISIBLE);
        }
        // Loads the goods image from its URL into ivGoods, using the row view's context.
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View view3 = baseViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        // mask 8: the fourth argument takes its default value
        ImageLoader.loadImage$default(imageLoader, view3.getContext(), (ImageView) baseViewHolder._$_findCachedViewById(R.id.ivGoods), data.getGoodsImgUrl(), false, 8, null);
        TextView textView2 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.tvTitle");
        textView2.setText(data.getGoodsName());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the spec line; otherwise
        // the spec is shown after a label prefix.
        if (!TextUtils.isEmpty(data.getGoodsSpec())) {
            TextView textView3 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvSpec);
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.tvSpec");
            textView3.setText("规格：" + data.getGoodsSpec());
            TextView textView4 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvSpec);
            Intrinsics.checkNotNullExpressionValue(textView4, "holder.tvSpec");
            textView4.setVisibility(View.VISIBLE);
        } else {
            TextView textView5 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvSpec);
            Intrinsics.checkNotNullExpressionValue(textView5, "holder.tvSpec");
            textView5.setVisibility(View.GONE);
        }
        TextView textView6 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(textView6, "holder.tvPrice");
        // The price text comes from CommonUtils.formatPriceHtml, which receives the raw sale
        // price.
        textView6.setText(CommonUtils.instance.formatPriceHtml(data.getSalePrice()));
        TextView textView7 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvNumber);
        Intrinsics.checkNotNullExpressionValue(textView7, "holder.tvNumber");
        // The quantity is shown with an x prefix, so an amount of 3 becomes "x3".
        textView7.setText("x" + data.getGoodsAmount());
    }

    @Override
    public BaseViewHolder<OrderGoods> onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every row uses the same layout; the view type argument is not used.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131493231, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…ds_layout, parent, false)");
        return new BaseViewHolder<>(inflate);
    }

    /**
     * Read on each bind, so rows already on screen keep their old look until they are bound again.
     */
    public final void setBackgroundResId(Integer num) {
        this.backgroundResId = num;
    }

    /**
     * Like the background id, this takes effect only on each row's next bind.
     */
    public final void setHighlighted(boolean z) {
        this.highlighted = z;
    }
}
