/*
 * Holds one entry of an apply form: a fixed hint text plus an optional local image path and remote
 * image URL, which the adapter reads to decide what picture to show. The path has a setter; the
 * URL has none.
 */
package app.order.apply;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyItem {
    public final String hint;
    public String imagePath;
    public String imageUrl;

    public ApplyItem(String hint, String imagePath, String imageUrl) {
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.hint = hint;
        this.imagePath = imagePath;
        this.imageUrl = imageUrl;
    }

    /**
     * Bit 2 of mask replaces imagePath with null and bit 4 replaces imageUrl, so mask 6 leaves
     * only the hint.
     */
    public /* synthetic */ ApplyItem(String hint, String imagePath, String imageUrl, int mask, DefaultConstructorMarker marker) {
        this(hint, (mask & 2) != 0 ? null : imagePath, (mask & 4) != 0 ? null : imageUrl);
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
