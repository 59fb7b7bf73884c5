/*
 * Stand-in for dagger-android-support: the served 2.22 build is compiled against the old support
 * library, not AndroidX, and later builds dropped this API. Only what the app calls.
 */
package dagger.android.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;

public abstract class DaggerAppCompatActivity extends AppCompatActivity implements HasSupportFragmentInjector, HasFragmentInjector {
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
