/*
 * Copies the "id" and "edit" intent extras into BuyDetailActivity's buyId and edit fields. When an
 * extra is absent, the field's current value is kept as the default. It runs when
 * BuyDetailActivity calls ARouter's inject in onCreate, so both fields are set before initView
 * reads edit.
 */
package com.telvitia.manager.module.purchase.buy.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuyDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BuyDetailActivity substitute = (BuyDetailActivity) target;
        substitute.buyId = substitute.getIntent().getLongExtra("id", substitute.buyId);
        substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
    }
}
