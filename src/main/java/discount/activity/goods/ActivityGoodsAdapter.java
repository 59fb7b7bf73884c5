/*
 * Binds activity goods rows. Each row shows the image, name, sale price, computed profit and its
 * 60/40 split, wholesale cost, stock, code and a join button. The join button shows only while
 * joinable is set and the row's goods is not already matched. A tap goes to the registered
 * OnJoinClickListener with the row's current adapter position, and row backgrounds alternate by
 * position parity.
 */
package discount.activity.goods;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

import com.telvitia.R;
import com.telvitia.common.response.ActivityGoods;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class ActivityGoodsAdapter extends BaseListAdapter<ActivityGoods> {
  /**
   * Read on each bind, so changing it affects only rows bound afterwards.
   */
  public boolean joinable;
  /**
   * May be null; taps are then ignored.
   */
  public OnJoinClickListener listener;

  @Override
  public int getLayoutId() {
    return 2131493105;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(BaseViewHolder<ActivityGoods> holder, int position) {
    super.onBindViewHolder(holder, position);
    ActivityGoods activityGoods = getData(position);
    // mask 8: the fourth argument takes its default value
    ImageLoader.loadImage$default(ImageLoader.INSTANCE, holder.itemView.getContext(),
            (ImageView) holder._$_findCachedViewById(R.id.ivGoods), activityGoods.getGoods_main_photo_url(), false, 8, null);
    double allPrice = activityGoods.getAg_sale_price();
    double taxesPrice = activityGoods.getTaxes_price();
    // Profit is sale price minus retail price minus taxes; for example, sale 100, retail 60 and
    // taxes 10 give 30.
    double allProfit = allPrice - activityGoods.getAg_retail_price() - taxesPrice;
    // Built from the double's decimal string rather than its binary value, so 0.1 stays exactly
    // 0.1; a NaN or infinite result would make this constructor throw NumberFormatException.
    BigDecimal bd = new BigDecimal(String.valueOf(allProfit));
    // 60% / 40% shares of the profit
    BigDecimal profit1 = bd.multiply(new BigDecimal(String.valueOf(0.6)))
                .setScale(2, RoundingMode.HALF_UP);
    // With a profit of 30 the shares are 18.00 and 12.00. Each share is rounded half-up on its
    // own, so the pair can differ from the rounded total: 0.005 shows as ¥0.01 in text3 but
    // ¥0.00/¥0.00 here.
    BigDecimal profit2 = bd.multiply(new BigDecimal(String.valueOf(0.4)))
                .setScale(2, RoundingMode.HALF_UP);

    TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
    text1.setText(activityGoods.getGoods_name());
    TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
    text2.setText(String.valueOf(CommonUtils.instance.formatPriceHtml(activityGoods.getAg_sale_price())));
    TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
    text3.setText("¥" + bd.setScale(2, RoundingMode.HALF_UP).toPlainString());
    TextView text4 = (TextView) holder._$_findCachedViewById(R.id.text4);
    text4.setText("¥" + activityGoods.getWholesaleCostAmount());
    TextView text5 = (TextView) holder._$_findCachedViewById(R.id.text5);
    // Both shares print through BigDecimal.toString at scale 2, for example ¥18.00/¥12.00.
    text5.setText("¥" + profit1 + "/¥" + profit2);
    TextView text6 = (TextView) holder._$_findCachedViewById(R.id.text6);
    text6.setText(String.valueOf(activityGoods.getSale_inventory()));
    TextView text7 = (TextView) holder._$_findCachedViewById(R.id.text7);
    text7.setText(activityGoods.getGoods_jan_code());

    // Joinable goods show the join button unless they already belong to this activity goods id
    boolean canJoin = false;
    if (joinable) {
      // A null sd_act_goods_id skips the comparison, so such goods can always be joined while
      // joinable is set.
      if (activityGoods.getSd_act_goods_id() != null &&
              activityGoods.getSd_act_goods_id() == activityGoods.getSdActGoodsId()
      ) {
        canJoin = false;
      } else {
        canJoin = true;
      }
    }

    TextView tvJoin = (TextView) holder._$_findCachedViewById(R.id.tvJoin);
    // Visibility is set in both branches because a holder bound again would otherwise keep the
    // state of its earlier row.
    if (canJoin) {
      tvJoin.setVisibility(View.VISIBLE);
    } else {
      tvJoin.setVisibility(View.GONE);
    }

    // Even positions get one background and odd positions the other; for example, rows 0, 2 and 4
    // share one.
    if (position % 2 == 0) {
      holder.itemView.setBackgroundResource(2131100046);
    } else {
      holder.itemView.setBackgroundResource(2131100129);
    }

    TextView tv = (TextView) holder._$_findCachedViewById(R.id.tvJoin);
    // A new listener replaces the old one on each bind. It reads the listener field when tapped,
    // so setListener called after binding still takes effect.
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        OnJoinClickListener l = getListener();
        if (l != null) {
          // The position is looked up at tap time instead of using the bound position, which can
          // go stale once rows move.
          l.onJoinClick(holder.getBindingAdapterPosition());
        }
      }
    });
  }

  public final OnJoinClickListener getListener() {
    return listener;
  }

  public final void setJoinable(boolean joinable) {
    this.joinable = joinable;
  }

  public final void setListener(OnJoinClickListener listener) {
    this.listener = listener;
  }

  public interface OnJoinClickListener {
    void onJoinClick(int position);
  }
}
