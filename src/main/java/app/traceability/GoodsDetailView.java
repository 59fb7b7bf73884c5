/*
 * Callbacks that a goods detail screen implements. DetailPresenterImpl calls each one with the
 * response of its matching request, and calls toDetailFail when the goods info comes back null or
 * empty.
 */
package app.traceability;

import com.telvitia.common.response.GetGoodsInfo;
import com.telvitia.common.response.GetNewInfo;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2;
import com.eldevik.framework.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void toGetNewInfo(GetNewInfo getNewInfo);

    void toInsertGoodsCart(int count);

    void toNeedDraw(IsNeedDraw isNeedDraw);

    void toQueryCoupon(QueryCoupon queryCoupon);

    void toDetail(GetGoodsInfo getGoodsInfo);

    void toDetailFail();

    void toTraceability(QueryGoodTraceabilityInfoV2 goodTraceabilityInfo);
}
