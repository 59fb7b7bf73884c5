/*
 * Mutable BaseResponse with no declared constructor. Every field starts as null and is filled
 * through setters, so each getter may return null until its setter has run.
 */
package com.telvitia.common.response;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.SdMember;

public final class GetMemberInfo extends BaseResponse {
   private String openid;
   private EcMember ecMember;
   private String token;
   private SdMember sdMember;
   /**
    * Boxed Boolean, giving three states: true, false, or null when never set.
    */
   private Boolean isOpenStore;
   private String physicalStoreName;

   public final EcMember getEcMember() {
      return this.ecMember;
   }

   public final String getOpenid() {
      return this.openid;
   }

   public final String getPhysicalStoreName() {
      return this.physicalStoreName;
   }

   public final SdMember getSdMember() {
      return this.sdMember;
   }

   public final String getToken() {
      return this.token;
   }

   /**
    * Getter is named isOpenStore while its setter is setOpenStore; both read and write the same
    * field.
    */
   public final Boolean isOpenStore() {
      return this.isOpenStore;
   }

   public final void setEcMember(EcMember ecMember) {
      this.ecMember = ecMember;
   }

   public final void setOpenStore(Boolean isOpenStore) {
      this.isOpenStore = isOpenStore;
   }

   public final void setOpenid(String openid) {
      this.openid = openid;
   }

   public final void setPhysicalStoreName(String physicalStoreName) {
      this.physicalStoreName = physicalStoreName;
   }

   public final void setSdMember(SdMember sdMember) {
      this.sdMember = sdMember;
   }

   public final void setToken(String token) {
      this.token = token;
   }
}
