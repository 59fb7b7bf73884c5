/*
 * Binds one HomeSecKillData activity to a preview card that shows at most two of its goods. bind
 * sets the title first. It then compares the parsed begin time with the clock to choose the time
 * icon and the flag for a new GoodsCardAdapter, and sets the more button to open the goods screen
 * for the whole activity. Views come through _$_findCachedViewById, backed by viewCache. On any
 * exception the title already set stays, while the time icon, goods list and button handler are
 * cleared.
 */
package app.goods2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.BaseViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.response.HomeSecKillData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeckillGoodsPreviewHolder extends BaseViewHolder<HomeSecKillData> {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * An id-to-View cache, created on first lookup, that also holds nulls for ids not found.
     */
    private HashMap viewCache;

    public SeckillGoodsPreviewHolder(@NotNull View view) {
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
        // A stored null looks the same as a miss, so the lookup repeats.
        if (view == null) {
            View containerView = super.getContainerView();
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
            TextView tvTitle = (TextView) _$_findCachedViewById(R.id.tvTitle);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            // The title is written before parsing, so it survives a parse failure.
            tvTitle.setText(t.getSdActivity().getAcTitle());
            Date date = this.dateFormat.parse(t.getSdActivity().getAcBeginTime());
            // A null date maps to 0, which sends the card to the begun branch.
            long endTime = date != null ? date.getTime() : 0L;
            long currentTime = System.currentTimeMillis();
            // Logs the gap in ms; a positive value means the activity starts later, so 30000 is 30
            // seconds ahead.
            Log.e("time", "current=" + currentTime + " endTime=" + endTime + "  " + (endTime - currentTime));
            GoodsCardAdapter goodsAdapter = new GoodsCardAdapter();
            // the activity has not begun yet
            if (endTime > currentTime) {
                ((ImageView) _$_findCachedViewById(R.id.ivTime)).setImageResource(2131624033);
                // Example: a begin time 1,000 ms ahead of currentTime gives false; an equal or
                // earlier one gives true.
                goodsAdapter.onSelectionChanged(false);
            } else {
                ((ImageView) _$_findCachedViewById(R.id.ivTime)).setImageResource(2131624032);
                goodsAdapter.onSelectionChanged(true);
            }

            // show at most the first two goods
            ArrayList mList = new ArrayList();
            // Example: 5 goods copy indexes 0 and 1, 1 good copies only index 0, and an empty list
            // copies none. A null goods list throws and goes to the catch.
            int index = 0;
            for (; index < 2 && index < t.getActivityGoods().size(); ++index) {
                mList.add(t.getActivityGoods().get(index));
            }

            goodsAdapter.setDataList(mList);
            RecyclerView goodsRV = (RecyclerView) _$_findCachedViewById(R.id.goodsRecyclerView);
            Intrinsics.checkNotNullExpressionValue(goodsRV, "goodsRecyclerView");
            goodsRV.setAdapter(goodsAdapter);

            TextView tvQueryMore = (TextView) _$_findCachedViewById(R.id.tvQueryMore);
            tvQueryMore.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    TextView tvQueryMore = (TextView) SeckillGoodsPreviewHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                    Intrinsics.checkNotNullExpressionValue(tvQueryMore, "tvQueryMore");
                    // While disabled, the button ignores taps, so a second tap within the next 400
                    // ms does nothing.
                    tvQueryMore.setEnabled(false);
                    // The title and id are read from t at tap time, and goodsType is fixed at 8.
                    ARouter.getInstance().build("/goods/goodsActivity")
                            .withString("title", t.getSdActivity().getAcTitle())
                            .withInt("goodsType", 8)
                            .withLong("actId", t.getSdActivity().getId())
                            .navigation();
                    TextView tvQueryMore2 = (TextView) SeckillGoodsPreviewHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                    if (tvQueryMore2 != null) {
                        tvQueryMore2.postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                TextView tvQueryMore = (TextView) SeckillGoodsPreviewHolder.this._$_findCachedViewById(R.id.tvQueryMore);
                                Intrinsics.checkNotNullExpressionValue(tvQueryMore, "tvQueryMore");
                                tvQueryMore.setEnabled(true);
                            }
                        }), 400L);
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            ((ImageView) _$_findCachedViewById(R.id.ivTime)).setImageDrawable(null);
            ((RecyclerView) _$_findCachedViewById(R.id.goodsRecyclerView)).setAdapter(null);
            _$_findCachedViewById(R.id.tvQueryMore).setOnClickListener(null);
        }
    }
}
