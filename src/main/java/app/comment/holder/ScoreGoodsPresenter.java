/*
 * Declares the presenter call that loads one order by its id for the score goods screen.
 */
package app.comment.holder;

import com.eldevik.framework.base.BasePresenter;

public interface ScoreGoodsPresenter extends BasePresenter {
    void loadOrder(long orderId);
}
