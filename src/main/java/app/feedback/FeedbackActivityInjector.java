/*
 * Injects FeedbackActivity's public presenter field. Each injectMembers call requests a
 * FeedbackPresenter from the provider and passes it to injectPresenter, which performs the
 * assignment and can also take an existing presenter.
 */
package app.feedback;

import com.telvitia.shop.module.feedback.FeedbackActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity feedbackActivity) {
    injectPresenter(feedbackActivity, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackActivity feedbackActivity,
      FeedbackPresenter presenter) {
    feedbackActivity.presenter = presenter;
  }
}
