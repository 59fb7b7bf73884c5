/*
 * Copies a presenter into an UploadActivity's presenter field once the activity already exists,
 * instead of through a constructor.
 */
package app.goods.detail.upload;

import com.telvitia.manager.module.detail.upload.UploadActivity;

import dagger.MembersInjector;

public abstract class UploadActivityInjector implements MembersInjector<UploadActivity> {
    public static void injectPresenter(UploadActivity instance, UploadPresenter presenter) {
        instance.presenter = presenter;
    }
}
