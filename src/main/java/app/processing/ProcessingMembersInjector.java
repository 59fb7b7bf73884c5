/*
 * Assigns the presenter field of a ProcessingActivity directly, as the Dagger members-injection
 * step for that activity.
 */
package app.processing;

import com.telvitia.shop.module.processing.ProcessingActivity;

import dagger.MembersInjector;

public abstract class ProcessingMembersInjector implements MembersInjector<ProcessingActivity> {

  public static void injectPresenter(ProcessingActivity instance, ProcessingPresenter presenter) {
    instance.presenter = presenter;
  }
}
