/*
 * Gives Dagger's member injection a static hook that stores the supplied presenter in the score
 * goods activity's presenter field.
 */
package app.comment.holder;

import com.telvitia.shop.module.score.goods.ScoreGoodsActivity;

public abstract class ScoreGoodsActivity_MembersInjector
    implements dagger.MembersInjector<ScoreGoodsActivity> {
  public static void injectPresenter(ScoreGoodsActivity instance, ScoreGoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
