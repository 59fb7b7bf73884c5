/*
 * Dagger helper that sets a BaseBottomSheetFragment's childFragmentInjector by direct field
 * assignment, so that field must stay visible within this package.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class FragmentMembersInjector implements MembersInjector<BaseBottomSheetFragment> {

    public static void injectChildFragmentInjector(BaseBottomSheetFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

}
