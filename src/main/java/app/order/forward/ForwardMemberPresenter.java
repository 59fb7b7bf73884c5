/*
 * Presenter contract for forwarding an order: search members by mobile, forward an order, expose
 * paging state.
 */
package app.order.forward;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface ForwardMemberPresenter extends BasePresenter {

  void searchMembers(String mobile);

  void forwardOrder(long orderId,long memberId);

  Page getPage();

}
