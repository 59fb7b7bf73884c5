/*
 * Copies the long "orderId" extra from the launching Intent into PostDetailMangerActivity.orderId
 * when ARouter.inject is called on it; if the extra is absent, the field keeps its current value.
 */
package com.telvitia.manager.module.post.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDetailMangerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDetailMangerActivity substitute = (PostDetailMangerActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
  }
}
