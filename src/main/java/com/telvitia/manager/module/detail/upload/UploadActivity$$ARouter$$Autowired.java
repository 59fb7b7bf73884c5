/*
 * Copies routed intent extras into UploadActivity's @Autowired fields when ARouter.inject is
 * called on it.
 */
package com.telvitia.manager.module.detail.upload;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.bean.EcGoods;

public class UploadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UploadActivity substitute = (UploadActivity)target;
    // A missing "type" extra keeps the field's existing value, 1 (image mode); "ecGoods" is read
    // as a Parcelable and stays null if absent.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ecGoods = (EcGoods) substitute.getIntent().getParcelableExtra("ecGoods");
  }
}
