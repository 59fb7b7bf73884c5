/*
 * Opens the goods publishing screen by its route path when the ask-to-buy tip dialog is submitted.
 */
package com.telvitia.manager.module.purchase.buy;

import com.alibaba.android.arouter.launcher.ARouter;
import app.purchase.askbuy.AskToBuyTipDialog;

public final class PublishHintCallback implements AskToBuyTipDialog.OnSubmitListener {

    @Override
    public void onSubmit() {
        ARouter.getInstance()
                .build("/manager/purchase/purchaseGoodsActivity")
                .navigation();
    }
}
