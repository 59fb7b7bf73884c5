/*
 * Injects a presenter into the feedback detail activity: injectMembers pulls a fresh presenter
 * from the stored provider and hands it to injectPresenter, which writes it straight into the
 * activity's presenter field.
 */
package app.feedback.detail;

import com.telvitia.shop.module.feedback.detail.FeedbackDetailActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackDetailMembersInjector implements MembersInjector<FeedbackDetailActivity> {
  private final Provider<FeedbackDetailPresenter> presenterProvider;

  public FeedbackDetailMembersInjector(Provider<FeedbackDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FeedbackDetailActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackDetailActivity instance, FeedbackDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
