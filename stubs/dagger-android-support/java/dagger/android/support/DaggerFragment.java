/*
 * Stand-in for dagger-android-support: the served 2.22 build is compiled against the old support
 * library, not AndroidX, and later builds dropped this API. Only what the app calls.
 */
package dagger.android.support;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class DaggerFragment extends Fragment implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> childFragmentInjector;

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return childFragmentInjector;
    }
}
