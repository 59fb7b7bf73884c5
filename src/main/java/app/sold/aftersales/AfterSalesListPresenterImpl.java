/*
 * Fetches the after-sales records for an order number and passes the list to the attached view.
 * The callback reads the view again when the response arrives and skips the update if it is null.
 */
package app.sold.aftersales;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AfterSalesList;
import com.eldevik.framework.base.ApiPresenter;

public final class AfterSalesListPresenterImpl extends ApiPresenter<AfterSalesListView> implements AfterSalesListPresenter {

    public EcShopApi apiClient;

    public AfterSalesListPresenterImpl(AfterSalesListView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void queryAfterSales(String orderNo) {
        CommonManagerParam mCommon = new CommonManagerParam();
        // orderNo is put as given with no null check, unlike the optional filters in the
        // sign-record query.
        mCommon.put("orderNo", orderNo);
        addSubscriber(this.apiClient.getAfterSalesList(mCommon.getParams()), new ResponseCallback<AfterSalesList>(getView()) {
            @Override
            public void onData(AfterSalesList tResponse) {
                AfterSalesListView view = AfterSalesListPresenterImpl.this.getView();
                if (view != null) {
                    view.toAfterSalesList(tResponse);
                }

            }
        });
    }

}
