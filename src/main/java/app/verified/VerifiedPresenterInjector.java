/*
 * Static helper that stores a presenter into a VerifiedActivity's presenter field.
 */
package app.verified;

import com.telvitia.manager.module.verified.VerifiedActivity;

import dagger.MembersInjector;

public abstract class VerifiedPresenterInjector implements MembersInjector<VerifiedActivity> {
    public static void injectPresenter(VerifiedActivity instance, VerifiedPresenter presenter) {
        instance.presenter = presenter;
    }
}
