/*
 * Binds purchase-request rows on alternating backgrounds: each row shows its one-based index,
 * request number, goods photo, name, code, quantity, price, status text and add time. The status
 * decides which of two buttons appear, their labels and tints, and which OnAskToBuyActionListener
 * callback each click fires. The listener is read when a click happens and may be null, in which
 * case the click does nothing. Status text comes from the buyGoodsStatus string array, which the
 * constructor loads once and binding indexes by the status value.
 */
package app.purchase.askbuy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.AskToBuy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;
import kotlin.jvm.internal.Intrinsics;

public final class AskToBuyAdapter extends BaseListAdapter<AskToBuy> {

  /**
   * Labels indexed directly by status; every status must be a valid index into this array, or
   * binding throws ArrayIndexOutOfBoundsException.
   */
  public final String[] statusNames;

  /**
   * Receives button clicks; may stay null, and may be set or replaced after rows are bound because
   * each click reads it afresh.
   */
  public OnAskToBuyActionListener listener;

  public Context context;

  /**
   * Requires a non-null context; the array lookup here throws at construction if the resource is
   * missing.
   */
  public AskToBuyAdapter(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    // Loaded only here, so a resource change after construction is not reflected in the status
    // labels.
    String[]  customProject = context.getResources().getStringArray(R.array.buyGoodsStatus);
    Intrinsics.checkNotNullExpressionValue(customProject, "context.resources.getStr…y(R.array.buyGoodsStatus)");
    statusNames = customProject;
  }

  @Override
  public int getLayoutId() {
    return 2131493004;
  }

