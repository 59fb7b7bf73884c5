/*
 * Copies a presenter into a DetailEditActivity's presenter field once the activity already exists,
 * instead of passing it through a constructor.
 */
package app.goods.detail.edit.ask;

import com.telvitia.manager.module.detail.edit.DetailEditActivity;

import dagger.MembersInjector;

/**
 * 询问目标
 */
public abstract class DetailEditActivityInjector implements MembersInjector<DetailEditActivity> {
    public static void injectPresenter(DetailEditActivity instance, DetailEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
