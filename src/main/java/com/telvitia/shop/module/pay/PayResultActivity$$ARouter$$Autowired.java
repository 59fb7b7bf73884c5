/*
 * Fills the PayResultActivity fields orderId and amount from extras of the same names on the
 * Intent that started it.
 */
package com.telvitia.shop.module.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivity substitute = (PayResultActivity)target;
    // A missing orderId keeps the field's current value, 0 by default; a missing amount sets null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.amount = substitute.getIntent().getStringExtra("amount");
  }
}
