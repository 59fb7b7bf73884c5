/*
 * Copies the launching Intent's int extra "type" into BusinessActivity.type when ARouter injects
 * the activity, as its onCreate does through inject(this). With no such extra, the field keeps its
 * current value, which is 0 unless it was set earlier.
 */
package com.telvitia.manager.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        BusinessActivity businessActivity = (BusinessActivity) obj;
        businessActivity.type = businessActivity.getIntent().getIntExtra("type", businessActivity.type);
    }
}
