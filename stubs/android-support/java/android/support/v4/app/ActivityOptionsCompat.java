/*
 * Stand-in for the old support library class that ARouter 1.5.2 (built before AndroidX, and served
 * only so) calls; it hands on to AndroidX. Only the members ARouter calls.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
