/*
 * Comment list adapter. When empty it shows one placeholder row with its own image and text;
 * otherwise it creates one MemberCommentViewHolder per comment, which does the binding.
 */
package app.goods.activity.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.EcMemberComment;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 评论列表adapter
 */
public final class MemberCommentAdapter extends BaseListAdapter<EcMemberComment> {

    @Override
    public int getItemCount() {
        // One row in empty mode, used for the placeholder.
        return isEmptyMode() ? 1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<EcMemberComment> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The placeholder is filled here, not through showEmpty. Its text says the product has no
        // reviews yet.
        if (isEmptyMode()) {
            ((ImageView) holder._$_findCachedViewById(R.id.ivEmpty)).setImageResource(2131623994);
            TextView tvEmpty = (TextView) holder._$_findCachedViewById(R.id.tvEmpty);
            Intrinsics.checkNotNullExpressionValue(tvEmpty, "holder.tvEmpty");
            tvEmpty.setText("啊哦，该商品暂无评价~");
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder<EcMemberComment> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder kind follows isEmptyMode; viewType is only passed on to createEmptyHolder.
        if (isEmptyMode()) {
            return createEmptyHolder(parent, viewType);
        } else {
            View view = inflateView(2131493150, parent);
            return new MemberCommentViewHolder(view);
        }
    }
}
