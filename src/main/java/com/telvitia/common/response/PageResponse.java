/*
 * Generic page of results: the current page, page size, total count and total pages as fixed ints,
 * plus a replaceable list of items. The list is null-checked both in the constructor and in
 * setList, so getList never returns null. The counts are stored as given and are not checked
 * against the list.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PageResponse<T> {
   private final int currPage;
   private final int pageSize;
   /**
    * Not final, unlike the counts, so setList can swap in a new page of items.
    */
   private List<? extends T> list;
   private final int totalCount;
   private final int totalPage;

   public PageResponse(int currPage, int pageSize, List<? extends T> list, int totalCount, int totalPage) {
      Intrinsics.checkNotNullParameter(list, "list");
      this.currPage = currPage;
      this.pageSize = pageSize;
      this.list = list;
      this.totalCount = totalCount;
      this.totalPage = totalPage;
   }

   public final int getCurrPage() {
      return this.currPage;
   }

   public final List<T> getList() {
      // Unchecked cast from List<? extends T> to List<T>. Adding to the returned list could store
      // a T in a list created for a narrower subtype.
      return (List<T>) this.list;
   }

   public final int getPageSize() {
      return this.pageSize;
   }

   public final int getTotalCount() {
      return this.totalCount;
   }

   public final int getTotalPage() {
      return this.totalPage;
   }

   public final void setList(List<? extends T> list) {
      // Throws on null, keeping the non-null list invariant after construction.
      Intrinsics.checkNotNullParameter(list, "<set-?>");
      this.list = list;
   }
}
