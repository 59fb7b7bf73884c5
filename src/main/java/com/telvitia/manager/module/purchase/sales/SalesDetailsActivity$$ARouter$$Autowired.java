/*
 * When ARouter injects a SalesDetailsActivity, fills its salesId from the launching intent's long
 * extra "id", keeping the field's current value when that extra is absent.
 */
package com.telvitia.manager.module.purchase.sales;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SalesDetailsActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SalesDetailsActivity substitute = (SalesDetailsActivity)target;
    substitute.salesId = substitute.getIntent().getLongExtra("id", substitute.salesId);
  }
}
