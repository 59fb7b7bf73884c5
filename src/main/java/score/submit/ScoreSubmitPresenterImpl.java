/*
 * Sends comment data for a goods item through the shop API. uploadImage posts one local file as
 * multipart form data and hands the returned URL to the view; submitComment posts a JSON body and
 * hands the result to the view. The two calls don't depend on each other here, so the caller
 * decides which URLs go into the array.
 */
package score.submit;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AddComment;
import com.telvitia.common.response.UploadImage;
import com.eldevik.framework.base.ApiPresenter;

import app.api.ResponseCallback;
import app.api.EcShopApi;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonArray;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ScoreSubmitPresenterImpl extends ApiPresenter<ScoreSubmitView> implements ScoreSubmitPresenter {
    public EcShopApi apiClient;

    @Override
    public void uploadImage(String image) {
        CommonParam param = new CommonParam();
        // The string is used as a file path, and the file's own name becomes the part's file name:
        // a path ending in a.jpg is sent as a.jpg under the form field "file".
        File file = new File(image);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        this.<UploadImage>addSubscriber(this.apiClient.uploadImage(filePart, param.getParams()), new ResponseCallback<UploadImage>(this.getView()) {
            @Override
            public void onData(UploadImage tResponse) {
                ScoreSubmitView view = ScoreSubmitPresenterImpl.this.getView();
                if (view != null) {
                    view.toUpload(tResponse.getUrl());
                }
            }
        });
    }

    @Override
    public void submitComment(long ecGoodsId, long goodsId, long ecOrderGoodsId, int level, int isAnonymous, String content, JsonArray imageUrls) {
        CommonParam param = new CommonParam();
        JSONObject paramMap = new JSONObject();
        paramMap.put("ecGoodsId", ecGoodsId);
        paramMap.put("goodsId", goodsId);
        paramMap.put("ecOrderGoodsId", ecOrderGoodsId);
        paramMap.put("level", level);
        paramMap.put("isAnonymous", isAnonymous);
        // The comment text is sent under the key "comments", not "content".
        paramMap.put("comments", content);
        paramMap.put("imageUrl", imageUrls);
        // The member id is not a parameter; it is read from the map of a fresh CommonParam, so it
        // is whatever that map holds for the key.
        paramMap.put("ecMemberId", param.getParams().get("ecMemberId"));


        this.<AddComment>addSubscriber(this.apiClient.saveComment(paramMap), new ResponseCallback<AddComment>(this.getView()) {
            @Override
            public void onData(AddComment tResponse) {
                ScoreSubmitView view = ScoreSubmitPresenterImpl.this.getView();
                if (view != null) {
                    view.toSubmit(tResponse);
                }

            }
        });
    }


    public ScoreSubmitPresenterImpl(ScoreSubmitView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }
}
