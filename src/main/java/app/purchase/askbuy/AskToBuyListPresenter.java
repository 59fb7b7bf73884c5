/*
 * Turns list filters and delete requests into string parameter maps, sends them through the
 * injected API client and passes each successful response to the attached view. One Page object
 * carries the paging state: the constructor sets its page size to 20, and every filter request
 * reads the current page and size from it. Callers therefore page by changing that object before
 * filtering again. Construction requires member info in the user session.
 */
package app.purchase.askbuy;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AskToBuyList;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AskToBuyListPresenter extends ApiPresenter<BuyView> implements BuyPresenter {
    @NotNull
    public EcShopApi apiClient;
    @NotNull
    public Page page = new Page();

    @Override
    public void deleteAskToBuy(long j) {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        commonManagerParam.put("id", String.valueOf(j));
        addSubscriber(this.apiClient.deleteAskToBuyGoods(commonManagerParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(@NotNull BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "tResponse");
                BuyView view = AskToBuyListPresenter.this.getView();
                // Skipped when the view has gone before the response arrives.
                if (view != null) {
                    view.toDelAskToBuyGoods();
                }
            }
        });
    }

    @Nullable
    @Override
    public Page getPage() {
        return this.page;
    }

    @Override
    public void filterAskToBuy(@Nullable String str, @Nullable Integer num) {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        // Null filters are left out of the request rather than sent empty; e.g. str "abc" and num
        // 2 on page 1 send name=abc, status=2, page=1, limit=20.
        if (str != null) {
            commonManagerParam.put("name", str);
        }
        if (num != null) {
            commonManagerParam.put("status", String.valueOf(num.intValue()));
        }
        commonManagerParam.put("page", String.valueOf(getPage().getCurrentPage()));
        commonManagerParam.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(this.apiClient.getAskToBuyList(commonManagerParam.getParams()), new ResponseCallback<AskToBuyList>(getView()) {
            @Override
            public void onData(@NotNull AskToBuyList askToBuyList) {
                Intrinsics.checkNotNullParameter(askToBuyList, "tResponse");
                BuyView view = AskToBuyListPresenter.this.getView();
                if (view != null) {
                    view.toData(askToBuyList);
                }
            }
        });
    }

    public AskToBuyListPresenter(@NotNull BuyView buyView, @NotNull EcShopApi ecShopApi) {
        super(buyView);
        Intrinsics.checkNotNullParameter(buyView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiClient = ecShopApi;
        getPage().setPerPage(20);
        // Throws a NullPointerException if the session has no member info.
        Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    }
}
