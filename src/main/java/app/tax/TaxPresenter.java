package app.tax;

import com.eldevik.framework.base.BasePresenter;

/**
 *
 * 查询物流轨迹
 */

public interface TaxPresenter extends BasePresenter {

    /**
     * 查询物流轨迹
     *
     * @param expCode 物流公司编码
     * @param expNo   物流单号
     */
    void queryLogisticsTrajectory(String expCode, String expNo);
}
