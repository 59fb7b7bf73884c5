/*
 * Converts density-independent pixels to whole pixels using the screen density from the context's
 * display metrics.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * density 屏幕密度
 */
public final class DensityUtils {

    public static final DensityUtils INSTANCE = new DensityUtils();

    public final int dp2px(Context context, float dpValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        float scale = resources.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5F);
    }
}
