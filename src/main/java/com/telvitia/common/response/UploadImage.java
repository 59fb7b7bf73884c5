/*
 * Immutable BaseResponse holding one url string, which the constructor rejects if null.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImage extends BaseResponse {
   private final String url;

   public UploadImage(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      this.url = url;
   }

   public final String getUrl() {
      return this.url;
   }
}
