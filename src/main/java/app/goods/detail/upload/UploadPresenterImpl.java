/*
 * Presenter for goods material. It uploads one local image, then saves a material record built as
 * a JSON object; each step is an API call subscribed through the base presenter. Saving needs the
 * member ID from the member info read from the user session when the presenter is built, and
 * uploading does not. Each success callback reads the current view again and skips the update when
 * the view is null.
 */
package app.goods.detail.upload;

import com.telvitia.common.bean.EcMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadPresenterImpl extends ApiPresenter<UploadView> implements UploadPresenter {
    public EcShopApi apiClient;
    /**
     * 用户信息
     */
    public GetMemberInfo memberInfo;

    public UploadPresenterImpl(UploadView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }

    /**
     * 用户信息
     */
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * 上传
     *
     * @param image 图片路径
     */
    @Override
    public void uploadImage(String image) {
        CommonManagerParam managerParam = new CommonManagerParam();
        File file = new File(image);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The request carries only what a fresh CommonManagerParam holds; no member ID is added
        // for uploads.
        addSubscriber(apiClient.uploadImage(filePart, managerParam.getParams()),
                new ResponseCallback<UploadImage>(getView()) {
                    @Override
                    public void onData(UploadImage tResponse) {
                        UploadView view = UploadPresenterImpl.this.getView();
                        if (view != null) {
                            view.toUpload(tResponse.getUrl());
                        }
                    }
                });
    }

    /**
     * 保存
     *
     * @param id       产品ID
     * @param type     类型
     * @param language 语言
     * @param infos    信息
     * @param note     备注
     */
    @Override
    public void ecGoodsMaterialSave(long id, int type, String language, List<String> infos, String note) {
        // The body is a JSON object rather than a string map, so goodsId and type go as numbers
        // and info can be nested.
        JSONObject managerParam = new JSONObject();
        managerParam.put("goodsId", id);
        GetMemberInfo info = getMemberInfo();
        // Throws before any request is sent if no member info or member is present.
        Intrinsics.checkNotNull(info);
        EcMember ecMember = info.getEcMember();
        Intrinsics.checkNotNull(ecMember);
        managerParam.put("memberId", String.valueOf(ecMember.getSdMemberId()));
        managerParam.put("type", type);
        // Types 1 and 2 build the same payload: info becomes an array of url objects, and remarks
        // falls back to an empty string. E.g. infos ["a","b"] with a null note gives info
        // [{"url":"a"},{"url":"b"}] and remarks "".
        if (type == 1) {
            JSONArray paramList = new JSONArray();
            // For types 1 and 2, infos must not be null; an empty list sends an empty info array.
            Intrinsics.checkNotNull(infos);
            for (String url : infos) {
                JSONObject photoMap = new JSONObject();
                photoMap.put("url", url);
                paramList.add(photoMap);
            }
            managerParam.put("info", paramList);
            managerParam.put("remarks", note == null ? "" : note);
        } else if (type == 2) {
            JSONArray paramList = new JSONArray();
            Intrinsics.checkNotNull(infos);
            for (String url : infos) {
                JSONObject photoMap = new JSONObject();
                photoMap.put("url", url);
                paramList.add(photoMap);
            }
            managerParam.put("info", paramList);
            managerParam.put("remarks", note == null ? "" : note);
        } else {
            // Any other type sends the language wrapped as {"info": language} and no remarks;
            // infos and note are ignored.
            JSONObject photoMap = new JSONObject();
            photoMap.put("info", language);
            managerParam.put("info", photoMap);
        }
        addSubscriber(apiClient.saveGoodsMaterial(managerParam),
                new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(BaseResponse tResponse) {
                        UploadView view = UploadPresenterImpl.this.getView();
                        if (view != null) {
                            // The view gets type back so it can tell which kind of material was
                            // saved.
                            view.toSave(type);
                        }
                    }
                });
    }
}
