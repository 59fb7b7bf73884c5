/*
 * Contract for the order manager screen's presenter: it runs a filtered order query and exposes
 * paging state and member info.
 */
package app.manager.order;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface OrderManagerPresenter extends BasePresenter {
    void queryOrders(String hashId, String code, String time, Integer state, Long cardId);
    Page getPage();
    GetMemberInfo getMemberInfo();
}
