package com.eldevik.framework;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Application base: keeps the running instance for code that has no context of its own, and hands
 * activities and fragments the injectors that the app's component sets here.
 */
public class BaseApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {
    private static BaseApplication instance;

    public DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    public DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }
}
