/*
 * Callback the logistics screen implements to receive a LogisticsTrajectory result.
 */
package app.tax;

import com.telvitia.common.response.LogisticsTrajectory;
import com.eldevik.framework.base.BaseView;

public interface TaxView extends BaseView {

    /**
     * 查询物流轨迹
     *
     * @param logisticsTrajectory tData
     */
    void getLogisticsTrajectory(LogisticsTrajectory logisticsTrajectory);
}
