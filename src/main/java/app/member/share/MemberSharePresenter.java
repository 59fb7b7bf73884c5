/*
 * Asks the server for two share codes for the signed-in member and hands each result to the
 * attached view. The constructor reads the member info once from the user session and keeps it;
 * openMemberPage later reads the shop name from it. Both requests are passed to addSubscriber with
 * a ResponseCallback. Each callback fetches the view again and skips the update if it is null.
 */
package app.member.share;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.OpenStoreCode;
import com.telvitia.common.response.ShareMemberIdQRCode;
import com.eldevik.framework.base.ApiPresenter;

public final class MemberSharePresenter extends ApiPresenter<MemberIdView> implements MemberIdPresenter {

    /**
     * API client used for both requests; set once by the constructor.
     */
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public MemberSharePresenter(MemberIdView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;

        // Read from the session only at construction, so later changes to the session are not seen
        // by this presenter.
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        // Construction fails with a NullPointerException if the session holds no member info, so
        // getMemberInfo never returns null afterwards.
        Objects.requireNonNull(memberInfo);
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void openMiniProgram(final String path) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("path", path);
        // The caller's path is the only parameter sent; the share code from the response goes to
        // toShareMemberIdQRCode.
        addSubscriber(this.apiClient.getShareMemberIdQrCode(commonParam.getParams()), new ResponseCallback<ShareMemberIdQRCode>(getView()) {
            @Override
            public void onData(ShareMemberIdQRCode tResponse) {
                // The view is read again here rather than captured, because it may be gone by the
                // time the response arrives.
                MemberIdView view = MemberSharePresenter.this.getView();
                if (view != null) {
                    view.toShareMemberIdQRCode(tResponse.getShareQRCode());
                }

            }
        });
    }

    @Override
    public void openMemberPage() {
        CommonManagerParam mCommon = new CommonManagerParam();
        mCommon.put("path", "pages/home/home");
        SdMember sdMember = getMemberInfo().getSdMember();
        // Starts as an empty string, so the request always carries a shopName key even when the
        // member or its shop name is null.
        String shopName = "";
        if (sdMember != null && sdMember.getShopName() != null) {
            shopName = sdMember.getShopName();
        }

        mCommon.put("shopName", shopName);
        addSubscriber(this.apiClient.getOpenStoreCode(mCommon.getParams()), new ResponseCallback<OpenStoreCode>(getView()) {
            @Override
            public void onData(OpenStoreCode tResponse) {
                MemberIdView view = MemberSharePresenter.this.getView();
                if (view != null) {
                    view.showQrCode(tResponse.getOpenStoreCode());
                }

            }
        });
    }
}
