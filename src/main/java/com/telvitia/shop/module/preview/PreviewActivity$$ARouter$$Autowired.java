/*
 * Fills PreviewActivity's imageList and position fields from Intent extras of the same names, so
 * the viewer opens on the chosen image.
 */
package com.telvitia.shop.module.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    // imageList is read as a Serializable and cast to a list of strings; a missing extra sets
    // null.
    substitute.imageList = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("imageList");
    // A missing position keeps the field's current value, 0 by default.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
