/*
 * Fills a RebateDetailActivity's orderId and type from its launching Intent's "id" and "type"
 * extras, using ARouter's injection hook.
 */
package com.telvitia.manager.module.finance.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RebateDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RebateDetailActivity activity = (RebateDetailActivity)target;
        // The field's current value is the default, so a missing extra leaves it unchanged (0 on a
        // fresh activity).
        activity.orderId = activity.getIntent().getLongExtra("id", activity.orderId);
        activity.type = activity.getIntent().getIntExtra("type", activity.type);
    }
}
