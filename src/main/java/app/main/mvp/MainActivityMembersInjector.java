/*
 * Sets the presenter field of a MainActivity directly; a static helper that holds no state and
 * does no checks.
 */
package app.main.mvp;

import com.telvitia.shop.module.main.MainActivity;

import dagger.MembersInjector;

public abstract class MainActivityMembersInjector implements MembersInjector<MainActivity> {

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }
}
