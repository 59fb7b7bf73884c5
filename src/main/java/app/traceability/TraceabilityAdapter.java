/*
 * Binds traceability rows in a list: each row is one SdGoodTraceabilityInfoList shown in a
 * TraceabilityViewHolder, and binding toggles two sections of the row depending on which URLs the
 * item carries.
 */
package app.traceability;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvitia.R;
import com.telvitia.common.response.SdGoodTraceabilityInfoList;

import app.goods2.TraceabilityViewHolder;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class TraceabilityAdapter extends BaseListAdapter<SdGoodTraceabilityInfoList> {

    @Override
    public void onBindViewHolder(BaseViewHolder<SdGoodTraceabilityInfoList> holder, int position) {
        super.onBindViewHolder(holder, position);
        SdGoodTraceabilityInfoList traceabilityInfo = getData(position);
        // The sy section is hidden only when all four cabinet and stock video or image URLs are
        // empty strings; for example, if three are "" and the stock image URL is null, the section
        // stays visible.
        if ((isEmptyText(traceabilityInfo.getCabinetVideoUrl())) && isEmptyText(traceabilityInfo.getCabinetImageUrl())
                &&isEmptyText(traceabilityInfo.getStockVideoUrl())&&isEmptyText(traceabilityInfo.getStockImageUrl())){
            RecyclerView syItemRecyclerView=(RecyclerView) holder._$_findCachedViewById(R.id.syItemRecyclerView);
            syItemRecyclerView.setVisibility(View.GONE);
            TextView syItemRecyclerViewTitle=(TextView) holder._$_findCachedViewById(R.id.syItemRecyclerView_Title);
            syItemRecyclerViewTitle.setVisibility(View.GONE);
        }else {
            RecyclerView syItemRecyclerView = (RecyclerView) holder._$_findCachedViewById(R.id.syItemRecyclerView);
            syItemRecyclerView.setVisibility(View.VISIBLE);
            TextView syItemRecyclerViewTitle = (TextView) holder._$_findCachedViewById(R.id.syItemRecyclerView_Title);
            syItemRecyclerViewTitle.setVisibility(View.VISIBLE);
        }
        // The bg section depends on the customs clearance image URL alone and is hidden only when
        // that URL is an empty string.
        if (isEmptyText(traceabilityInfo.getCustomsClearanceImageUrl())){
            RecyclerView bgItemRecyclerView=(RecyclerView) holder._$_findCachedViewById(R.id.bgItemRecyclerView);
            bgItemRecyclerView.setVisibility(View.GONE);
            TextView bgItemRecyclerViewTitle=(TextView) holder._$_findCachedViewById(R.id.bgItemRecyclerView_Title);
            bgItemRecyclerViewTitle.setVisibility(View.GONE);
        }else {
            RecyclerView bgItemRecyclerView=(RecyclerView) holder._$_findCachedViewById(R.id.bgItemRecyclerView);
            bgItemRecyclerView.setVisibility(View.VISIBLE);
            TextView bgItemRecyclerViewTitle=(TextView) holder._$_findCachedViewById(R.id.bgItemRecyclerView_Title);
            bgItemRecyclerViewTitle.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public BaseViewHolder<SdGoodTraceabilityInfoList> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout regardless of viewType.
        return new TraceabilityViewHolder(inflateView(R.layout.item_goods_traceability_type, parent));
    }

    // true only for a non-null text of length 0; null counts as not empty here
    private static boolean isEmptyText(CharSequence text) {
        return text != null && text.length() == 0;
    }
}
