/*
 * Presenter that holds the API client and the member info read from the user session when it is
 * built, and returns that info unchanged on request.
 */
package app.finance;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.cache.UserSession;

/**
 * 财务管理
 */
public final class FinanceManagerPresenterImpl extends ApiPresenter<FinanceManagerView> implements FinanceManagerPresenter {
    public EcShopApi apiClient;
    /**
     * 用户信息
     */
    public GetMemberInfo memberInfo;

    public FinanceManagerPresenterImpl(FinanceManagerView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Read only once, so later changes to the session do not show here until a new presenter
        // is built.
        this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }

    /**
     * 用户信息
     */
    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
