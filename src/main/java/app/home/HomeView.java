/*
 * Callback contract that HomePresenter drives: each method receives the result of one home-screen
 * request, while toTips and toCoupon only signal success and carry no data.
 */
package app.home;

import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.response.EcMemberNoticeList;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.HomePageGoods;
import com.telvitia.common.response.HomeSecKillGoods;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.QueryGoodsList;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void toMemberInfo(GetMemberInfo memberInfo);

    void toHomePageGoods(HomePageGoods homePageGoods);

    void toQueryGoodsCart(QueryGoodsCart cart);

    /**
     * Called only with a non-null catalog list.
     */
    void toQueryCatalog(List<Catalog> catalogList);

    void toQueryCoupon(QueryCoupon coupon);

    void toTips();

    void toNotice(EcMemberNoticeList noticeList);

    void toCoupon();

    /**
     * vip商品视图
     */
    void toVipGoods(QueryGoodsList goods);

    /**
     * 猜你喜欢商品加载
     */
    void toLikeGoods(List<Goods> goodsList);

    /**
     * Receives the whole seckill response requested with page 1 and limit 10.
     */
    void toActivity(HomeSecKillGoods activity);
}
