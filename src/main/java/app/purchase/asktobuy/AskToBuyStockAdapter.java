/*
 * Binds each ask-to-buy stock row of a list: row number, codes, photo, quantities, prices, status
 * and sharing labels, on alternating row colours. Status names come from a string array loaded
 * once in the constructor and indexed by the item's status. Taps on the sharing cell, the status
 * cell and two buttons go to the optional OnAskToBuyClickListener, which is read at click time, so
 * setting or clearing it later also affects rows already bound.
 */
package app.purchase.asktobuy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.AskToBuyStock;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;

public final class AskToBuyStockAdapter extends BaseListAdapter<AskToBuyStock> {
    /**
     * Indexed directly by the item's status, so every status the server returns must be a valid
     * index into R.array.buyGoodsStatus.
     */
    public final String[] statusNames;
    /**
     * May be null; taps are then ignored.
     */
    public OnAskToBuyClickListener listener;
    public Context context;

    public AskToBuyStockAdapter(Context context) {
        this.context = context;

        String[] statusNames = context.getResources().getStringArray(R.array.buyGoodsStatus);
        this.statusNames = statusNames;
    }

    public final OnAskToBuyClickListener getListener() {
        return this.listener;
    }

    public final void setListener(OnAskToBuyClickListener onAskToBuyClickListener) {
        this.listener = onAskToBuyClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_buy_goods;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AskToBuyStock> holder, int position) {
        String typeStr;
        // Base binding runs first; every field below is set on each bind, because holders are
        // recycled and would otherwise keep another row's values.
        super.onBindViewHolder(holder, position);
        AskToBuyStock t = getData(position);
        // Even positions get the tinted background and odd ones white, e.g. positions 0 and 2 are
        // tinted and 1 is white.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.colorPrimary_20);
        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);
        }
        TextView textView = (TextView) holder._$_findCachedViewById(R.id.text1);
        // Shows a one-based row number: position 0 displays "1.".
        textView.setText((position + 1) + ".");
        TextView textView2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        textView2.setText(t.getAsktobuy_no());

        ImageLoader imageLoader = ImageLoader.INSTANCE;
        View view = holder.itemView;
        // Kotlin default-argument call: mask 8 makes the callee use its own default for the flag, false is only a placeholder
        ImageLoader.loadImage$default(imageLoader, view.getContext(), (ImageView) holder._$_findCachedViewById(R.id.text3), t.getGoodsMainPhotoUrl(), false, 8, null);
        TextView textView3 = (TextView) holder._$_findCachedViewById(R.id.text4);
        textView3.setText(t.getGoodsName());
        TextView textView4 = (TextView) holder._$_findCachedViewById(R.id.text5);
        textView4.setText(t.getGoodsJanCode());
        TextView textView5 = (TextView) holder._$_findCachedViewById(R.id.text6);
        // Appending "" turns the number into text; passing an int straight to setText would be
        // read as a string resource id.
        textView5.setText(t.getQuantity() + "");
        TextView textView6 = (TextView) holder._$_findCachedViewById(R.id.text7);
        textView6.setText(t.getRemain_shared_inventory() + "");
        TextView textView7 = (TextView) holder._$_findCachedViewById(R.id.text8);
        CommonUtils commonUtils = CommonUtils.instance;
        textView7.setText(commonUtils.formatYen(t.getPrice()));
        TextView textView8 = (TextView) holder._$_findCachedViewById(R.id.text9);
        // The tax cell is derived by CommonUtils from the RMB cost price, the price and the retail
        // price, then rounded half-up for display.
        textView8.setText(commonUtils.formatHalfUp(commonUtils.calculateTax(t.getRmbCostPrice(), t.getPrice(), t.getRetailPrice())));
        TextView textView9 = (TextView) holder._$_findCachedViewById(R.id.text10);
        // Status 2, for example, shows the array's third entry.
        textView9.setText(this.statusNames[t.getStatus()]);
        int is_shared = t.is_shared();
        // Sharing modes 0, 1 and 2 each have a fixed label; any other value leaves the cell empty.
        switch (is_shared) {
            case 0:
                typeStr = "私有";
                break;
            case 1:
                typeStr = "共享";
                break;
            case 2:
                typeStr = "团队共享";
                break;
            default:
                typeStr = "";
                break;
        }
        TextView textView10 = (TextView) holder._$_findCachedViewById(R.id.text11);
        textView10.setText(typeStr);
        // text11 both shows the sharing label and is the tap target for onShareClick.
        TextView textView11 = (TextView) holder._$_findCachedViewById(R.id.text11);
        textView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnAskToBuyClickListener listener2 = AskToBuyStockAdapter.this.getListener();
                if (listener2 != null) {
                    // The position is read when tapped, not captured at bind time, so it follows
                    // the row if items move before the tap.
                    listener2.onShareClick(it, holder.getBindingAdapterPosition());
                }
            }
        });
        int status = t.getStatus();
        String str = "否";
        // Only status 6 shows the affirmative label in text12; every other status shows the
        // negative one.
        if (status == 6) {
            TextView textView12 = (TextView) holder._$_findCachedViewById(R.id.text12);
            textView12.setText("是");
        } else {
            TextView textView13 = (TextView) holder._$_findCachedViewById(R.id.text12);
            textView13.setText(str);
        }
        TextView textView14 = (TextView) holder._$_findCachedViewById(R.id.text12);
        // text12 is also the tap target for onSwitchClick.
        textView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnAskToBuyClickListener listener2 = AskToBuyStockAdapter.this.getListener();
                if (listener2 != null) {
                    listener2.onSwitchClick(it, holder.getBindingAdapterPosition());
                }
            }
        });
        // btnBuy and btnQue forward taps to onBuyClick and onQueClick in the same way.
        TextView textView15 = (TextView) holder._$_findCachedViewById(R.id.btnBuy);
        textView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnAskToBuyClickListener listener2 = AskToBuyStockAdapter.this.getListener();
                if (listener2 != null) {
                    listener2.onBuyClick(it, holder.getBindingAdapterPosition());
                }
            }
        });
        TextView textView16 = (TextView) holder._$_findCachedViewById(R.id.btnQue);
        textView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OnAskToBuyClickListener listener2 = AskToBuyStockAdapter.this.getListener();
                if (listener2 != null) {
                    listener2.onQueClick(it, holder.getBindingAdapterPosition());
                }
            }
        });
    }

    /**
     * Receives taps from a row, with the tapped view and the row's adapter position at tap time.
     */
    public interface OnAskToBuyClickListener {
        void onBuyClick(View view, int position);

        void onQueClick(View view, int position);

        void onSwitchClick(View view, int position);

        void onShareClick(View view, int position);
    }
}
