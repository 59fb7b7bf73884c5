/*
 * Runs identity verification by turning view actions into API calls and routing each response back
 * to the attached view. Uploads send the image file as multipart form data, verifyIdCard posts the
 * two image URLs, and submitCard posts the card details. Each call goes through addSubscriber with
 * a callback that checks the view is still attached. After a successful submission the cached
 * member's card status is set to 1 and saved through UserSession before the view is told
 * verification is done.
 */
package app.verified;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.IdCardCodeAndName;
import com.eldevik.framework.base.ApiPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class VerifiedPresenterImpl extends ApiPresenter<VerifiedView>
        implements VerifiedPresenter {
    public EcShopApi apiClient;

    public VerifiedPresenterImpl(
            VerifiedView view,
            EcShopApi apiClient
    ) {
        super(view);
        this.apiClient = apiClient;
    }

    /**
     * Does nothing when path is null; otherwise it uploads the file, and UploadSubscriber forwards
     * the returned URL with the same type.
     */
    @Override
    public void uploadImage(String path, int type) {
        if (path == null) {
            return;
        }
        CommonParam commonParam = new CommonParam();
        File file = new File(path);
        // OkHttp reads the file when it writes the request body, not here, so a missing file fails
        // at send time.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscriber(apiClient.uploadMarkImage(filePart, commonParam.getParams()), new UploadSubscriber(getView(), this, path, type));
    }

    /**
     * Sends faceUrl and backUrl as request parameters and passes the IdCardCodeAndName response to
     * the view if one is still attached.
     */
    @Override
    public void verifyIdCard(String faceUrl, String backUrl) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("faceUrl", faceUrl);
        commonParam.put("backUrl", backUrl);
        addSubscriber(apiClient.getIdCardCodeAndName(commonParam.getParams()), new ResponseCallback<IdCardCodeAndName>(getView()) {
            @Override
            public void onData(IdCardCodeAndName tResponse) {
                VerifiedView view = VerifiedPresenterImpl.this.getView();
                if (view != null) {
                    view.toIdCardCodeAndName(tResponse);
                }
            }
        });
    }

    /**
     * name, idCardNumber, idCardFront and idCardBack must be non-null: requireNonNull throws
     * NullPointerException before any request is made. idCardType is sent as a string, so 2
     * becomes "2".
     */
    @Override
    public void submitCard(String name, int idCardType, String idCardNumber, String idCardFront, String idCardBack) {
        CommonParam commonParam = new CommonParam();
        com.alibaba.fastjson.JSONObject paramMap = new com.alibaba.fastjson.JSONObject();
        paramMap.put("cardName", Objects.requireNonNull(name));
        paramMap.put("cardType", String.valueOf(idCardType));
        paramMap.put("cardNo", Objects.requireNonNull(idCardNumber));
        paramMap.put("cardFrontal", Objects.requireNonNull(idCardFront));
        paramMap.put("cardReverse", Objects.requireNonNull(idCardBack));
        // sdMemberId comes from CommonParam's parameter map, not from an argument.
        paramMap.put("sdMemberId", commonParam.getParams().get("sdMemberId"));
        addSubscriber(apiClient.addMemberCardInfo(paramMap), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                // Sets the cached member's card status to 1 so later session reads reflect the
                // submission; if sdMember is null, the info is saved unchanged.
                GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
                if (memberInfo != null && memberInfo.getSdMember() != null) {
                    memberInfo.getSdMember().setCardStatus(1);
                }
                if (memberInfo == null) {
                    // Nothing cached to update, so move on without saving.
                    VerifiedView view = VerifiedPresenterImpl.this.getView();
                    if (view != null) {
                        view.toVerified();
                    }
                    return;
                }
                // The view is told only in onComplete, after the updated member info has been
                // written to preferences.
                UserSession.Companion.getInstance().saveMemberInfo(memberInfo, new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        VerifiedView view = VerifiedPresenterImpl.this.getView();
                        if (view != null) {
                            view.toVerified();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object t) {

                    }
                });
            }
        });
    }
}
