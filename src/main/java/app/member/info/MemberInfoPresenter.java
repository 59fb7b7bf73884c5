/*
 * Drives the member info screen. Each of the six request methods sends one shop API request and,
 * on success, calls the matching to-method on the MemberInfoView if that view is still attached.
 * The presenter also keeps the current member info. It takes that info from the user session at
 * construction and replaces it when loadMemberInfo succeeds, and loadMemberInfo also writes the
 * new info back to the session.
 */
package app.member.info;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.ActivityList;
import com.telvitia.common.response.AdminHome;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberCardById;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class MemberInfoPresenter extends ApiPresenter<MemberInfoView> implements BasePresenter {
    public EcShopApi apiClient;

    public void setMemberInfo(GetMemberInfo memberInfo) {
        // Rejects null with an exception, matching the non-null check in the constructor.
        Intrinsics.checkNotNullParameter(memberInfo, "<set-?>");
        this.memberInfo = memberInfo;
    }

    public GetMemberInfo memberInfo;

    public MemberInfoPresenter(MemberInfoView view, EcShopApi apiClient){
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        UserSession sess = UserSession.Companion.getInstance();
        GetMemberInfo memberInfo = sess.getMemberInfo();
        // Construction throws when the session holds no member info, so this presenter can only be
        // built after member info has been saved.
        Intrinsics.checkNotNull(memberInfo);
        this.memberInfo = memberInfo;
    }

    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }


    public void loadActivityList() {
        CommonParam param = new CommonParam();
        // Unlike DiscountPresenter, this request adds no version parameter.
        addSubscriber(apiClient.getActivityList(param.getParams()), new ResponseCallback<ActivityList>(getView()) {
            @Override
            public void onData(ActivityList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                // getView is read again inside the callback because the view may have detached
                // while the request was in flight.
                if (view != null) view.toActivityList(tResponse);
            }
        });
    }

    public void loadAdminHome() {
        CommonParam param = new CommonParam();
        addSubscriber(apiClient.getAdminHome(param.getParams()), new ResponseCallback<AdminHome>(getView()) {
            @Override
            public void onData(AdminHome tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                if (view != null) view.toAdminHome(tResponse);
            }
        });
    }

    public void alterDelistingNotice() {
        // This request and loadMemberCardById build CommonManagerParam rather than CommonParam.
        CommonManagerParam param = new CommonManagerParam();
        addSubscriber(apiClient.alterDelistingNotice(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                // The response body is not passed on; the view only learns that the call
                // succeeded.
                if (view != null) view.toAlterDelistingNotice();
            }
        });
    }

    public void loadMemberCardById() {
        CommonManagerParam param = new CommonManagerParam();
        addSubscriber(apiClient.getMemberCardById(param.getParams()), new ResponseCallback<GetMemberCardById>(getView()) {
            @Override
            public void onData(GetMemberCardById tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                if (view != null) view.toMemberCardById(tResponse);
            }
        });
    }

    public void loadMemberInfo() {
        CommonParam param = new CommonParam();
        addSubscriber(apiClient.getWxMemberInfo(param.getParams()), new ResponseCallback<GetMemberInfo>(getView()) {
            @Override
            public void onData(GetMemberInfo tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // Order matters here. The token from this request's parameters is set on the
                // response object before it is saved, so both the presenter's copy and the
                // session's copy carry that token. The view is notified last, after the presenter
                // and the session both hold the new info.
                setMemberInfo(tResponse);
                tResponse.setToken(param.getParams().get("token"));
                UserSession sess = UserSession.Companion.getInstance();
                // second argument left at its default value
                sess.saveMemberInfo(tResponse, null);
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                if (view != null) view.toMemberInfo(tResponse);
            }
        });
    }

    // 更新提交资料
    public void updateState(Integer submitData, Integer agreement, Integer cardStatus) {
        // A null argument is left out of the request rather than sent, so updateState(1, null, 2)
        // sends only submitData=1 and cardStatus=2.
        CommonParam param = new CommonParam();
        if(submitData != null) param.put("submitData", String.valueOf(submitData));
        if(agreement != null) param.put("agreement", String.valueOf(agreement));
        if(cardStatus != null) param.put("cardStatus", String.valueOf(cardStatus));

        addSubscriber(apiClient.updateMemberCheckStatus(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                MemberInfoView view =  MemberInfoPresenter.this.getView();
                // As in alterDelistingNotice, success is reported without passing on the response.
                if (view != null) view.toUpdateState();
            }
        });
    }
}
