/*
 * Assigns the presenter field of a PrepActivity directly, as the Dagger members-injection step for
 * that activity.
 */
package app.prep;

import com.telvitia.shop.module.prep.PrepActivity;

import dagger.MembersInjector;

public abstract class PrepMembersInjector implements MembersInjector<PrepActivity> {

  public static void injectPresenter(PrepActivity instance, PrepPresenter presenter) {
    instance.presenter = presenter;
  }
}
