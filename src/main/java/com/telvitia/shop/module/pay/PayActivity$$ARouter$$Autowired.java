/*
 * Fills PayActivity's supplie, orderId, amount, orderNo, type and ecMemberId from the launching
 * intent when ARouter injects that activity.
 */
package com.telvitia.shop.module.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.supplie = substitute.getIntent().getIntExtra("supplie", substitute.supplie);
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    // String extras take no default argument, so amount and orderNo become null when absent, while
    // the numeric fields keep their prior values, 0 at first.
    substitute.amount = substitute.getIntent().getStringExtra("amount");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ecMemberId = substitute.getIntent().getLongExtra("ecMemberId", substitute.ecMemberId);
  }
}
