/*
 * Sends ask-to-buy detail requests through the injected API client and reports each success to the
 * attached view. loadAgainAskToBuy passes the server's response to toData, while
 * updateAskToBuyGoods only signals completion through toUpdAskToBuyGoods. Each request is a fresh
 * parameter map whose values are all strings. Construction needs member info already present in
 * the user session.
 */
package app.purchase.askbuy.detail;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuyDetailPresenterImpl extends ApiPresenter<BuyDetailView> implements BuyDetailPresenter {
    @NotNull
    public EcShopApi apiClient;

    @Override
    public void updateAskToBuyGoods(long j, int i, double d, int i2) {
        // Argument order differs from key order: j is the id, i the quantity, d the price and i2
        // the standard; e.g. (5, 3, 12.5, 1) sends id=5, quantity=3, standard=1, price=12.5.
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        commonManagerParam.put("id", String.valueOf(j));
        commonManagerParam.put("quantity", String.valueOf(i));
        commonManagerParam.put("standard", String.valueOf(i2));
        commonManagerParam.put("price", String.valueOf(d));
        addSubscriber(this.apiClient.updateAskToBuyGoods(commonManagerParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(@NotNull BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "tResponse");
                BuyDetailView view = BuyDetailPresenterImpl.this.getView();
                // Skipped if the view has gone before the response arrives.
                if (view != null) {
                    view.toUpdAskToBuyGoods();
                }
            }
        });
    }

    @Override
    public void loadAgainAskToBuy(long j) {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        commonManagerParam.put("id", String.valueOf(j));
        addSubscriber(this.apiClient.againAskToBuyGoods(commonManagerParam.getParams()), new ResponseCallback<AgainAskToBuyGoods>(getView()) {
            @Override
            public void onData(@NotNull AgainAskToBuyGoods againAskToBuyGoods) {
                Intrinsics.checkNotNullParameter(againAskToBuyGoods, "tResponse");
                BuyDetailView view = BuyDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toData(againAskToBuyGoods);
                }
            }
        });
    }

    public BuyDetailPresenterImpl(@NotNull BuyDetailView buyDetailView, @NotNull EcShopApi ecShopApi) {
        super(buyDetailView);
        Intrinsics.checkNotNullParameter(buyDetailView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiClient = ecShopApi;
        new Page();
        // Throws a NullPointerException when the session has no member info, so the presenter can
        // only be built once that info is in the session.
        Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    }
}
