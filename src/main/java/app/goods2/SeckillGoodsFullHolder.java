/*
 * Binds one HomeSecKillData activity to a card. It compares the activity's begin time with the
 * clock to pick the time icon and the flag passed to a new GoodsCardAltAdapter, and lists every
 * activity good through that adapter. It also wires the more button to open the goods screen for
 * that activity. Views are fetched through _$_findCachedViewById, which fills viewCache on first
 * lookup. Any exception during binding is printed, and the card's title, goods list and button
 * handler are cleared.
 */
package app.goods2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.BaseViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.response.HomeSecKillData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeckillGoodsFullHolder extends BaseViewHolder<HomeSecKillData> {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Maps a view id to the View found for it; it is created on first lookup and kept for the
     * holder's lifetime.
     */
    private HashMap viewCache;

    public SeckillGoodsFullHolder(@NotNull View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Nullable
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A cached null counts as a miss, so an id not found in the layout is searched again on
        // every call.
        if (view == null) {
            View containerView = super.getContainerView();
            // With no container view nothing is cached, so a later call can still find the view
            // once one exists.
            if (containerView == null) {
                view = null;
            } else {
                view = containerView.findViewById(id);

                this.viewCache.put(id, view);
            }
        }

        return view;
    }

    @Override
    public void bind(@NotNull HomeSecKillData t) {
        Intrinsics.checkNotNullParameter(t, "t");
        try {
            // The begin time must match "yyyy-MM-dd HH:mm:ss" in the device time zone. A
            // ParseException or a null activity goes to the catch below, which clears the card's
            // title, goods and click target.
            Date date = this.dateFormat.parse(t.getSdActivity().getAcBeginTime());
            // A null date becomes 0, which is never after the current time, so the card is shown
            // as begun.
            long endTime = date != null ? date.getTime() : 0L;
            long currentTime = System.currentTimeMillis();

            // A fresh adapter is made on every bind, so no goods from the card's previous activity
            // carry over.
            GoodsCardAltAdapter goodsAdapter = new GoodsCardAltAdapter();
            // the activity has not begun yet
            if (endTime > currentTime) {
                ((ImageView)_$_findCachedViewById(R.id.ivTime)).setImageResource(2131624033);
                // Example: a begin time 5,000 ms after the clock gives endTime > currentTime, so
                // false is passed; at or past the begin time, true is passed.
                goodsAdapter.onSelectionChanged(false);
            } else {
                ((ImageView) _$_findCachedViewById(R.id.ivTime)).setImageResource(2131624032);
                goodsAdapter.onSelectionChanged(true);
            }

            TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            tvTitle.setText(t.getSdActivity().getAcTitle());
            goodsAdapter.setDataList(t.getActivityGoods());
            RecyclerView goodsRV = (RecyclerView) _$_findCachedViewById(R.id.goodsRecyclerView);
            Intrinsics.checkNotNullExpressionValue(goodsRV, "goodsRecyclerView");
            goodsRV.setAdapter(goodsAdapter);

            LinearLayout tvQueryMore = (LinearLayout) _$_findCachedViewById(R.id.tvQueryMore);
            tvQueryMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    LinearLayout tvQueryMore = (LinearLayout) SeckillGoodsFullHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                    Intrinsics.checkNotNullExpressionValue(tvQueryMore, "tvQueryMore");
                    // Disabling the button drops further taps until the delayed task re-enables it
                    // 400 ms later, so a quick double tap starts only one navigation.
                    tvQueryMore.setEnabled(false);
                    // The route gets the activity's title and id, read from t when tapped, plus a
                    // fixed goodsType of 8.
                    ARouter.getInstance().build("/goods/goodsActivity")
                            .withString("title", t.getSdActivity().getAcTitle())
                            .withInt("goodsType", 8)
                            .withLong("actId", t.getSdActivity().getId())
                            .navigation();
                    LinearLayout tvQueryMore2 = (LinearLayout) SeckillGoodsFullHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                    // The re-enable runs on the main thread through the view's message queue, and
                    // it looks the view up again through the cache.
                    tvQueryMore2.postDelayed((Runnable) (new Runnable() {
                        @Override
                        public final void run() {
                            LinearLayout tvQueryMore = (LinearLayout) SeckillGoodsFullHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                            Intrinsics.checkNotNullExpressionValue(tvQueryMore, "tvQueryMore");
                            tvQueryMore.setEnabled(true);
                        }
                    }), 400L);

                }
            });

        } catch (Exception e) {
            // An exception is printed, and the title, goods and click target bound before it are
            // cleared.
            e.printStackTrace();
            ((TextView) _$_findCachedViewById(R.id.tvTitle)).setText("");
            ((RecyclerView) _$_findCachedViewById(R.id.goodsRecyclerView)).setAdapter(null);
            _$_findCachedViewById(R.id.tvQueryMore).setOnClickListener(null);
        }
    }
}
