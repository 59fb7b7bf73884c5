package app.coupon.presenter;

import com.eldevik.framework.base.BasePresenter;

/**
 * 分享描述
 */

public interface ShareDescPresenter extends BasePresenter {

    /**
     * 查询分享信息
     */
    void queryCouponExtension();
}
