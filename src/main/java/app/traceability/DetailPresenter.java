/*
 * Declares the goods detail requests a view can trigger, plus a getter for member info.
 * DetailPresenterImpl implements it, and DetailPresenterFactory builds that implementation.
 */
package app.traceability;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface DetailPresenter extends BasePresenter {
    void loadNewInfo(long goodsId, int ecGoodsId);

    void addToCart(int sup, long goodsId, int limitBuyCount, int num);

    void checkNeedDraw(String goodsId, String num);

    GetMemberInfo getMemberInfo();

    void queryCoupon();

    void loadGoodsInfo(long goodsId);

    void loadTraceability(long goodsId);
}
