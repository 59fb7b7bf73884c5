/*
 * Injects the child-fragment dispatcher that a BaseDagger2Fragment inherits. injectMembers reads
 * the provider once per call and passes the result to the library's DaggerFragment injector, which
 * sets the field in that superclass.
 */
package com.eldevik.framework.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseDagger2Fragment_MembersInjector implements MembersInjector<BaseDagger2Fragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseDagger2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  /**
   * Plain factory; each call builds a new injector around the given provider.
   */
  public static MembersInjector<BaseDagger2Fragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseDagger2Fragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseDagger2Fragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
