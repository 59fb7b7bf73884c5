/*
 * Withdrawal-detail presenter: the constructor stores the API client and reads the session's
 * member info once, and fetchWithdrawal sends that member's shop member id to the withdrawal
 * endpoint through the base class's addSubscriber, passing the response on to the view.
 */
package app.finance.withdrawal;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.GetWithdrawal;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

public final class WithdrawalPresenterImpl extends ApiPresenter<WithdrawalView> implements WithdrawalPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public WithdrawalPresenterImpl(WithdrawalView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Captured once; fetchWithdrawal reads this field rather than asking the session again.
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }
    @Override
    public void fetchWithdrawal() {
        CommonManagerParam param = new CommonManagerParam();
        // The id is sent as decimal text, e.g. 42 becomes "42".
        param.put("ecMemberId",String.valueOf(getMemberInfo().getEcMember().getId()));
        addSubscriber(apiClient.getWithdrawal(param.getParams()), new ResponseCallback<GetWithdrawal>(getView()) {
            @Override
            public void onData(GetWithdrawal tResponse) {
                // The view may be gone by the time the response arrives.
                if (getView() != null){
                    getView().toData(tResponse);
                }
            }
        });
    }

    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
