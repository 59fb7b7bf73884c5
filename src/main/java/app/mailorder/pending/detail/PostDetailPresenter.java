/*
 * Presenter contract for the detail screen of one pending mail order: it fetches order info by id
 * and exposes the current member info.
 */
package app.mailorder.pending.detail;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface PostDetailPresenter extends BasePresenter {

    void requestOrderInfo(long orderId);

    GetMemberInfo getMemberInfo();

}
