/*
 * Copies the "id" long extra from the launching intent into ShareEditActivity.id when ARouter
 * injects it, keeping the field's current value when the intent lacks that extra.
 */
package com.telvitia.manager.module.purchase.order.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareEditActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast assumes target is a ShareEditActivity; any other object throws
        // ClassCastException.
        ShareEditActivity substitute = (ShareEditActivity)target;
        substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
    }
}
