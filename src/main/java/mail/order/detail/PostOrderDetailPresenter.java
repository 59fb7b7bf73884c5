/*
 * Actions on one mail order by id: load its detail and two cancel operations.
 */
package mail.order.detail;

import com.eldevik.framework.base.BasePresenter;

public interface PostOrderDetailPresenter extends BasePresenter {

  void cancelOrder(long orderId);

  void getOrderDetail(long orderId);

  void cancelMailOrder(long orderId);
}
