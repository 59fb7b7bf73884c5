/*
 * Stand-in for dagger-android-support: the served 2.22 build is compiled against the old support
 * library, not AndroidX, and later builds dropped this API. Only what the app calls.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DaggerAppCompatActivity_MembersInjector {

    private DaggerAppCompatActivity_MembersInjector() {
    }

    public static void injectSupportFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.supportFragmentInjector = injector;
    }

    public static void injectFrameworkFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<android.app.Fragment> injector) {
        instance.frameworkFragmentInjector = injector;
    }
}
