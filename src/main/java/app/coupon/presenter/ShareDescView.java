/*
 * Callback the share description screen implements to receive a QueryCouponExtension result.
 */
package app.coupon.presenter;

import com.telvitia.common.response.QueryCouponExtension;
import com.eldevik.framework.base.BaseView;

public interface ShareDescView extends BaseView {

    /**
     * 查询分享信息
     *
     * @param tData bean
     */
    void toQueryCouponExtension(QueryCouponExtension tData);
}
