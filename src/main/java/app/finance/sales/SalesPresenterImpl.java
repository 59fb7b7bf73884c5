/*
 * Runs one sales query against EcShopApi with optional filters and passes the result to the
 * SalesView. It keeps no paging state, and each call builds a fresh parameter set.
 */
package app.finance.sales;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.SalesJoinTrader;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

public final class SalesPresenterImpl extends ApiPresenter<SalesView> implements SalesPresenter {

    public EcShopApi apiClient;

    public SalesPresenterImpl(SalesView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        UserSession.Companion.getInstance().getMemberInfo();
    }

    @Override
    public void queryJoinTraders(String startTime, String endTime, String keyWord) {
        CommonManagerParam params = new CommonManagerParam();
        // Each filter is added only when it is non-null. A null startTime, endTime or keyWord
        // leaves that key out of the request altogether.
        if (startTime != null)
            params.put("startTime", startTime);
        if (endTime != null)
            params.put("endTime", endTime);
        if (keyWord != null)
            params.put("keyWord", keyWord);
        addSubscriber(apiClient.salesJoinTrader(params.getParams()), new ResponseCallback<SalesJoinTrader>(getView()) {
            @Override
            public void onData(SalesJoinTrader tResponse) {
                SalesView rView = SalesPresenterImpl.this.getView();
                // If the view is no longer attached, the result is not delivered.
                if (rView != null)
                    rView.toData(tResponse);
            }
        });
    }
}
