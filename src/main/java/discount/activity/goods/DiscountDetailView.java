/*
 * Callbacks through which the discount detail presenter delivers the goods page and join results.
 */
package discount.activity.goods;

import com.telvitia.common.response.ActGoodsList;
import com.eldevik.framework.base.BaseView;

public interface DiscountDetailView extends BaseView {
    void toActivityList(ActGoodsList goodsList);
    void toJoinActivity();
    void toAllJoinActivity();
}
