/*
 * Immutable BaseResponse holding an optional list of Address and an optional SdMemberAddress.
 * Neither is null-checked, so both getters may return null.
 */
package com.telvitia.common.response;

import com.telvitia.common.bean.Address;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class QueryEcAddressList extends BaseResponse {
   private final List<Address> list;
   private final SdMemberAddress sdMemberAddress;

   public QueryEcAddressList() {
      // Mask 3 sets bits 1 and 2, so the defaulting constructor replaces both arguments with null.
      this(null, null, 3, null);
   }

   public QueryEcAddressList(List<Address> list, SdMemberAddress sdMemberAddress) {
      super();
      this.list = list;
      this.sdMemberAddress = sdMemberAddress;
   }

   // Bits in mask select the default value for omitted arguments
   public QueryEcAddressList(List list, SdMemberAddress sdMemberAddress, int mask, DefaultConstructorMarker marker) {
      // Bit 1 controls list and bit 2 controls sdMemberAddress. For example, mask 2 keeps the
      // passed list and sets sdMemberAddress to null.
      this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : sdMemberAddress);
   }

   public final List<Address> getList() {
      return this.list;
   }

   public final SdMemberAddress getSdMemberAddress() {
      return this.sdMemberAddress;
   }
}
