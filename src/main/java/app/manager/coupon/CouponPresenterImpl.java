/*
 * Loads received coupons and joins the coupon activity for a CouponView through EcShopApi,
 * forwarding each response to the view only when getView is non-null. Member info is read from
 * UserSession once at construction and kept in this presenter. joinCoupon updates that same object
 * and saves it back to the session, so later getMemberInfo reads reflect the join. Paging uses a
 * Page created here.
 */
package app.manager.coupon;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.JoinCouponActivity;
import com.telvitia.common.response.QueryMyCouponReceive;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class CouponPresenterImpl extends ApiPresenter<CouponView> implements CouponPresenter {
    public EcShopApi apiClient;
    public Page page;
    public GetMemberInfo memberInfo;

    public CouponPresenterImpl(CouponView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        this.page = new Page();
        GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        // Construction fails fast if UserSession holds no member info, so the presenter can only
        // be built after that info has been stored.
        Intrinsics.checkNotNull(memberInfo);
        this.memberInfo = memberInfo;
    }

    @Override
    public void loadCoupons() {
        CommonManagerParam params = new CommonManagerParam();
        // Page and limit come from the shared Page. No per-page size is set in this presenter, so
        // whatever Page starts with applies.
        params.put("page", String.valueOf(getPage().getCurrentPage()));
        params.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.queryMyCouponReceive(params.getParams()), new ResponseCallback<QueryMyCouponReceive>(getView()) {
            @Override
            public void onData(QueryMyCouponReceive responseList) {
                Intrinsics.checkNotNullParameter(responseList, "tResponse");
                if (CouponPresenterImpl.this.getView() != null) {
                    CouponPresenterImpl.this.getView().toQueryMyCouponReceive(responseList);
                }
            }
        });

    }

    @Override
    public void joinCoupon() {
        CommonManagerParam params = new CommonManagerParam();
        addSubscriber(apiClient.joinCouponActivity(params.getParams()), new ResponseCallback<JoinCouponActivity>(getView()) {
            @Override
            public void onData(JoinCouponActivity tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // sdMember may be null. In that case the activity is not copied in, but the member
                // info is still saved and the view is still notified.
                SdMember sdMember = CouponPresenterImpl.this.getMemberInfo().getSdMember();
                if (sdMember != null) {
                    sdMember.setCouponActivity(tResponse.getCouponActivity());
                }
                // persist the updated member info
                UserSession.Companion.getInstance().saveMemberInfo(CouponPresenterImpl.this.getMemberInfo(), null);
                if (CouponPresenterImpl.this.getView() != null) {
                    CouponPresenterImpl.this.getView().toJoinCouponActivity(tResponse);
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
}
