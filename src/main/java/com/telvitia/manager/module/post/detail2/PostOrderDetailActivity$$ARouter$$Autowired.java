/*
 * Copies the launching intent's long "orderId" extra into PostOrderDetailActivity's orderId field
 * when ARouter injection runs on that activity.
 */
package com.telvitia.manager.module.post.detail2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PostOrderDetailActivity substitute = (PostOrderDetailActivity)target;
        // If the intent has no "orderId" extra, the field keeps its current value, which is 0 for
        // a freshly created activity.
        substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    }
}
