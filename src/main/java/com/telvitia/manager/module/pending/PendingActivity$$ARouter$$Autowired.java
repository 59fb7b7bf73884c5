/*
 * Fills PendingActivity's orderNo and orderId from the intent extras when ARouter injects the
 * activity.
 */
package com.telvitia.manager.module.pending;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PendingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PendingActivity substitute = (PendingActivity)target;
    // orderNo has no default, so a missing extra makes it null, while orderId below keeps its
    // current value when its extra is absent.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
