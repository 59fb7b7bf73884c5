/*
 * Holds a required title and subtitle and an optional extra string for one list row.
 */
package app.goods;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleItem {
  public final String title;
  public String subTitle;
  public final String extra;

  public TitleItem(String title, String subTitle, String extra) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(subTitle, "subTitle");
    this.title = title;
    this.subTitle = subTitle;
    this.extra = extra;
  }

  // Default-argument constructor: bit 4 of the mask leaves extra as null
  public TitleItem(String title, String subTitle, String extra, int mask, DefaultConstructorMarker marker) {
    // With mask 4 the extra is dropped even if one was passed, so mask 4 yields null and mask 0
    // keeps it; title and subtitle still go through the null checks.
    this(title, subTitle, (mask & 4) != 0 ? null : extra);
  }

  public final String getExtra() {
    return extra;
  }

  public final String getSubTitle() {
    return this.subTitle;
  }

  public final String getTitle() {
    return this.title;
  }
}
