/*
 * Recycler adapter for the goods in one mail order. Each row shows a mail-type label and
 * background, the yen and yuan prices, the goods name, the quantity and a product image loaded
 * from the item's URL. The base class supplies the item for each position, and getLayoutId names
 * the row layout that it inflates.
 */
package app.mailorder.pending.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

import com.telvitia.R;
import com.telvitia.common.response.MailOrdersGoods;

public final class MailGoodsAdapter extends BaseListAdapter<MailOrdersGoods> {
    @Override
    public void onBindViewHolder(BaseViewHolder<MailOrdersGoods> holder, int position) {
        super.onBindViewHolder(holder, position);
        MailOrdersGoods data = this.getData(position);

        TextView textView;
        // Only type 1 gets the first label and background; every other value, whether 0 or 2,
        // takes the second branch.
        if (data.getType() == 1) {
            textView = (TextView) holder._$_findCachedViewById(R.id.tvType);
            textView.setText("购买邮寄");
            ((TextView) holder._$_findCachedViewById(R.id.tvType)).setBackgroundResource(2131100222);
        } else {
            textView = (TextView) holder._$_findCachedViewById(R.id.tvType);
            textView.setText("自带邮寄");
            ((TextView) holder._$_findCachedViewById(R.id.tvType)).setBackgroundResource(2131100223);
        }

        textView = (TextView) holder._$_findCachedViewById(R.id.tvPrice);
        // The yen price is joined as it is, so 1200 shows as "1200 円", while the yuan price below
        // is passed through formatDecimal4 first.
        textView.setText(data.getJpySalePrice() + " 円");
        textView = (TextView) holder._$_findCachedViewById(R.id.tvPrice2);
        textView.setText(CommonUtils.instance.formatDecimal4(data.getSalePrice()) + " 元");
        textView = (TextView) holder._$_findCachedViewById(R.id.tvName);
        textView.setText(data.getGoodsName());
        textView = (TextView) holder._$_findCachedViewById(R.id.tvNum);
        // The quantity gets an x in front, so an amount of 3 shows as x3.
        textView.setText("x" + data.getGoodsAmount());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View itemView = holder.itemView;
        // The image loader uses the row view's own context, not a context held by the adapter.
        Context context = itemView.getContext();
        ImageView extracted = (ImageView) holder._$_findCachedViewById(R.id.image);
        String imgUrl = data.getGoodsImgUrl();
        // mask 8 leaves the last flag at its default; the false is only a placeholder
        ImageLoader.loadImage$default(imageLoader, context, extracted, imgUrl, false, 8, null);
    }

    @Override
    public int getLayoutId() {
        return 2131493171;
    }
}
