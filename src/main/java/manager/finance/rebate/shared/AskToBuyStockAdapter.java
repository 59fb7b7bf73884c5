/*
 * Binds AskToBuyStock records to striped list rows showing goods name, inventory figures, amounts,
 * codes and a status label. Status text comes from a string array loaded once in the constructor
 * and indexed directly by each record's status. The underlined inventory cell gets an
 * OrderClickListener that opens the order rebate screen for that row's record.
 */
package manager.finance.rebate.shared;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.AskToBuyStock;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

public final class AskToBuyStockAdapter extends BaseListAdapter<AskToBuyStock> {

    public Context context;
    public final String[] statusNames;

    public AskToBuyStockAdapter(Context context) {
        super();
        this.context = context;
        // Index i holds the label for status i; a status outside the array's range throws
        // ArrayIndexOutOfBoundsException during binding.
        String[] stringArray = context.getResources().getStringArray(R.array.buyGoodsStatus);
        this.statusNames = stringArray;
    }

    @Override
    public int getLayoutId() {
        return 2131493278;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<AskToBuyStock> holder, int position) {
        super.onBindViewHolder(holder, position);

        if (position%2 == 0) {
            holder.itemView.setBackgroundResource(2131100046);
        } else {
            holder.itemView.setBackgroundResource(2131100129);
        }

        final AskToBuyStock vo = getData(position);

        TextView t1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        t1.setText(vo.getGoodsName());

        TextView t2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        // Two lines in one cell: total inventory above remaining private inventory.
        t2.setText(vo.getTotal_inventory() + "\n" + vo.getRemain_private_inventory());
        // OR-ing the flag adds the underline while keeping any paint flags already set.
        t2.setPaintFlags(t2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        TextView t3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        // The upper line is price times quantity, e.g. price 150 and quantity 4 pass 600 to the
        // formatter; the lower line is the summed transfer amount.
        t3.setText(CommonUtils.INSTANCE.formatPriceHtml(vo.getPrice() * vo.getQuantity()) + "\n" + CommonUtils.INSTANCE.formatPriceHtml(vo.getSumTransAmount()));

        TextView t4 = (TextView) holder._$_findCachedViewById(R.id.text4);
        t4.setText(vo.getGoodsJanCode() + "\n" + vo.getAsktobuy_no());

        TextView t5 = (TextView) holder._$_findCachedViewById(R.id.text5);
        t5.setText(statusNames[vo.getStatus()]);

        // A new listener on each bind captures this row's record, so a recycled row opens the
        // record it currently shows.
        holder._$_findCachedViewById(R.id.text2).setOnClickListener(new OrderClickListener(vo));
    }

}
