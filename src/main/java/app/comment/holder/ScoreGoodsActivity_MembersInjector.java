package app.comment.holder;

import com.telvitia.shop.module.score.goods.ScoreGoodsActivity;

public final class ScoreGoodsActivity_MembersInjector
    implements e.a_2<ScoreGoodsActivity> {
  /**
   * Assigns the presenter field directly on the given activity.
   */
  public static void injectPresenter(ScoreGoodsActivity instance, ScoreGoodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
