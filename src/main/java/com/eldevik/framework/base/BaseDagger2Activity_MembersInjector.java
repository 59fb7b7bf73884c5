package com.eldevik.framework.base;

import androidx.fragment.app.Fragment;

import e.MembersInjector;
import e.b.DispatchingAndroidInjector;
import e.b.i.DaggerAppCompatActivity_MembersInjector;

import h.a.Provider;

/**
 * Fills BaseDagger2Activity with both the support and the framework fragment injectors.
 */
public final class BaseDagger2Activity_MembersInjector implements MembersInjector<BaseDagger2Activity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  public BaseDagger2Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
  }

  public static MembersInjector<BaseDagger2Activity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider) {
    return new BaseDagger2Activity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDagger2Activity instance) {
    // Each provider is asked on every injection, not once when this injector is built.
    DaggerAppCompatActivity_MembersInjector.b(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.a(instance, frameworkFragmentInjectorProvider.get());
  }
}
