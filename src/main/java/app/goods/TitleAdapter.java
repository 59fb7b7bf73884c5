/*
 * Binds TitleItem rows, showing the title, the subtitle and a divider line between rows.
 */
package app.goods;

import android.view.View;
import android.widget.TextView;

import com.telvitia.R;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class TitleAdapter extends BaseListAdapter<TitleItem> {
    @Override
    public int getLayoutId() {
        return 2131493179;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder<TitleItem> holder, int position) {
        super.onBindViewHolder(holder, position);
        final TitleItem item = getData(position);
        TextView tvTitle = (TextView) holder._$_findCachedViewById(R.id.tvTitle);
        tvTitle.setText(item.getTitle());

        TextView tvSubTitle = (TextView) holder._$_findCachedViewById(R.id.tvSubTitle);
        tvSubTitle.setText(item.getSubTitle());

        final View vLine = holder._$_findCachedViewById(R.id.vLine);
        // The divider is hidden only on the last row, e.g. position 2 of three items; other rows
        // set it visible again because recycled holders may still carry GONE from an earlier bind.
        if (position == getItemCount() - 1) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
