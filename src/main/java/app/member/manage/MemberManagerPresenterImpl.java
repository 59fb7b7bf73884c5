/*
 * Implements the member-management presenter over EcShopApi. Each action builds a
 * CommonManagerParam of string values, subscribes to the matching API call through addSubscriber,
 * and on success notifies the view if one is present. Paging state lives in one Page: loadMembers
 * reads it for page and limit and passes it, with the response's total count, to
 * CommonUtils.paginate. Member info is read from UserSession once at construction and returned as
 * is by getMemberInfo.
 */
package app.member.manage;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.EcMemberManager;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class MemberManagerPresenterImpl extends ApiPresenter<MemberManagerView> implements MemberManagerPresenter {

    public EcShopApi apiClient;

    public Page page;

    public GetMemberInfo memberInfo;

    /**
     * The view goes to ApiPresenter, and each presenter starts with its own new Page.
     */
    public MemberManagerPresenterImpl(MemberManagerView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        this.page = new Page();
        GetMemberInfo it = UserSession.Companion.getInstance().getMemberInfo();
        this.memberInfo = it;
    }

    @Override
    public void closeSdMember(final long id) {
        CommonManagerParam param = new CommonManagerParam();
        // Long ids are sent as decimal strings; for example, 42 becomes "42".
        param.put("id", "" + id);
        addSubscriber(this.apiClient.closeSdMemberId(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                // A null view means there is nobody to notify, so the success result is dropped.
                MemberManagerView view = MemberManagerPresenterImpl.this.getView();
                if (view != null) {
                    view.toCloseSdMemberId(id);
                }
            }
        });
    }

    @Override
    public void updateUnlockStatus(final long id, Integer unlockStatus) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("ecMemberId", "" + id);
        // A null unlockStatus leaves the key out, so the request carries only ecMemberId.
        if (unlockStatus != null) {
            param.put("unlockStatus", "" + unlockStatus.intValue());
        }
        addSubscriber(this.apiClient.verifyUnlock(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                MemberManagerView view = MemberManagerPresenterImpl.this.getView();
                if (view != null) {
                    view.toCloseSdMemberId(id);
                }
            }
        });
    }

    @Override
    public void loadMembers(int type, String keyword) {
        CommonManagerParam param = new CommonManagerParam();
        // A null keyword is left out of the request, while type, page and limit are always sent.
        if (keyword != null) {
            param.put("keyword", keyword);
        }
        param.put("type", "" + type);
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(this.apiClient.getEcMemberManage(param.getParams()), new ResponseCallback<EcMemberManager>(getView()) {
            @Override
            public void onData(EcMemberManager tResponse) {
                // Paging is updated from the response total before the view receives the data, so
                // the view sees the Page already updated for this response.
                CommonUtils.instance.paginate(MemberManagerPresenterImpl.this.getPage(), tResponse.getPage().getTotalCount());
                MemberManagerView view = MemberManagerPresenterImpl.this.getView();
                if (view != null) {
                    view.toEcMemberManage(tResponse);
                }
            }
        });
    }

    @Override
    public Page getPage() {
        return this.page;
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return this.memberInfo;
    }

    @Override
    public void inviteOpenStore(final long id) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("id", "" + id);
        addSubscriber(this.apiClient.inviteOpenStore(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                MemberManagerView view = MemberManagerPresenterImpl.this.getView();
                if (view != null) {
                    view.toInviteOpenStore(id);
                }
            }
        });
    }

    @Override
    public void cancelSdMember(final long id) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("id", "" + id);
        addSubscriber(this.apiClient.acceptSdMember(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                MemberManagerView view = MemberManagerPresenterImpl.this.getView();
                if (view != null) {
                    view.toCloseSdMemberId(id);
                }
            }
        });
    }
}