  @Override
  public void onBindViewHolder(@NotNull BaseViewHolder<AskToBuy> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    super.onBindViewHolder(holder, position);
    AskToBuy askToBuy  = getData(position);
    // Even positions get one background and odd positions the other, so rows 0, 2, 4 share a look
    // and rows 1, 3, 5 share the other.
    if (position % 2 == 0) {
      holder.itemView.setBackgroundResource(2131100046);
    } else {
      holder.itemView.setBackgroundResource(2131100129);
    }
    // Each TextView and Button lookup is checked with checkNotNullExpressionValue, so a row layout
    // lacking one of these ids makes binding throw.
    TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
    Intrinsics.checkNotNullExpressionValue(text1, "holder.text1");
    // Shows a one-based index: position 0 becomes "1.", position 9 becomes "10.".
    text1.setText((position+1) + ".");
    TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
    Intrinsics.checkNotNullExpressionValue(text2, "holder.text2");
    text2.setText(askToBuy.getAsktobuy_no());
    // mask 8: the fourth argument takes its default value
    ImageLoader.loadImage$default(ImageLoader.INSTANCE, holder.itemView.getContext(), (ImageView) holder._$_findCachedViewById(R.id.text3), askToBuy.getGoodsMainPhotoUrl(), false, 8, null);
    TextView text4 = (TextView) holder._$_findCachedViewById(R.id.text4);
    Intrinsics.checkNotNullExpressionValue(text4, "holder.text4");
    text4.setText(askToBuy.getGoodsName());
    TextView text5 = (TextView) holder._$_findCachedViewById(R.id.text5);
    Intrinsics.checkNotNullExpressionValue(text5, "holder.text5");
    text5.setText(askToBuy.getGoodsJanCode());
    TextView text6 = (TextView) holder._$_findCachedViewById(R.id.text6);
    Intrinsics.checkNotNullExpressionValue(text6, "holder.text6");
    // Appending an empty string turns the quantity into text, so setText never treats a number as
    // a string resource id.
    text6.setText(askToBuy.getQuantity()+ "");
    TextView text7 = (TextView) holder._$_findCachedViewById(R.id.text7);
    Intrinsics.checkNotNullExpressionValue(text7, "holder.text7");
    // Price and add time go through the CommonUtils formatters, so their display format is set
    // there.
    text7.setText(CommonUtils.instance.formatYen(askToBuy.getPrice()));
    TextView text8 = (TextView) holder._$_findCachedViewById(R.id.text8);
    Intrinsics.checkNotNullExpressionValue(text8, "holder.text8");
    // Example: status 3 shows statusNames[3]; the same value then picks the button layout below.
    text8.setText(statusNames[askToBuy.getStatus()]);
    TextView text9 = (TextView) holder._$_findCachedViewById(R.id.text9);
    Intrinsics.checkNotNullExpressionValue(text9, "holder.text9");
    text9.setText(CommonUtils.instance.formatDate(askToBuy.getAdd_time()));

    // Rows are recycled, so every branch sets the visibility of both buttons and a row reused from
    // another status never keeps a stale button. Branches that hide the right button do not
    // replace its click listener, so showing it in such a branch also needs a new listener there.
    switch (askToBuy.getStatus()) {
      // Status 0: both buttons shown; the left fires onEditClick, the right onDeleteClick.
      case 0:
        Button btnLeft = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft, "holder.btnLeft");
        btnLeft.setVisibility(View.VISIBLE);
        Button btnRight = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight, "holder.btnRight");
        btnRight.setVisibility(View.VISIBLE);
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6495ED")));
        ((Button) holder._$_findCachedViewById(R.id.btnRight)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f78989")));
        // Labels, like tints, are set on every bind so a recycled button never keeps another
        // status's text or color.
        Button btnLeft1 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft1, "holder.btnLeft");
        btnLeft1.setText("修订");
        Button btnRight1 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight1, "holder.btnRight");
        btnRight1.setText("删除");
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Read at click time; with no listener set the click is dropped.
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              // The position is read when clicked, not captured at bind time, so it follows items
              // moved or inserted since binding.
              listener.onEditClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        ((Button) holder._$_findCachedViewById(R.id.btnRight)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onDeleteClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        break;
      // Status 1: only the left button, which fires onReplyClick.
      case 1:
        Button btnLeft2 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft2, "holder.btnLeft");
        btnLeft2.setVisibility(View.VISIBLE);
        Button btnRight2 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight2, "holder.btnRight");
        // GONE frees the button's space in the layout, unlike INVISIBLE.
        btnRight2.setVisibility(View.GONE);

        Button btnLeft3 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft3, "holder.btnLeft");
        btnLeft3.setText("回复");
        Button btnLeft4 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft4, "holder.btnLeft");
        btnLeft4.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#67c23a")));

        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onReplyClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        break;
      // Statuses 2, 8, 11 and 12 share one layout: the left button fires onDetailClick, the right
      // onDeleteClick, with the same tints as status 0.
      case 2:
      case 8:
      case 11:
      case 12:
        Button btnLeft5 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft5, "holder.btnLeft");
        btnLeft5.setVisibility(View.VISIBLE);
        Button btnRight5 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight5, "holder.btnRight");
        btnRight5.setVisibility(View.VISIBLE);
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#6495ED")));
        ((Button) holder._$_findCachedViewById(R.id.btnRight)).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f78989")));
        Button btnLeft51 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft51, "holder.btnLeft");
        btnLeft51.setText("详情");
        Button btnRight51 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight51, "holder.btnRight");
        btnRight51.setText("删除");
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onDetailClick(it, holder.getBindingAdapterPosition());
            }
          }
        });

        ((Button) holder._$_findCachedViewById(R.id.btnRight)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onDeleteClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        break;
      // Status 3: only the left button, with its own tint, which fires onPayClick.
      case 3:
        Button btnLeft6 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft6, "holder.btnLeft");
        btnLeft6.setVisibility(View.VISIBLE);
        Button btnRight6 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight6, "holder.btnRight");
        btnRight6.setVisibility(View.GONE);
        Button btnLeft7 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft7, "holder.btnLeft");
        btnLeft7.setText("支付");
        Button btnLeft8 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft8, "holder.btnLeft");
        btnLeft8.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ebb563")));
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onPayClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        break;
      // Any other status, such as 4 or 9: only the left button, with its own tint, firing
      // onDetailClick.
      default:
        Button btnLeft9 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft9, "holder.btnLeft");
        btnLeft9.setVisibility(View.VISIBLE);
        Button btnRight7 = (Button) holder._$_findCachedViewById(R.id.btnRight);
        Intrinsics.checkNotNullExpressionValue(btnRight7, "holder.btnRight");
        btnRight7.setVisibility(View.GONE);
        Button btnLeft10 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft10, "holder.btnLeft");
        btnLeft10.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#a2a5a9")));

        Button btnLeft11 = (Button) holder._$_findCachedViewById(R.id.btnLeft);
        Intrinsics.checkNotNullExpressionValue(btnLeft11, "holder.btnLeft");
        btnLeft11.setText("详情");
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            OnAskToBuyActionListener listener = AskToBuyAdapter.this.getListener();
            if (listener != null) {
              Intrinsics.checkNotNullExpressionValue(it, "it");
              listener.onDetailClick(it, holder.getBindingAdapterPosition());
            }
          }
        });
        break;
    }
  }

  @Nullable
  public final OnAskToBuyActionListener getListener() {
    return this.listener;
  }

  /**
   * Takes effect for rows already bound without rebinding, because clicks look the listener up
   * when they happen; null turns clicks off.
   */
  public final void setListener(@Nullable OnAskToBuyActionListener listener) {
    this.listener = listener;
  }



  /**
   * Click callbacks; each receives the clicked button and the row's binding adapter position at
   * click time.
   */
  public  interface OnAskToBuyActionListener {
    void onEditClick(View view, int position);
    void onDeleteClick(View view, int position);
    void onDetailClick(View view, int position);
    void onReplyClick(View view, int position);
    void onPayClick(View view, int position);

  }
}
