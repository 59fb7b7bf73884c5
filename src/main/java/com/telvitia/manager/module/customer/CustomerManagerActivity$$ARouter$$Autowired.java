/*
 * Fills CustomerManagerActivity's @Autowired sdMember field when ARouter injection runs, reading
 * the "sdMember" Parcelable extra from the launching intent.
 */
package com.telvitia.manager.module.customer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.telvitia.common.bean.SdMember;

import com.alibaba.android.arouter.launcher.ARouter;

public class CustomerManagerActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      CustomerManagerActivity activity = (CustomerManagerActivity)target;
      // With no such extra the field stays null, which initView allows for.
      activity.sdMember = (SdMember)activity.getIntent().getParcelableExtra("sdMember");
   }
}
