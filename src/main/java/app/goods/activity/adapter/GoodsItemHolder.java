/*
 * Binds one Goods record into a list row. bind picks the price from the activity window, then
 * fills the title, the struck-through reference price, the image, the stock marker, the brand
 * country and a supplier badge. Every view lookup goes through _$_findCachedViewById, so each id
 * is searched once per holder. The holder's view is both the RecyclerView item and the container
 * those lookups search. Activity dates are parsed with the holder's own formatter, and any
 * exception thrown while binding, a parse failure included, leaves bind through sneakyThrow
 * unchanged.
 */
package app.goods.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.Goods;

import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.CountryFlagResolver;
import app.util.ImageLoader;

import kotlin.text.StringsKt;
import kotlinx.android.extensions.LayoutContainer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class GoodsItemHolder extends BaseViewHolder<Goods> implements LayoutContainer {
    /**
     * Maps a view id to the View found for it and is created on the first lookup. A null result
     * from findViewById is stored too, but a stored null fails the get check, so that id is
     * searched again on the next call.
     */
    public HashMap _$_findViewCache;
    public final View itemView;
    /**
     * Parses acBeginTime and acEndTime. Their strings must match this pattern, or parse throws
     * ParseException, which bind lets escape.
     */
    public final SimpleDateFormat dateFormat;

    public GoodsItemHolder(View view) {
        super(view);
        itemView = view;
        // Uses the device's default locale, and each holder gets its own instance.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    // 按 id 查找视图并缓存结果
    @Override
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            // With no container there is nothing to search, so null is returned and nothing is
            // cached.
            View containerView = getContainerView();
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void bind(Goods goods) {
        try {
            Double price = null;
            // A show_price of 0 shows placeholder text instead of a price and leaves price null,
            // so the reference price below falls back to the market price.
            if (goods.getShow_price() == 0) {
                TextView tvPrice = (TextView) _$_findCachedViewById(R.id.tvPrice);
                tvPrice.setText("显示价格");
                TextView tvAcPrice = (TextView) _$_findCachedViewById(R.id.tvAcPrice);
                tvAcPrice.setVisibility(View.INVISIBLE);
            } else {
                //活动价格处理
                if (goods.getAgSalePrice() != null && goods.getAcBeginTime() != null) {
                    // Activity pricing applies only when both a sale price and a start time exist.
                    // A missing end time leaves endTimeStamp at 0, so the in-activity branch can
                    // never match, and the regular price is shown once the start has passed.
                    Date begin = dateFormat.parse(goods.getAcBeginTime());
                    long beginTimeStamp = 0;
                    if (begin != null) {
                        beginTimeStamp = begin.getTime();
                    }
                    Date end = goods.getAcEndTime() == null ? null : dateFormat.parse(goods.getAcEndTime());
                    long endTimeStamp = 0;
                    if (end != null) {
                        endTimeStamp = end.getTime();
                    }
                    long cur = System.currentTimeMillis();
                    // Example with start 10:00 and end 12:00: at 09:00 the first branch shows the
                    // regular price with the activity price as a note, at 11:00 the second branch
                    // shows the activity price, and at 12:00 or later the last branch shows the
                    // regular price.
                    if (beginTimeStamp > cur) { //活动未开始
                        price = goods.getEc_sales_price();
                        TextView tvPrice = (TextView) _$_findCachedViewById(R.id.tvPrice);
                        // A null regular price is displayed as 0 but leaves price null, so the
                        // reference price below uses the market price.
                        tvPrice.setText(CommonUtils.INSTANCE.formatPriceHtml(goods.getEc_sales_price() == null ? 0 : goods.getEc_sales_price()));
                        TextView tvAcPrice = (TextView) _$_findCachedViewById(R.id.tvAcPrice);
                        tvAcPrice.setText("活动价：" + CommonUtils.INSTANCE.formatYen(goods.getAgSalePrice()));
                        tvAcPrice.setVisibility(View.VISIBLE);
                    } else if (cur < endTimeStamp) {
                        price = goods.getAgSalePrice();
                        TextView tvPrice = (TextView) _$_findCachedViewById(R.id.tvPrice);
                        tvPrice.setText(CommonUtils.INSTANCE.formatPriceHtml(goods.getAgSalePrice()));
                        TextView tvAcPrice = (TextView) _$_findCachedViewById(R.id.tvAcPrice);
                        tvAcPrice.setVisibility(View.INVISIBLE);
                    } else {
                        price = goods.getEc_sales_price();
                        showSalePrice(goods);
                    }
                } else {
                    price = goods.getEc_sales_price();
                    showSalePrice(goods);
                }
            }
            TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
            tvTitle.setText(goods.getEc_goods_name());

            TextView tvBuys = (TextView) _$_findCachedViewById(R.id.tvBuys);
            // Hidden on every bind, whatever the goods data holds.
            tvBuys.setVisibility(View.GONE);

            TextView tvMarketPrice = (TextView) _$_findCachedViewById(R.id.tvMarketPrice);
            // The struck-through price shows the higher of the chosen price and the market price,
            // with a null market price counted as 0. For example, price 120 against market 100
            // shows 120, and price 80 shows 100.
            if (price != null && price > (goods.getMarketPrice() == null ? 0 : goods.getMarketPrice())) {
                tvMarketPrice.setText(CommonUtils.INSTANCE.formatPriceHtml(price));
            } else {
                tvMarketPrice.setText(CommonUtils.INSTANCE.formatPriceHtml(goods.getMarketPrice() == null ? 0 : goods.getMarketPrice()));
            }

            // setPaintFlags replaces all paint flags with strike-through only rather than adding
            // it to the existing flags.
            tvMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            ImageView ivGoods = (ImageView) _$_findCachedViewById(R.id.ivGoods);

            // 第四个参数使用默认值
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, ivGoods.getContext(), ivGoods, goods.getGoods_main_photo_url(), false, 8, null);

            ImageView ivStore = (ImageView) _$_findCachedViewById(R.id.ivStore);
            // The stock marker is visible when sale_inventory is 0 or negative and hidden while
            // any stock remains.
            ivStore.setVisibility(goods.getSale_inventory() > 0 ? View.GONE : View.VISIBLE);

            String country = goods.getBrandCountry();
            // A null brand country becomes empty, so the flag lookup and the label get a non-null
            // string. The label then shows only the appended suffix.
            if (country == null) {
                country = "";
            }

            ImageView ivCountry = (ImageView) _$_findCachedViewById(R.id.ivCountry);
            ivCountry.setImageResource(CountryFlagResolver.INSTANCE.getFlagResId(country));

            TextView tvCountry = (TextView) _$_findCachedViewById(R.id.tvCountry);
            // Country names containing the checked text are shown as they are, and any other name
            // gets the suffix appended.
            if (StringsKt.contains(country, "中国", false)) {
                tvCountry.setText(country);
            } else {
                tvCountry.setText(country + "品牌");
            }

            // Supplier codes 2 and 5 through 10 show the badge row, each with its own tvDm
            // background, and any other code hides the row. The background is set only in the
            // listed cases.
            switch (goods.getSupplie()) {
                case 2: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131623999);
                }
                break;
                case 5: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131624000);
                }
                break;
                case 6: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131624001);
                }
                break;
                case 7: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131623996);
                }
                break;
                case 8: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131624002);
                }
                break;
                case 9: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131624003);
                }
                break;
                case 10: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.VISIBLE);

                    TextView tvDm = (TextView) _$_findCachedViewById(R.id.tvDm);
                    tvDm.setBackgroundResource(2131623998);
                }
                break;
                default: {
                    LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutDirect);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            // Every Throwable from the body, checked or not, is rethrown as it is by sneakyThrow.
            // The throw keyword here only tells the compiler that this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows the regular price, with null shown as 0, and hides the activity price view. It serves
     * both ended activities and goods without activity data. bind sets its own price variable
     * before calling this.
     */
    public final void showSalePrice(Goods goods) {
        TextView tvPrice = (TextView) _$_findCachedViewById(R.id.tvPrice);
        tvPrice.setText(CommonUtils.INSTANCE.formatPriceHtml(goods.getEc_sales_price() == null ? 0 : goods.getEc_sales_price()));
        TextView tvAcPrice = (TextView) _$_findCachedViewById(R.id.tvAcPrice);
        tvAcPrice.setVisibility(View.INVISIBLE);
    }

    // 不声明受检异常（如 ParseException）而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown without
        // wrapping, and the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
