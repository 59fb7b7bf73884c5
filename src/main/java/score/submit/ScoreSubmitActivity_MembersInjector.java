/*
 * Lets Dagger place the supplied score submit presenter into the score submit activity's presenter
 * field by direct assignment.
 */
package score.submit;

import com.telvitia.shop.module.score.submit.ScoreSubmitActivity;

public abstract class ScoreSubmitActivity_MembersInjector
    implements dagger.MembersInjector<ScoreSubmitActivity> {
  public static void injectPresenter(
      ScoreSubmitActivity instance, ScoreSubmitPresenter presenter) {
    instance.presenter = presenter;
  }
}
