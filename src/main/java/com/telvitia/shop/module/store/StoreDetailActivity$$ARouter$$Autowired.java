/*
 * Copies the route's "rotationImage" parcelable extra into a StoreDetailActivity when ARouter
 * injects it.
 */
package com.telvitia.shop.module.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StoreDetailActivity substitute = (StoreDetailActivity)target;
    // An absent extra sets null; a parcel of another class fails with a ClassCastException when it
    // is assigned to the field.
    substitute.rotationImage = substitute.getIntent().getParcelableExtra("rotationImage");
  }
}
