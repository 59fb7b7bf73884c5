/*
 * Receives the loaded order info from the score goods presenter so the screen can show it.
 */
package app.comment.holder;

import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.BaseView;

public interface ScoreGoodsView extends BaseView {
    void toOrder(OrderInfo orderInfo);
}
