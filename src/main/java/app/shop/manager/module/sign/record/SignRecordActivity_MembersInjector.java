/*
 * Sets the sign-record presenter on a SignRecordActivity by writing its presenter field directly.
 */
package app.shop.manager.module.sign.record;

import com.telvitia.manager.module.sign.record.SignRecordActivity;

import dagger.MembersInjector;

public abstract class SignRecordActivity_MembersInjector implements
    MembersInjector<SignRecordActivity> {
  public static void injectPresenter(SignRecordActivity instance, SignRecordPresenter presenter) {
    instance.presenter = presenter;
  }
}
