/*
 * Injects a presenter into the feedback list activity: injectMembers takes a new instance from the
 * provider and injectPresenter assigns it directly to the activity's presenter field, so that
 * field must be reachable from this package.
 */
package app.feedback.list;

import com.telvitia.shop.module.feedback.list.FeedbackListActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackListMembersInjector implements MembersInjector<FeedbackListActivity> {
  private final Provider<FeedbackListPresenter> presenterProvider;

  public FeedbackListMembersInjector(Provider<FeedbackListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackListActivity instance, FeedbackListPresenter presenter) {
    instance.presenter = presenter;
  }
}
