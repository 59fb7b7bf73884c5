/*
 * Mall manager presenter that keeps a member info snapshot, taken from the user session when it is
 * built, and lets callers read or replace that snapshot.
 */
package app.mall.manager;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class MallManagerPresenterImpl extends ApiPresenter<MallManagerView> implements MallManagerPresenter {

    public EcShopApi apiClient;

    public GetMemberInfo memberInfo;

    @Override
    public void setMemberInfo(GetMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public MallManagerPresenterImpl(MallManagerView view, EcShopApi apiClient){
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        UserSession sess = UserSession.Companion.getInstance();
        // Unlike MemberInfoPresenter, no null check is made here, so memberInfo is null when the
        // session returns none.
        this.memberInfo = sess.getMemberInfo();
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
