/*
 * Reads the launching intent's "current" int extra into OrderListActivity.current when ARouter
 * injects that activity.
 */
package com.telvitia.shop.module.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    // A missing extra keeps the field's prior value, which is 0 at first, so the list then opens
    // on page 0.
    substitute.current = substitute.getIntent().getIntExtra("current", substitute.current);
  }
}
