/*
 * Binds each Goods item into a card showing its sale price, a struck-through market price and its
 * main photo, and makes the card open the goods detail screen for that item's id. Missing prices
 * count as zero, and the market price is blanked when the sale price is above it.
 */
package app.goods2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.ImageLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.Goods;

public final class GoodsCardAdapter extends BaseListAdapter<Goods> {
   @Override
   public int getLayoutId() {
      return 2131493156;
   }

   public final void onSelectionChanged(boolean isAllSelect) {
   }

   @Override
   public void onBindViewHolder(BaseViewHolder<Goods> holder, int position) {
      super.onBindViewHolder(holder, position);
      Goods data = this.getData(position);
      Double salePrice = data.getAgSalePrice();
      // Null prices become 0.0 so the comparison below always has numbers; e.g. a missing market
      // price with sale price 5.0 gives 5.0 > 0.0, which hides the market price.
      double ysj = salePrice != null ? salePrice : 0.0D;
      Double marketPrice = data.getMarketPrice();
      double scj = marketPrice != null ? marketPrice : 0.0D;
      TextView textView = (TextView)holder._$_findCachedViewById(R.id.tvPrice);
      CommonUtils commonUtils = CommonUtils.instance;
      Double shownPrice = data.getAgSalePrice();
      textView.setText(commonUtils.formatPriceHtml(shownPrice != null ? shownPrice : 0.0D));
      // The market price is cleared whenever the sale price is higher, e.g. sale 12.0 against
      // market 10.0; an equal or higher market price such as 15.0 is shown. Both branches set the
      // text, so a reused holder never keeps the previous item's value.
      if (ysj > scj) {
         textView = (TextView)holder._$_findCachedViewById(R.id.tvMarketPrice);
         textView.setText("");
      } else {
         textView = (TextView)holder._$_findCachedViewById(R.id.tvMarketPrice);
         textView.setText(commonUtils.formatPriceHtml(scj));
      }

      // strike through the market price
      textView = (TextView)holder._$_findCachedViewById(R.id.tvMarketPrice);
      TextView flagsSource = (TextView)holder._$_findCachedViewById(R.id.tvMarketPrice);
      // OR-ing keeps the view's other paint flags, and repeating it on later binds of a reused
      // holder leaves the flag set just once.
      textView.setPaintFlags(flagsSource.getPaintFlags() | 16);
      ImageLoader imageLoader = ImageLoader.INSTANCE;
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      Context it = context.getApplicationContext();
      ImageView ivGoods = (ImageView)holder._$_findCachedViewById(R.id.ivGoods);
      ImageLoader.loadImage$default(imageLoader, it, ivGoods, data.getGoods_main_photo_url(), false, 8, null);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Disabling the item before navigating makes it ignore taps until the delayed task
            // re-enables it, so a quick double tap does not open the detail screen twice.
            view.setEnabled(false);
            ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", data.getGoods_id()).navigation();
            // re-enable the item 500 ms after navigating
            view.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  View clickedView = view;
                  clickedView.setEnabled(true);
               }
            }, 500L);
         }
      });
   }
}
