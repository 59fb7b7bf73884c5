/*
 * Adapter that shows a list of Activity records, creating an ActivityViewHolder for each row and
 * leaving the binding to the base adapter.
 */
package app.mall.discount;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.telvitia.common.response.Activity;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAdapter extends BaseListAdapter<Activity> {

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder<Activity> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }
    @Override
    public BaseViewHolder<Activity> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row inflates the same layout whatever viewType is, so each id the holder binds
        // must exist in that layout.
        return new ActivityViewHolder(inflateView(2131493106, parent));
    }

}
