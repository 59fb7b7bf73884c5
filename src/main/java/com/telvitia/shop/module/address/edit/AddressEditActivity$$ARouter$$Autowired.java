/*
 * Copies the two parcelable intent extras, keyed "address" and "storeAddress", into the matching
 * public fields of an AddressEditActivity; ARouter runs this when the activity calls
 * ARouter.getInstance().inject(this) in onCreate.
 */
package com.telvitia.shop.module.address.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.bean.Address;
import com.telvitia.common.response.SdMemberAddress;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with a ClassCastException if the target is not an AddressEditActivity.
    AddressEditActivity substitute = (AddressEditActivity)target;
    // A missing extra leaves the field null, which the activity treats as adding a new address.
    substitute.address = (Address) substitute.getIntent().getParcelableExtra("address");
    substitute.storeAddress = (SdMemberAddress) substitute.getIntent().getParcelableExtra("storeAddress");
  }
}
