/*
 * Fills an OrderRebateActivity's type and id fields from the launching intent's extras when
 * ARouter injects that activity.
 */
package com.telvitia.manager.module.finance.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderRebateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderRebateActivity substitute = (OrderRebateActivity)target;
    // The current field values serve as defaults, so a missing extra leaves type at 1 and id at 0.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
