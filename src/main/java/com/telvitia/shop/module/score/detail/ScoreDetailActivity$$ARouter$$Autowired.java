/*
 * Copies the long extra "id" from a ScoreDetailActivity's intent into its id field when the
 * activity asks ARouter to inject it.
 */
package com.telvitia.shop.module.score.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills the @Autowired fields of ScoreDetailActivity from its intent extras. */
public class ScoreDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects the target to be a ScoreDetailActivity; any other object throws
    // ClassCastException.
    ScoreDetailActivity substitute = (ScoreDetailActivity)target;
    // The field's current value is passed as the default, so a missing extra leaves id unchanged.
    substitute.id = substitute.getIntent().getLongExtra("id", substitute.id);
  }
}
