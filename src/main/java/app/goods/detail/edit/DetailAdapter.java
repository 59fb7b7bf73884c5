/*
 * Binds each EcGoods item of a list into its row. The main photo is loaded at 180 by 180, and the
 * name and JAN code are shown as text. The two buttons get listeners built around that same item,
 * one for editing and one for a popup menu.
 */
package app.goods.detail.edit;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.bean.EcGoods;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class DetailAdapter extends BaseListAdapter<EcGoods> {
    @Override
    public int getLayoutId() {
        return 2131493087;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<EcGoods> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // super.onBindViewHolder runs first, so any base binding happens before these views are
        // filled. getData then returns the item at this position from the base adapter's list.
        EcGoods ecGoods = getData(position);
        Log.e("goods", ecGoods.getGoods_main_photo_url());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        Context context = holder.itemView.getContext();
        imageLoader.loadImageWithSize(context, (ImageView) holder._$_findCachedViewById(R.id.ivGoods), ecGoods.getGoods_main_photo_url(), 180, 180);
        ((TextView) holder._$_findCachedViewById(R.id.tvName)).setText(ecGoods.getEc_goods_name());
        ((TextView) holder._$_findCachedViewById(R.id.tvJan)).setText(ecGoods.getGoods_jan_code());
        ((Button) holder._$_findCachedViewById(R.id.btnLeft)).setOnClickListener(new DetailEditClickListener(ecGoods));
        ((Button) holder._$_findCachedViewById(R.id.btnRight)).setOnClickListener(new DetailMenuClickListener(holder, ecGoods));
    }
}
