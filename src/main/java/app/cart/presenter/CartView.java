/*
 * Callbacks the cart presenter uses to hand results to the screen: the cart list, a scan-to-add
 * result, a draw check with its quantity, a coupon query, and a count after deleting cart goods.
 */
package app.cart.presenter;

import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.ScanCodeAddCart;
import com.eldevik.framework.base.BaseView;

public interface CartView extends BaseView {

  void toList(QueryGoodsCart data);

  void toScanCodeAddCart(ScanCodeAddCart data);

  void toNeedDraw(IsNeedDraw data, int quantity);

  void toQueryCoupon(QueryCoupon data);

  void toDelGoodsCart(int count);
}
