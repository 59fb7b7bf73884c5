/*
 * Callbacks through which the goods-detail presenter returns a goods record, a rate result, a
 * payload-free save signal and a poster-code response.
 */
package app.goods.detail;

import com.telvitia.common.response.DownloadGoodsPosterCode;
import com.telvitia.common.response.EcGoodsInfoX;
import com.telvitia.common.response.EcGoodsRate;
import com.eldevik.framework.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void toQueryGoods(EcGoodsInfoX ecGoodsInfoX);

    void toEcGoodsRate(EcGoodsRate response);

    void toSaveEcGoods();

    void toDownloadGoodsPosterCode(DownloadGoodsPosterCode response);
}
