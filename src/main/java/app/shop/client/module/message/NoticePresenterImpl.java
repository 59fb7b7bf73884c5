/*
 * Loads notice lists and records notice status for the message screen. Each method builds a
 * CommonParam request, sends it through EcShopApi with addSubscriber, and reports back through
 * NoticeView. List loads end in toNotice, while both status calls use addMemberNotice and end in
 * toMemberNotice. The type sent by loadNotice and loadNoticeStatus is 1, or 3 when the member's
 * EcMember has openMallStatus 1. The cached memberInfo comes from UserSession at construction and
 * must be present.
 */
package app.shop.client.module.message;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.Notice;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.EcMemberNoticeList;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;

import java.util.Map;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class NoticePresenterImpl extends ApiPresenter<NoticeView>
        implements NoticePresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;
    public NoticePresenterImpl(NoticeView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        // Throws when the session has no member info, so loadNotice can call getEcMember on the
        // cached record without a null check.
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(memberInfo);
    }


    @Override
    public void loadNotice(final int contentType) {
        CommonParam requestParam = new CommonParam();
        // Worked case: openMallStatus 1 sends type "3"; any other status, or a missing EcMember,
        // sends "1".
        int type = 1;
        EcMember ecMember = getMemberInfo().getEcMember();
        if (null != ecMember) {
            if (ecMember.getOpenMallStatus() == 1) {
                type = 3;
            }
        }
        requestParam.put("contentType", String.valueOf(contentType));
        requestParam.put("type", String.valueOf(type));
        Map param = requestParam.getParams();
        ResponseCallback<EcMemberNoticeList> callback = new ResponseCallback<EcMemberNoticeList>(getView()) {
            @Override
            public void onData(EcMemberNoticeList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");

                NoticeView view = NoticePresenterImpl.this.getView();
                if (null != view) {
                    // contentType is passed back with the list so the view knows which request
                    // this answer belongs to.
                    view.toNotice(contentType, tResponse);
                }
            }
        };



        addSubscriber(apiClient.getEcMemberNoticeList(param), callback);


    }

    @Override
    public void loadNoticeStatus() {
        // Reads member info from the session at call time rather than the cached field, and keeps
        // ecType at 1 when that info or its EcMember is null.
        UserSession instance = UserSession.Companion.getInstance();
        GetMemberInfo info = instance.getMemberInfo();
        int ecType = 1;
        if (null != info) {
            EcMember ecMember = info.getEcMember();

            if (null != ecMember) {
                if (ecMember.getOpenMallStatus() == 1) {
                    ecType = 3;
                }
            }
        }
        CommonParam requestParam = new CommonParam();
        requestParam.put("ecType", String.valueOf(ecType));
        Map param = requestParam.getParams();
        CallbackWrapper<Boolean> callback=new CallbackWrapper<Boolean>(getView()) {
            @Override
            public void onSuccess(Boolean result) {
                NoticeView view = NoticePresenterImpl.this.getView();
                if (null != view) {
                    view.toMemberNotice();
                }
            }
        };

        // Same endpoint as readNotice, but it sends only the account type and no notice id.
        addSubscriber(apiClient.addMemberNotice(param),callback);
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void readNotice(Notice notice) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        CommonParam requestParam = new CommonParam();
        // Sends the notice's own id and type, so ecType here comes from the notice, not from
        // openMallStatus.
        requestParam.put("sdNoticeId", String.valueOf(notice.getId()));
        requestParam.put("ecType", String.valueOf(notice.getType()));
        Map param = requestParam.getParams();
        CallbackWrapper<Boolean> callback=new CallbackWrapper<Boolean>(getView()) {
            @Override
            public void onSuccess(Boolean result) {
                NoticeView view = NoticePresenterImpl.this.getView();
                if (null != view) {
                    view.toMemberNotice();
                }
            }
        };

        addSubscriber(apiClient.addMemberNotice(param),callback);
    }
}
