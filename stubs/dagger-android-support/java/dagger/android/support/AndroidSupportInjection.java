/*
 * Stand-in for dagger-android-support: the served 2.22 build is compiled against the old support
 * library, not AndroidX, and later builds dropped this API. Only what the app calls.
 */
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    /**
     * Injects the fragment through the nearest parent fragment, activity or application that holds
     * a fragment injector.
     */
    public static void inject(Fragment fragment) {
        HasSupportFragmentInjector holder = null;
        for (Fragment parent = fragment.getParentFragment(); parent != null && holder == null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                holder = (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (holder == null && activity instanceof HasSupportFragmentInjector) {
            holder = (HasSupportFragmentInjector) activity;
        }
        if (holder == null && activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            holder = (HasSupportFragmentInjector) activity.getApplication();
        }
        if (holder == null) {
            throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
        }
        holder.supportFragmentInjector().inject(fragment);
    }
}
