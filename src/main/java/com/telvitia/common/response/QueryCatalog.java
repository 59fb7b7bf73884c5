package com.telvitia.common.response;

import com.telvitia.common.bean.Catalog;

import java.util.List;

/**
 * Mutable BaseResponse wrapping a nullable list of Catalog, null until setCatalogList is called.
 */
public final class QueryCatalog extends BaseResponse {
   private List<Catalog> catalogList;

   public final List<Catalog> getCatalogList() {
      return this.catalogList;
   }

   public final void setCatalogList(List<Catalog> catalogList) {
      this.catalogList = catalogList;
   }
}
