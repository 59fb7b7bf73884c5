/*
 * Fills SoldActivity's orderNo from the "orderNo" string extra of the activity's launching intent
 * when ARouter injects the target; orderNo becomes null if that extra is absent.
 */
package com.telvitia.manager.module.sold;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SoldActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SoldActivity substitute = (SoldActivity)target;
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
