/*
 * Feeds feedback rows to a list, switching to a single placeholder row when the base adapter is in
 * empty mode. In normal mode each row is bound by the base adapter and its delete button forwards
 * the row position to the listener; in empty mode the placeholder shows a no-data icon and fixed
 * text on a transparent background. Item count, view creation and binding all check isEmptyMode,
 * so they must agree on the mode at the time of each call.
 */
package app.feedback.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvitia.R;
import com.eldevik.framework.base.BaseBean;

import org.jetbrains.annotations.NotNull;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackListAdapter extends BaseListAdapter<BaseBean> {
    /**
     * Receives delete taps; set in the constructor and read through getListener.
     */
    public FeedbackItemClickListener listener;

    public FeedbackListAdapter(@NotNull FeedbackItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Empty mode always reports exactly one row, the placeholder, whatever the base count is.
        return isEmptyMode() ? 1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(@NotNull final BaseViewHolder<BaseBean> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!isEmptyMode()) {
            super.onBindViewHolder(holder, position);
            ((TextView) holder._$_findCachedViewById(R.id.tvDelete)).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The position is read when the tap happens, not taken from the
                            // bind-time argument, so it follows rows that moved after binding.
                            FeedbackListAdapter.this.getListener().onDeleteClick(holder.getBindingAdapterPosition());
                        }
                    }
            );
        } else {
            ((LinearLayout) holder._$_findCachedViewById(R.id.layoutEmpty)).setBackgroundResource(R.color.transparent);
            ((ImageView) holder._$_findCachedViewById(R.id.ivEmpty)).setImageResource(R.mipmap.icon_no_data);
            TextView tvEmpty = (TextView) holder._$_findCachedViewById(R.id.tvEmpty);
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "holder.tvEmpty");
            tvEmpty.setText("暂无意见问题反馈记录~");
        }
    }

    @NotNull
    @Override
    public BaseViewHolder<BaseBean> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder<BaseBean> holder;
        // The layout is chosen from the mode; viewType is not used.
        if (isEmptyMode()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ty_layout, parent, false)");
            holder = new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…list_item, parent, false)");
            holder = (BaseViewHolder) new FeedbackViewHolder(view);
        }
        return holder;
    }

    @NotNull
    public final FeedbackItemClickListener getListener() {
        return listener;
    }
}
