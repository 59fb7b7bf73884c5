/*
 * Sends an after-sales application and uploads its images, reporting each delivered response back
 * to a PendingView. Member identity is read once from the user session at construction and reused
 * for every apply request. uploadImage posts one file as multipart and passes the returned URL to
 * toUpload. ecOrderServiceApply takes a list of image strings and joins them into one request
 * field.
 */
package app.order.apply;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;

import app.cache.UserSession;
import app.api.EcShopApi;
import app.api.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ApplyPresenterImpl extends ApiPresenter<PendingView> implements ApplyPresenter {
    public EcShopApi apiClient;
    public GetMemberInfo memberInfo;

    public ApplyPresenterImpl(PendingView pendingView, EcShopApi ecShopApi) {
        super(pendingView);
        Intrinsics.checkNotNullParameter(pendingView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiClient = ecShopApi;
        // Throws during construction if the session holds no member info, so later requests read
        // memberInfo without a null check.
        GetMemberInfo memberInfo2 = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(memberInfo2);
        this.memberInfo = memberInfo2;
    }

    @Override // app.order.apply.ApplyPresenter
    public void ecOrderServiceApply(String orderNo, long orderId, String wechat, int type, String reason, List<String> images) {
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        // Optional fields are added only when non-null, so an absent reason or image list is left
        // out of the request instead of sent as null.
        com.alibaba.fastjson.JSONObject paramMap = new com.alibaba.fastjson.JSONObject();
        SdMember sdMember = getMemberInfo().getSdMember();
        // Throws if the member snapshot has no sdMember; both id fields take its id.
        Intrinsics.checkNotNull(sdMember);
        paramMap.put("sdMemberId", sdMember.getId());
        SdMember sdMember2 = getMemberInfo().getSdMember();
        Intrinsics.checkNotNull(sdMember2);
        paramMap.put("memberId", sdMember2.getId());
        paramMap.put("orderNo", orderNo);
        // Numeric arguments are sent as decimal text, so orderId 42 becomes "42".
        paramMap.put("orderId", String.valueOf(orderId));
        paramMap.put("wechat", wechat);
        paramMap.put("type", String.valueOf(type));
        if (reason != null) {
            paramMap.put("reason", reason);
        }
        if (images != null) {
            // Joins entries with commas and no spaces: ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg". An
            // empty list still adds imgs as an empty string.
            StringBuilder sb = new StringBuilder();
            int index = 0;
            for (String image : images) {
                if (index > 0) {
                    sb.append(",");
                }
                sb.append(image);
                index++;
            }
            paramMap.put("imgs", sb.toString());
        }
        addSubscriber(this.apiClient.applyAfterSales(paramMap), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // getView may return null by the time the response arrives, so it is checked
                // before use.
                PendingView view = ApplyPresenterImpl.this.getView();
                if (view != null) {
                    view.toApply();
                }
            }
        });
    }

    public GetMemberInfo getMemberInfo() {
        return this.memberInfo;
    }

    public void uploadImage(String image) {
        Intrinsics.checkNotNullParameter(image, "image");
        CommonParam commonParam = new CommonParam();
        File file = new File(image);
        // The whole file becomes the body under form field "file", sent with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        EcShopApi ecShopApi = this.apiClient;
        Intrinsics.checkNotNullExpressionValue(filePart, "filePart");
        addSubscriber(ecShopApi.uploadImage(filePart, commonParam.getParams()), new ResponseCallback<UploadImage>(getView()) {
            @Override
            public void onData(UploadImage tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                PendingView view = ApplyPresenterImpl.this.getView();
                if (view != null) {
                    view.toUpload(tResponse.getUrl());
                }
            }
        });
    }
}
