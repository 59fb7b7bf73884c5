/*
 * Copies five route extras into a TaxActivity when ARouter injects it: the logistics data, two
 * boolean flags, the order status and a logistics string.
 */
package com.telvitia.shop.module.tax;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills TaxActivity's route extras, in the form ARouter generates. Missing primitive extras keep
 * the field's current value.
 */
public class TaxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched from ARouter each time inject runs.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaxActivity substitute = (TaxActivity)target;
    // Object extras, this parcel and the string below, become null when absent; only the
    // primitives keep their current value.
    substitute.logisticsData = substitute.getIntent().getParcelableExtra("logisticsData");
    substitute.isPost = substitute.getIntent().getBooleanExtra("isPost", substitute.isPost);
    substitute.orderStatus = substitute.getIntent().getIntExtra("orderStatus", substitute.orderStatus);
    substitute.flag = substitute.getIntent().getBooleanExtra("flag", substitute.flag);
    substitute.logistics = substitute.getIntent().getStringExtra("logistics");
  }
}
