/*
 * Loads one page of a record's sales summary from EcShopApi and hands it to SalesView. Each call
 * builds fresh query parameters from its arguments and from the Page held here. When the response
 * arrives, its total count goes back into that same Page through CommonUtils.paginate before the
 * view is notified.
 */
package app.purchase.sales;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AskToBuySalesResume;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

public final class SalesPresenterImpl extends ApiPresenter<SalesView> implements SalesPresenter {
    public EcShopApi apiClient;
    /**
     * One Page lasts for this presenter's lifetime. getPage returns this same object, so changes
     * made by callers or by paginate carry over to the next request.
     */
    public Page page;

    public SalesPresenterImpl(SalesView salesView, EcShopApi apiClient) {
        super(salesView);
        this.apiClient = apiClient;
        this.page = new Page();
    }

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public void loadSalesResume(long id, Integer status, String startTime, String endTime) {
        CommonManagerParam param = new CommonManagerParam();
        param.put("id", String.valueOf(id));
        // Null filters are left out of the query rather than sent: status 1 sends status=1, while
        // a null status sends no status key.
        if (status != null) {
            param.put("status", String.valueOf(status.intValue()));
        }
        if (startTime != null) {
            param.put("startTime", startTime);
        }
        if (endTime != null) {
            param.put("endTime", endTime);
        }
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getAskToBuySalesResume(param.getParams()), new ResponseCallback<AskToBuySalesResume>(getView()) {
            @Override
            public void onData(AskToBuySalesResume tResponse) {
                CommonUtils.instance.paginate(SalesPresenterImpl.this.getPage(), tResponse.getPage().getTotalCount());
                // The view is read again when the response arrives and is skipped if absent.
                SalesView view = SalesPresenterImpl.this.getView();
                if (view != null) view.toAskToBuySalesResume(tResponse);
            }
        });
    }

}
