/*
 * Binds each ask-to-buy goods row of a list: price, quantity, expected shelf date, line total and,
 * when rebate info has been set, an estimated shared rebate. The row's status decides which action
 * buttons show. For status 0, the left and right buttons report taps to the registered
 * OnItemActionListener with the row position and a type code. For status 1, the submit button
 * opens the buy-pay screen through BuyPayClickListener. setRebateInfo should be called before rows
 * bind, because the rebate line is filled only during binding.
 */
package app.purchase.askbuy2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.AskToBuyGoodsInfo;
import com.telvitia.common.response.AskBuyGoodsInfo;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AskBuyGoodsAdapter extends BaseListAdapter<AskBuyGoodsInfo> {

  /**
   * Receives row button taps; it may stay null, and then taps are ignored.
   */
  public OnItemActionListener listener;

  /**
   * Shared by every row; while it is null, no row gets a rebate line.
   */
  public AskToBuyGoodsInfo rebateInfo;

  public final OnItemActionListener getListener() {
    return listener;
  }

  public final void setRebateInfo(AskToBuyGoodsInfo rebateInfo) {
    this.rebateInfo = rebateInfo;
  }

  public final void setListener(OnItemActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    // Fixed layout resource id that the base adapter inflates for every row.
    return 2131493005;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindViewHolder(BaseViewHolder<AskBuyGoodsInfo> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onBindViewHolder(holder, position);
    // Row data comes from the base adapter's list at this position.
    AskBuyGoodsInfo info = getData(position);

    TextView tvPrice = (TextView) holder._$_findCachedViewById(R.id.tvPrice);
    Intrinsics.checkNotNullExpressionValue(tvPrice, "holder.tvPrice");
    CommonUtils commonUtils = CommonUtils.instance;
    tvPrice.setText("价格：" + commonUtils.formatYen(info.getPrice()));

    TextView tvNumber = (TextView) holder._$_findCachedViewById(R.id.tvNumber);
    Intrinsics.checkNotNullExpressionValue(tvNumber, "holder.tvNumber");
    tvNumber.setText("数量：" + info.getQuantity());

    TextView tvDate = (TextView) holder._$_findCachedViewById(R.id.tvDate);
    Intrinsics.checkNotNullExpressionValue(tvDate, "holder.tvDate");
    tvDate.setText("预计上架日：" + commonUtils.formatDate(info.getNohinDate()));

    TextView tvTotal = (TextView) holder._$_findCachedViewById(R.id.tvTotal);
    Intrinsics.checkNotNullExpressionValue(tvTotal, "holder.tvTotal");
    // The line total is price times quantity before formatting; for example, price 1200 and
    // quantity 3 give 3600, which is passed to formatYen.
    tvTotal.setText("合计：" + commonUtils.formatYen(info.getPrice() * info.getQuantity()));

    AskToBuyGoodsInfo rebateInfo = this.rebateInfo;
    if (rebateInfo != null) {
      TextView tvRebate = (TextView) holder._$_findCachedViewById(R.id.tvRebate);
      Intrinsics.checkNotNullExpressionValue(tvRebate, "holder.tvRebate");
      // The estimate comes from calculateTax applied to the rebate's RMB cost price, this row's
      // price and the rebate's retail price, then formatted as yen.
      tvRebate.setText(
          "共享返利预计：" + commonUtils.formatYen(commonUtils.calculateTax(rebateInfo.getRmbCostPrice(),
              info.getPrice(), rebateInfo.getRetailPrice()))
      );
    }

    // Status 0 shows the left/right action buttons, status 1 the submit button, any other none
    switch (info.getStatus()) {
      case 0: {
        // Every branch sets the visibility of all three buttons, because recycled row views keep
        // whatever state an earlier row left on them.
        TextView tvSubmit = (TextView) holder._$_findCachedViewById(R.id.btnSubmit);
        tvSubmit.setVisibility(View.GONE);
        TextView tvLeft = (TextView) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(tvLeft, "holder.btnLeft");
        tvLeft.setVisibility(View.VISIBLE);
        TextView tvRight = (TextView) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(tvRight, "holder.btnRight");
        tvRight.setVisibility(View.VISIBLE);
        TextView tvSubmit2 = (TextView) holder._$_findCachedViewById(R.id.btnLeft);
        // The left button reports action type 2 with the position captured at bind time.
        tvSubmit2.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            AskBuyGoodsAdapter.OnItemActionListener listener = AskBuyGoodsAdapter.this.getListener();
            if (listener != null) {
              listener.onItemAction(position, 2);
            }
          }
        });
        TextView btnRight = (TextView) holder._$_findCachedViewById(R.id.btnRight);
        // The right button reports action type 1 for the same position.
        btnRight.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            AskBuyGoodsAdapter.OnItemActionListener listener = AskBuyGoodsAdapter.this.getListener();
            if (listener != null) {
              listener.onItemAction(position, 1);
            }
          }
        });
        break;
      }
      case 1: {
        TextView tvSubmit3 = (TextView) holder._$_findCachedViewById(R.id.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(tvSubmit3, "holder.btnSubmit");
        tvSubmit3.setVisibility(View.VISIBLE);
        TextView tvLeft2 = (TextView) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(tvLeft2, "holder.btnLeft");
        tvLeft2.setVisibility(View.GONE);
        TextView tvRight2 = (TextView) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(tvRight2, "holder.btnRight");
        tvRight2.setVisibility(View.GONE);
        TextView tvSubmit4 = (TextView) holder._$_findCachedViewById(R.id.btnSubmit);
        // A new listener bound to this row's data replaces any earlier one on the recycled button.
        tvSubmit4.setOnClickListener(new BuyPayClickListener(info));
        break;
      }
      default: {
        TextView tvSubmit5 = (TextView) holder._$_findCachedViewById(R.id.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(tvSubmit5, "holder.btnSubmit");
        tvSubmit5.setVisibility(View.GONE);
        TextView tvLeft3 = (TextView) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(tvLeft3, "holder.btnLeft");
        tvLeft3.setVisibility(View.GONE);
        TextView tvRight3 = (TextView) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(tvRight3, "holder.btnRight");
        tvRight3.setVisibility(View.GONE);
        break;
      }
    }
  }

  public interface OnItemActionListener {
    /**
     * position is the adapter position at bind time; type is 2 for the left button and 1 for the
     * right.
     */
    void onItemAction(int position, int type);
  }
}
