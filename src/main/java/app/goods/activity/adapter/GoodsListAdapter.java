/*
 * Goods list adapter that shows a single placeholder row when empty and one GoodsItemHolder per
 * item otherwise. Empty mode is checked in both getItemCount and onCreateViewHolder, so the row
 * count and the holder kind agree.
 */
package app.goods.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvitia.common.bean.Goods;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsListAdapter extends BaseListAdapter<Goods> {

    @Override
    public void showEmpty(BaseListAdapter<Goods>.EmptyHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The placeholder text says no goods were found and suggests trying another word. The
        // number is a resource id.
        holder.bindEmpty(new EmptyInfo("抱歉，没有找到商品额~\n您可以换个词试试", 2131624154, null));
    }

    @Override
    public int getItemCount() {
        // Empty mode reports exactly one row, so the placeholder gets a holder.
        return isEmptyMode() ? 1 : super.getItemCount();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Goods> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder<Goods> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The holder kind is chosen by isEmptyMode; viewType is only passed on to
        // createEmptyHolder.
        if (isEmptyMode()) {
            return createEmptyHolder(parent, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493152, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…ds_layout, parent, false)");
            return new GoodsItemHolder(view);
        }
    }
}
