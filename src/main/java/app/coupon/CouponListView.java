/*
 * Callbacks a coupon-list screen receives: one with the received-list response, and one with a
 * single red-package result.
 */
package app.coupon;

import com.telvitia.common.response.QueryReceiveList;
import com.telvitia.common.response.RedPackage;
import com.eldevik.framework.base.BaseView;

public interface CouponListView extends BaseView {

  void toList(QueryReceiveList value);

  void toRedLuckDraw(RedPackage r);
}
