/*
 * Callback through which the training presenter hands the screen a page of reward records.
 */
package app.finance.rebate.training;

import com.telvitia.common.response.JoinOrderList;
import com.eldevik.framework.base.BaseView;

public interface TrainingView extends BaseView {

    void toJoinOrderList(JoinOrderList joinOrderList);
}
