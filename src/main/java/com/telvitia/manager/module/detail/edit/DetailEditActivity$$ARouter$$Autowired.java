/*
 * Copies the "jan" string extra of the launching intent into DetailEditActivity.jan when ARouter
 * injects the activity. onCreate asks ARouter to inject before it reads jan.
 */
package com.telvitia.manager.module.detail.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DetailEditActivity substitute = (DetailEditActivity)target;
    // With no extras at all, or no "jan" key, the field keeps its current value instead of
    // becoming null.
    substitute.jan = substitute.getIntent().getExtras() == null ? substitute.jan : substitute.getIntent().getExtras().getString("jan", substitute.jan);
  }
}
