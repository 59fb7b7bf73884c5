/*
 * Contract for the goods-detail presenter: load one goods record, look up a rate for a price, save
 * edited fields, fetch a poster code, and expose cached member info.
 */
package app.goods.detail;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface GoodsDetailPresenter extends BasePresenter {
    void queryGoods(long ecGoodsId);

    GetMemberInfo getMemberInfo();

    void queryGoodsRate(long sdGoodsId, double salesPrice);

    void saveGoods(long id, Double salesPrice, String name, Long goodsId, Integer goodsStatus, Integer showPrice, Double marketPrice);

    void downloadPosterCode(long ecGoodsId);

}
