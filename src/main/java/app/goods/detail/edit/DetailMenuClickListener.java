/*
 * On click, shows a popup menu anchored to the tapped view. When an item is chosen, it opens the
 * upload route through ARouter with an int "type" and the held EcGoods as the parcelable
 * "ecGoods". The holder only supplies the Context for the menu, and the goods object is fixed when
 * the listener is built.
 */
package app.goods.detail.edit;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;


import com.telvitia.R;
import com.telvitia.common.bean.EcGoods;

import app.picker.BaseViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DetailMenuClickListener implements View.OnClickListener {
    public final BaseViewHolder<EcGoods> holder;
    public final EcGoods goods;

    public DetailMenuClickListener(BaseViewHolder<EcGoods> holder, EcGoods goods) {
        super();
        this.holder = holder;
        this.goods = goods;
    }

    @Override
    public final void onClick(final View v) {
        Context context = this.holder.itemView.getContext();
        PopupMenu menu = new PopupMenu(context, v);
        menu.getMenuInflater().inflate(2131558402, menu.getMenu());
        menu.show();
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // Stays 3 for any item other than the two matched ids. For example, choosing
                // action_upload yields type 2 and action_image yields type 1.
                int type = 3;
                Intrinsics.checkNotNullExpressionValue(it, "menu");
                switch (it.getItemId()) {
                    case R.id.action_image:
                        type = 1;
                        break;
                    case R.id.action_upload:
                        type = 2;
                }

                ARouter.getInstance().build("/manager/detail/upload/uploadActivity").withInt("type", type).withParcelable("ecGoods", DetailMenuClickListener.this.goods).navigation();
                // Returning true marks the menu click as handled.
                return true;
            }
        });
    }
}
