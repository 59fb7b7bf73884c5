/*
 * Implements the goods detail requests. Each method packs its arguments as strings into a
 * CommonParam and hands the resulting API call to addSubscriber with a callback. The callback
 * forwards the response to the matching GoodsDetailView method. Every callback reads the current
 * view and does nothing when it is null. Member info is read from UserSession once, in the
 * constructor.
 */
package app.traceability;

import android.text.TextUtils;
import android.util.Log;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetGoodsInfo;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.GetNewInfo;
import com.telvitia.common.response.InsertGoodsCart;
import com.telvitia.common.response.IsNeedDraw;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import kotlin.text.StringsKt;

/**
 * 点击商品详情的表现层
 */
public final class DetailPresenterImpl extends ApiPresenter<GoodsDetailView> implements DetailPresenter {
    public EcShopApi apiClient;
    /**
     * Taken from UserSession in the constructor and never reassigned here, so getMemberInfo
     * returns that same reference for the presenter's lifetime.
     */
    public GetMemberInfo memberInfo;

    public DetailPresenterImpl(GoodsDetailView view, EcShopApi api) {
        super(view);
        this.apiClient = api;
        this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    }

    @Override
    public void addToCart(int ecGoodsId, long sdGoodsId, int limitCount, int goodsNum) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("ecGoodsId", ecGoodsId + "");
        commonParam.put("sdGoodsId", sdGoodsId + "");
        commonParam.put("limitCount", limitCount + "");
        commonParam.put("goodsNum", goodsNum + "");

        addSubscriber(apiClient.insertGoodsCart(commonParam.getParams()),
                new ResponseCallback<InsertGoodsCart>(getView()) {
                    @Override
                    public void onData(InsertGoodsCart tResponse) {
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toInsertGoodsCart(tResponse.getCount());
                        }
                    }
                });
    }

    @Override
    public void loadNewInfo(long goodsId, int ecGoodsId) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("goodsId", goodsId + "");
        commonParam.put("ecGoodsId", ecGoodsId + "");

        addSubscriber(apiClient.getNewCommentInfo(commonParam.getParams()),
                new ResponseCallback<GetNewInfo>(getView()) {
                    @Override
                    public void onData(GetNewInfo tResponse) {
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toGetNewInfo(tResponse);
                        }
                    }
                });
    }

    @Override
    public void checkNeedDraw(String oldGoodsId, String newGoodsId) {
        // 若果旧的为空, 则默认替换为 '{"ecGoodsId": null, "goodsAmount": null}'
        CommonParam commonParam = new CommonParam();
        String oldGoods;
        // A non-empty old list has every space removed before it is sent, so "[1, 2]" becomes
        // "[1,2]". The new list below is stripped the same way.
        if (TextUtils.isEmpty(oldGoodsId)) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("ecGoodsId", new JsonNull());
            jsonObject.add("goodsAmount", new JsonNull());
            oldGoods = jsonObject.toString();
        } else {
            oldGoods = StringsKt.replace(oldGoodsId, " ", "", false);
            if (oldGoods == null) {
                oldGoods = "";
            }
        }

        commonParam.put("oldGoodsList", oldGoods);
        // 去掉所有空格
        commonParam.put("newGoodsList", StringsKt.replace(newGoodsId, " ", "", false));

        addSubscriber(apiClient.isNeedDraw(commonParam.getParams()),
                new ResponseCallback<IsNeedDraw>(getView()) {
                    @Override
                    public void onData(IsNeedDraw tResponse) {
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toNeedDraw(tResponse);
                        }
                    }
                });
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void queryCoupon() {
        CommonParam commonParam = new CommonParam();
        addSubscriber(apiClient.queryCoupon(commonParam.getParams()),
                new CallbackWrapper<QueryCoupon>(getView()) {
                    @Override
                    public void onSuccess(QueryCoupon tResponse) {
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toQueryCoupon(tResponse);
                        }
                    }
                });
    }

    @Override
    public void loadGoodsInfo(long goodsId) {
        CommonParam commonParam = new CommonParam();
        // The key is spelled goodsid here, all lowercase, unlike the goodsId key in loadNewInfo
        // and loadTraceability.
        commonParam.put("goodsid", goodsId + "");

        addSubscriber(apiClient.getGoodsInfo(commonParam.getParams()),
                new ResponseCallback<GetGoodsInfo>(getView()) {
                    @Override
                    public void onData(GetGoodsInfo tResponse) {
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            // A null or empty goodsInfo goes to toDetailFail instead of toDetail,
                            // so toDetail only ever receives a response that carries goods data.
                            if (tResponse.getGoodsInfo() == null || tResponse.getGoodsInfo().isEmpty()) {
                                view.toDetailFail();
                            } else {
                                view.toDetail(tResponse);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadTraceability(long goodsId) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("goodsId", goodsId + "");

        addSubscriber(apiClient.getGoodTraceabilityInfo(commonParam.getParams()),
                new ResponseCallback<QueryGoodTraceabilityInfoV2>(getView()) {
                    @Override
                    public void onData(QueryGoodTraceabilityInfoV2 tResponse) {
                        // The four traceability fields are written to the info log before the
                        // whole response goes to toTraceability. String.valueOf prints a null
                        // field as "null".
                        Log.i("溯源：", String.valueOf(tResponse.getTraceabilityTitle()));

                        Log.i("溯源：", String.valueOf(tResponse.getUploadTime()));

                        Log.i("溯源：", String.valueOf(tResponse.getImageUrls()));

                        Log.i("溯源：", String.valueOf(tResponse.getVideoUrls()));
                        GoodsDetailView view = DetailPresenterImpl.this.getView();
                        if (view != null) {
                            view.toTraceability(tResponse);
                        }
                    }
                });
    }

}
