/*
 * Copies the long extra "orderId" from a ScoreGoodsActivity's intent into its orderId field when
 * ARouter injects the activity.
 */
package com.telvitia.shop.module.score.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of ScoreGoodsActivity from its intent extras. */
public class ScoreGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects the target to be a ScoreGoodsActivity; any other object throws
    // ClassCastException.
    ScoreGoodsActivity substitute = (ScoreGoodsActivity)target;
    // The current orderId is the fallback, so without the extra the field keeps its value.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
