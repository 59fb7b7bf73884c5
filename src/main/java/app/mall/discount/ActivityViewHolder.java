/*
 * Fills one activity row with its title, its date range, and one of two looks chosen by join type:
 * a platform-wide look, or a sign-up look with a deadline and a joined marker. Child views are
 * found through getView2, which caches each lookup by id so later binds of the same row skip
 * findViewById.
 */
package app.mall.discount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.Activity;

import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public final class ActivityViewHolder extends BaseViewHolder<Activity> {

    @Override
    public void bind(Activity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView tvTitle = (TextView) this.getView2(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
        tvTitle.setText(item.getAcTitle());
        // Parsing and re-formatting with the same pattern keeps only the leading date, so
        // "2021-03-05 08:00:00" prints as "2021-03-05". If either time cannot be parsed, control
        // jumps to the catch and everything after the title keeps its earlier state for this bind.
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String strb = inputSdf.format(inputSdf.parse(item.getAcBeginTime()));
            String stre = inputSdf.format(inputSdf.parse(item.getAcEndTime()));

            TextView tvDateTime = (TextView) this.getView2(R.id.tvDateTime);
            Intrinsics.checkNotNullExpressionValue(tvDateTime, "tvDateTime");
            tvDateTime.setText("活动时间："+strb+" 至 "+stre);
            // Join type 0 hides the sign-up text and joined marker and labels the row as a
            // platform collective activity; any other value takes the sign-up branch.
            if(item.getJoinType() == 0) {
                TextView tvSignUp = (TextView) this.getView2(R.id.tvSignUp);
                Intrinsics.checkNotNullExpressionValue(tvSignUp, "tvSignUp");
                tvSignUp.setVisibility(View.INVISIBLE);
                TextView tvRight = (TextView) this.getView2(R.id.tvRight);
                Intrinsics.checkNotNullExpressionValue(tvRight, "tvRight");
                tvRight.setText("平台集体活动");
                itemView.setBackgroundResource(2131100035);
                ((ImageView) this.getView2(R.id.ivIcon)).setImageResource(2131624084);
                ImageView ivJoin = (ImageView) this.getView2(R.id.ivJoin);
                Intrinsics.checkNotNullExpressionValue(ivJoin, "ivJoin");
                ivJoin.setVisibility(View.INVISIBLE);
            } else {
                TextView tvSignUp = (TextView) this.getView2(R.id.tvSignUp);
                Intrinsics.checkNotNullExpressionValue(tvSignUp, "tvSignUp");
                tvSignUp.setVisibility(View.VISIBLE);
                // The sign-up view itself gets the deadline text, and the right-hand text is
                // cleared so no label from an earlier bind remains.
                TextView tvRight = (TextView) this.getView2(R.id.tvSignUp);
                Intrinsics.checkNotNullExpressionValue(tvRight, "tvSignUp");
                tvRight.setText("报名截至时间："+item.getAcJoinEndTime());
                ((TextView) this.getView2(R.id.tvRight)).setText("");
                itemView.setBackgroundResource(2131100128);
                ((ImageView) this.getView2(R.id.ivIcon)).setImageResource(2131624115);
                // The joined marker shows only when isAllJoin returns exactly 1; INVISIBLE keeps
                // its space in the layout.
                if(item.isAllJoin() == 1) {
                    ImageView ivJoin = (ImageView) this.getView2(R.id.ivJoin);
                    Intrinsics.checkNotNullExpressionValue(ivJoin, "ivJoin");
                    ivJoin.setVisibility(View.VISIBLE);
                } else {
                    ImageView ivJoin = (ImageView) this.getView2(R.id.ivJoin);
                    Intrinsics.checkNotNullExpressionValue(ivJoin, "ivJoin");
                    ivJoin.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HashMap viewCache;

    /**
     * Returns null without caching when there is no container view; a lookup that found nothing is
     * stored as null and is retried on the next call.
     */
    public View getView2(int viewId) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View theView = getContainerView();
            if (theView == null) return null;
            view = theView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    public ActivityViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
