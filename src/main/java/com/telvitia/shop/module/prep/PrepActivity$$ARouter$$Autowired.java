/*
 * Fills PrepActivity's cabinetNo field from the cabinetNo string extra on its launching Intent.
 */
package com.telvitia.shop.module.prep;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PrepActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrepActivity substitute = (PrepActivity)target;
    // A missing extra sets null, and PrepActivity treats null as having no fixed cabinet.
    substitute.cabinetNo = substitute.getIntent().getStringExtra("cabinetNo");
  }
}
