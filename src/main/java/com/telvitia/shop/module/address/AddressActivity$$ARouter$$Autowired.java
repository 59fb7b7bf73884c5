/*
 * Copies the launch Intent's edit, isSelect and addressId extras into the matching AddressActivity
 * fields when ARouter injects the activity. Each field's current value is the fallback when its
 * extra is missing, and it also looks up ARouter's SerializationService.
 */
package com.telvitia.shop.module.address;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressActivity substitute = (AddressActivity)target;
    substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
    substitute.isSelect = substitute.getIntent().getBooleanExtra("isSelect", substitute.isSelect);
    substitute.addressId = substitute.getIntent().getLongExtra("addressId", substitute.addressId);
  }
}
