/*
 * Fills in the two dispatching injectors that a BaseApplication holds, one for activities and one
 * for support-library fragments. Each provider is stored at construction and read with get() every
 * time injectMembers runs, so a provider that builds new objects yields a fresh injector on every
 * injection. The static inject methods write straight into the instance's fields, so those fields
 * must be reachable from this package. Either method can also be called alone to set just one
 * field.
 */
package com.eldevik.framework;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>>
      activityDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentDispatchingAndroidInjectorProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    this.activityDispatchingAndroidInjectorProvider = activityDispatchingAndroidInjectorProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it caches nothing, so each call
   * returns a new injector object.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider) {
    return new BaseApplication_MembersInjector(
        activityDispatchingAndroidInjectorProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // The activity injector is set before the fragment injector, but each call writes its own
    // field and neither reads the other.
    injectActivityDispatchingAndroidInjector(instance, activityDispatchingAndroidInjectorProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }

  public static void injectActivityDispatchingAndroidInjector(BaseApplication instance, DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector) {
    instance.activityDispatchingAndroidInjector = activityDispatchingAndroidInjector;
  }

  public static void injectFragmentDispatchingAndroidInjector(BaseApplication instance, DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }
}
