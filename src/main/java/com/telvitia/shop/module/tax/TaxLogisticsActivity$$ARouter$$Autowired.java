/*
 * Copies the route's logistics list and order into a TaxLogisticsActivity when ARouter injects it.
 */
package com.telvitia.shop.module.tax;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills TaxLogisticsActivity's route extras (the order and its parcels), in the form ARouter
 * generates.
 */
public class TaxLogisticsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaxLogisticsActivity substitute = (TaxLogisticsActivity)target;
    // The list travels as a Serializable and is cast unchecked to ArrayList<LogisticsData>. An
    // absent extra gives null, and a wrong element type fails only when an element is read.
    substitute.logisticsList = (java.util.ArrayList<com.telvitia.common.response.LogisticsData>)substitute.getIntent().getSerializableExtra("logisticsList");
    // The order travels as a Parcelable; an absent extra gives null.
    substitute.order = substitute.getIntent().getParcelableExtra("order");
  }
}
