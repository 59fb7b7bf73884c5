/*
 * Copies the route's "supplie" int extra into a DirectActivity when ARouter injects it.
 * DirectActivity.onCreate triggers this before it reads the field.
 */
package com.telvitia.shop.module.direct;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DirectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DirectActivity substitute = (DirectActivity)target;
    // If the extra is absent the field keeps its value, 0 by default, and onCreate then passes 0
    // to the presenter.
    substitute.supplie = substitute.getIntent().getIntExtra("supplie", substitute.supplie);
  }
}
