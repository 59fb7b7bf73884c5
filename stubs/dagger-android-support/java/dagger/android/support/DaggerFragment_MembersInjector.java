/*
 * Stand-in for dagger-android-support: the served 2.22 build is compiled against the old support
 * library, not AndroidX, and later builds dropped this API. Only what the app calls.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerFragment_MembersInjector {

    private DaggerFragment_MembersInjector() {
    }

    public static void injectChildFragmentInjector(DaggerFragment instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.childFragmentInjector = injector;
    }
}
