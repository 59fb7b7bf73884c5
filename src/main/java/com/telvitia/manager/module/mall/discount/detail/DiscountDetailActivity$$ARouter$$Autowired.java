/*
 * Fills DiscountDetailActivity.discount from the "discount" parcelable extra when ARouter injects
 * the activity.
 */
package com.telvitia.manager.module.mall.discount.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DiscountDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DiscountDetailActivity substitute = (DiscountDetailActivity)target;
    // Unlike the injectors that pass the field as a default, this one has none, so a missing extra
    // leaves discount null.
    substitute.discount = substitute.getIntent().getParcelableExtra("discount");
  }
}
