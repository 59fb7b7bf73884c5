/*
 * Sets the presenter and the child fragment injector on a ShareMemberIdDialogFragment by writing
 * its fields directly. The class has only static methods and is abstract, so it is never
 * instantiated.
 */
package app.member.share;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class ShareFragment_MembersInjector implements
    MembersInjector<ShareMemberIdDialogFragment> {
  public static void injectPresenter(ShareMemberIdDialogFragment instance,
      MemberIdPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectChildFragmentInjector(ShareMemberIdDialogFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    // The injector is stored in the fragment's supportFragmentInjector field, whose name differs
    // from this method's name.
    instance.supportFragmentInjector = childFragmentInjector;
  }
}
