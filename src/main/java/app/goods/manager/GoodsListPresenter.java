/*
 * Contract for the goods-list presenter: a list query by explicit page, one driven by shared Page
 * state, a show-goods request, accepting or refusing reference-price sync, and member info.
 */
package app.goods.manager;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface GoodsListPresenter extends BasePresenter {
    void queryGoods(int goodsStatus, Integer classId1, Integer classId2, String keyword,int page);

    Page getPage() ;

    GetMemberInfo getMemberInfo();

    void showGoods();

    void acceptSynReferencePrice();

    void refuseSynReferencePrice();

    void queryGoodsPage(int goodsStatus, Integer classId1, Integer classId2, String keyword);
}
