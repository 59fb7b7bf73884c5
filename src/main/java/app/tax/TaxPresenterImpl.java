/*
 * Requests a logistics trajectory. queryLogisticsTrajectory puts expCode and expNo into a
 * CommonParam, sends its map through getLogisticsTrajectory on the EcShopApi client and registers
 * the call with addSubscriber. It passes the whole LogisticsTrajectory response to the view.
 */
package app.tax;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.LogisticsTrajectory;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

public final class TaxPresenterImpl extends ApiPresenter<TaxView> implements TaxPresenter {

    public EcShopApi apiClient;

    public TaxPresenterImpl(TaxView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void queryLogisticsTrajectory(String expCode, String expNo) {

        CommonParam param = new CommonParam();
        param.put("expCode", expCode);
        param.put("expNo", expNo);

        addSubscriber(apiClient.getLogisticsTrajectory(param.getParams()), new ResponseCallback<LogisticsTrajectory>(getView()) {
            @Override
            public void onData(LogisticsTrajectory tResponse) {

                // The view is read again when the response arrives, and the result is dropped if
                // the view is null.
                TaxView view = TaxPresenterImpl.this.getView();
                if (view != null) {
                    view.getLogisticsTrajectory(tResponse);
                }
            }
        });
    }
}
