/*
 * Contract for the discount detail presenter: paged loading of an activity's goods, joining single
 * goods, and joining all goods.
 */
package discount.activity.goods;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface DiscountDetailPresenter extends BasePresenter {
    void loadActivityGoods(long actId);
    Page getPage();
    void joinActivity(long actGoodsId, long goodsId);
    void loadAllJoinActivity(long actId);
}
