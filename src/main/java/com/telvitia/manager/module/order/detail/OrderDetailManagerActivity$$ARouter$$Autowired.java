/*
 * Fills OrderDetailManagerActivity's onlyShow, isSignOrder and id from the intent extras when
 * ARouter injects the activity.
 */
package com.telvitia.manager.module.order.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailManagerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailManagerActivity substitute = (OrderDetailManagerActivity)target;
    // Each getter's default is the field's current value, so a missing extra leaves the field as
    // it was instead of resetting it to false.
    substitute.onlyShow = substitute.getIntent().getBooleanExtra("onlyShow", substitute.onlyShow);
    substitute.isSignOrder = substitute.getIntent().getBooleanExtra("isSignOrder", substitute.isSignOrder);
    // Read as a long, and like the two flags, a missing extra keeps the current id instead of
    // resetting it to 0.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
