/*
 * Shows each LabelList's name in a list row. onCreateViewHolder inflates the row layout into a
 * plain BaseViewHolder. onBindViewHolder runs the base bind first, then writes getName() of the
 * item at that position into the row's labelText view.
 */
package app.goods2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import com.telvitia.R;
import com.telvitia.common.bean.LabelList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LabelAdapter extends BaseListAdapter<LabelList> {
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder<LabelList> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        super.onBindViewHolder(holder, position);
        TextView labelText = (TextView) holder._$_findCachedViewById(R.id.labelText);
        Intrinsics.checkNotNullExpressionValue(labelText, "holder.labelText");
        labelText.setText(this.getData(position).getName());
    }

    @NotNull
    @Override
    public BaseViewHolder<LabelList> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493267, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…m_adapter, parent, false)");
        return new BaseViewHolder<>(view);
    }
}
