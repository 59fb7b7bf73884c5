/*
 * Writes a ForwardMemberDialogFragment's injected dependencies straight into its fields: the
 * fragment's Android injector and its ForwardMemberPresenter. Each static method sets one field
 * and does nothing else.
 */
package app.order.forward;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class ForwardMemberFragmentMembersInjector implements MembersInjector<ForwardMemberDialogFragment> {

  public static void injectFragment(ForwardMemberDialogFragment instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectPresenter(ForwardMemberDialogFragment instance,
      ForwardMemberPresenter presenter) {
    instance.presenter = presenter;
  }
}
