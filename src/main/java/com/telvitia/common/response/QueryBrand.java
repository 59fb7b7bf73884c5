package com.telvitia.common.response;

import com.telvitia.common.bean.Brand;

import java.util.List;

/**
 * Mutable BaseResponse wrapping a nullable list of Brand, null until setBrandList is called.
 */
public final class QueryBrand extends BaseResponse {
   private List<Brand> brandList;

   public final List<Brand> getBrandList() {
      return this.brandList;
   }

   public final void setBrandList(List<Brand> brandList) {
      this.brandList = brandList;
   }
}
