/*
 * Presenter for editing a goods entry. It sends the edited ask-goods fields, looks up goods detail
 * by JAN code and uploads a local image, each as an API call subscribed through the base
 * presenter. Requests that need a member ID take it from the member info read from the user
 * session when the presenter is built. Each success callback reads the current view again and
 * skips the update when the view is null.
 */
package app.goods.detail.edit.ask;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.SdGoodsDetail;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 询问目标
 */
public final class DetailEditPresenterImpl extends ApiPresenter<DetailEditView> implements DetailEditPresenter {
    public EcShopApi apiClient;

    /**
     * 用户信息
     */
    public GetMemberInfo memberInfo;

    public DetailEditPresenterImpl(DetailEditView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // If the session had no member info at this point, updateAskGoodsInfo and loadGoodsDetail
        // fail their null checks.
        this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }

    /**
     * 用户信息
     */
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * 询问目标
     *
     * @param goodsID      产品ID
     * @param goodsName    产品名字
     * @param goodsJanCode 产品编码
     * @param imageUrl     图片
     * @param remarks      备注
     */
    @Override
    public void updateAskGoodsInfo(long goodsID, String goodsName, String goodsJanCode, String imageUrl, String remarks) {
        CommonManagerParam managerParam = new CommonManagerParam();
        GetMemberInfo info = getMemberInfo();
        // Throws before any request is sent if no member info or member is present.
        Intrinsics.checkNotNull(info);
        EcMember ecMember = info.getEcMember();
        Intrinsics.checkNotNull(ecMember);
        // The member is sent as its SD member ID in decimal string form, e.g. 42 becomes "42".
        managerParam.put("memberId", String.valueOf(ecMember.getSdMemberId()));
        managerParam.put("goodsId", String.valueOf(goodsID));
        managerParam.put("goodsName", goodsName);
        managerParam.put("goodsJanCode", goodsJanCode);
        managerParam.put("goodsMainPhotoUrl", imageUrl);
        managerParam.put("info", remarks);
        // The callback is handed the view when the request starts, but onData reads the view again
        // when the response arrives.
        addSubscriber(apiClient.updateAskGoodsInfo(managerParam.getParams()),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(BaseResponse tResponse) {
                        DetailEditView view = DetailEditPresenterImpl.this.getView();
                        // The view may be detached before the response comes back, so the update
                        // is skipped then.
                        if (view != null) {
                            view.toUpdAskGoodsInfo();
                        }

                    }
                });
    }

    /**
     * 查询产品详情
     *
     * @param goodsJanCode 产品 JANCode 编码
     */
    @Override
    public void loadGoodsDetail(String goodsJanCode) {
        CommonManagerParam managerParam = new CommonManagerParam();
        managerParam.put("goodsJanCode", goodsJanCode);
        GetMemberInfo info = getMemberInfo();
        Intrinsics.checkNotNull(info);
        EcMember ecMember = info.getEcMember();
        Intrinsics.checkNotNull(ecMember);
        managerParam.put("memberId", String.valueOf(ecMember.getSdMemberId()));
        addSubscriber(apiClient.getSdGoodsDetail(managerParam.getParams()),
                new ResponseCallback<SdGoodsDetail>(getView()) {
                    @Override
                    public void onData(SdGoodsDetail tResponse) {
                        DetailEditView view = DetailEditPresenterImpl.this.getView();
                        if (view != null) {
                            // The whole detail response goes to the view; no field is checked
                            // here.
                            view.toDetail(tResponse);
                        }
                    }
                });
    }

    /**
     * 上传
     *
     * @param goodsImg 图片
     * @param type     类型
     */
    @Override
    public void uploadImage(String goodsImg, int type) {
        CommonParam commonParams = new CommonParam();
        File file = new File(goodsImg);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        // The part is named file and uses the file's own name, e.g. the path /sdcard/a.jpg gives
        // the filename a.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Unlike the other two calls, no member ID is added; only what a fresh CommonParam holds
        // is sent.
        addSubscriber(apiClient.uploadImage(filePart, commonParams.getParams()),
                new ResponseCallback<UploadImage>(getView()) {
                    @Override
                    public void onData(UploadImage tResponse) {
                        DetailEditView view = DetailEditPresenterImpl.this.getView();
                        if (view != null) {
                            // type is never sent to the server; the closure keeps it so the view
                            // can tell which upload the returned URL answers.
                            view.toUpload(tResponse.getUrl(), type);
                        }
                    }
                });
    }
}
