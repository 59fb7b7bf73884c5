/*
 * Binds HomeSecKillData rows into one layout whose inner goods RecyclerView always scrolls
 * horizontally. Each bind shows the first query-more label and the layoutCountdown block and hides
 * their alternatives, and the base class binds the rest of the row.
 */
package app.goods2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import com.telvitia.R;
import com.telvitia.common.response.HomeSecKillData;

public final class SecKillAdapter extends BaseListAdapter<HomeSecKillData> {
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
      TextView textView = (TextView)holder._$_findCachedViewById(R.id.tvQueryMore0);
      // Each of the four views is set on every bind, shown or hidden, so the result does not
      // depend on the layout's defaults or on what a reused holder held before.
      textView.setVisibility(View.VISIBLE);
      textView = (TextView)holder._$_findCachedViewById(R.id.tvQueryMore2);
      textView.setVisibility(View.GONE);
      View countdown = holder._$_findCachedViewById(R.id.layoutCountdown);
      countdown.setVisibility(View.VISIBLE);
      LinearLayout countdownLinear = (LinearLayout)holder._$_findCachedViewById(R.id.layoutCountdownLinear);
      countdownLinear.setVisibility(View.GONE);
   }

   @Override
   public BaseViewHolder<HomeSecKillData> onCreateViewHolder(ViewGroup parent, int viewType) {
      SeckillGoodsFullHolder holder = new SeckillGoodsFullHolder(this.inflateView(2131493141, parent));
      RecyclerView recyclerView = (RecyclerView)holder._$_findCachedViewById(R.id.goodsRecyclerView);
      View itemView = holder.itemView;
      Context context = itemView.getContext();
      // Every holder gets a horizontal linear layout whatever its view type.
      recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
      return holder;
   }
}
