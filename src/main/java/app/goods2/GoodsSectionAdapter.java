/*
 * Supplies HomeSecKillData rows whose holders each contain an inner goods RecyclerView laid out
 * either as a horizontal strip or as a two-column grid. getItemViewType picks the type for each
 * position and onCreateViewHolder builds the matching layout manager, so a holder's inner layout
 * is fixed when it is created and it is reused only for rows of the same type.
 */
package app.goods2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import com.telvitia.R;
import com.telvitia.common.response.HomeSecKillData;

public final class GoodsSectionAdapter extends BaseListAdapter<HomeSecKillData> {
   @Override
   public int getItemViewType(int position) {
      byte type;
      // type 2 in empty mode and for the listed positions of short lists, otherwise type 1
      if (this.isEmptyMode()) {
         type = 2;
      } else if (this.getItemCount() <= 2 || this.getItemCount() == 3 && position == 0 || this.getItemCount() == 4 && (position == 0 || position == 3) || this.getItemCount() == 5 && position == 0) {
         type = 2;
      } else {
         type = 1;
      }

      return type;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder<HomeSecKillData> holder, int position) {
      super.onBindViewHolder(holder, position);
   }

   @Override
   public BaseViewHolder<HomeSecKillData> onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = this.inflateView(2131493142, parent);
      v.setEnabled(false);
      SeckillGoodsPreviewHolder holder = new SeckillGoodsPreviewHolder(v);
      RecyclerView recyclerView = (RecyclerView)holder._$_findCachedViewById(R.id.goodsRecyclerView);
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      // Type 1 gets a horizontal linear layout; every other type, including type 2, gets a
      // two-column grid.
      if (viewType == 1) {
         recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
      } else {
         recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
      }
      recyclerView = (RecyclerView)holder._$_findCachedViewById(R.id.goodsRecyclerView);
      // Turning nested scrolling off keeps the inner list from taking part in nested scrolling
      // with the enclosing scrolling parent.
      recyclerView.setNestedScrollingEnabled(false);
      return holder;
   }
}
