/*
 * Receives goods lists, with or without their page number, and signals for finished show and sync
 * actions.
 */
package app.goods.manager;

import com.telvitia.common.response.EcGoodsList;
import com.eldevik.framework.base.BaseView;

public interface GoodsListView extends BaseView {

    void toUpdateList(EcGoodsList goodsList, int page);

    void toQueryList(EcGoodsList goodsList);

    void toShowEcGoods();

    void toSynReferencePrice();

    void toRefuseSynRefPrice();
}
