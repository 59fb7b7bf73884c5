/*
 * Copies the "id" long extra from the launching intent into PromotionActivity.id when ARouter
 * injects it, keeping the field's current value when the intent lacks that extra.
 */
package com.telvitia.manager.module.purchase.order.promotion;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PromotionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes target is a PromotionActivity; any other object throws
        // ClassCastException.
        PromotionActivity substitute = (PromotionActivity)target;
        substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    }
}
