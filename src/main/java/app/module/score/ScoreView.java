/*
 * Receives the loaded order goods list for display.
 */
package app.module.score;

import com.telvitia.common.response.SelectEcOrderGoodsList;
import com.eldevik.framework.base.BaseView;

public interface ScoreView extends BaseView {

    void toList(SelectEcOrderGoodsList list);

}
