/*
 * Copies the launch Intent's extras into GoodsActivity's @Autowired fields when ARouter injects
 * it. Each field is read by a key equal to its own name. For goodsType and actId the field's
 * current value is passed as the default, so a missing extra leaves them unchanged. A missing
 * catalog or string extra sets that field to null.
 */
package com.telvitia.shop.module.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.bean.Catalog;

public class GoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsActivity substitute = (GoodsActivity)target;
    substitute.catalog = (Catalog) substitute.getIntent().getParcelableExtra("catalog");
    substitute.keyword = substitute.getIntent().getStringExtra("keyword");
    substitute.goodsType = substitute.getIntent().getIntExtra("goodsType", substitute.goodsType);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.freeShip = substitute.getIntent().getStringExtra("freeShip");
    substitute.actId = substitute.getIntent().getLongExtra("actId", substitute.actId);
    substitute.directMail = substitute.getIntent().getStringExtra("directMail");
  }
}
