/*
 * On click, navigates through ARouter to the detail edit route, passing the JAN code of the goods
 * captured at construction as the string extra "jan".
 */
package app.goods.detail.edit;

import android.view.View;

import com.telvitia.common.bean.EcGoods;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Metadata;

@Metadata
public final class DetailEditClickListener implements View.OnClickListener {
    public final EcGoods goods;

    public DetailEditClickListener(EcGoods goods) {
        super();
        this.goods = goods;
    }

    @Override
    public final void onClick(View v) {
        ARouter.getInstance().build("/manager/detail/detailEditActivity").withString("jan", this.goods.getGoods_jan_code()).navigation();
    }
}
