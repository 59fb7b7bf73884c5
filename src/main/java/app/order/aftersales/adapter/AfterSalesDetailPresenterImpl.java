/*
 * Loads one after-sales record and posts replies to it, then passes each result to the attached
 * view. Both methods send the record id as a string parameter. Each response callback reads the
 * view again and does nothing if it is null.
 */
package app.order.aftersales.adapter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AfterSalesDetail;
import com.telvitia.common.response.AfterSalesReply;
import com.eldevik.framework.base.ApiPresenter;

public final class AfterSalesDetailPresenterImpl extends ApiPresenter<AfterSalesDetailView> implements AfterSalesDetailPresenter {

    public EcShopApi apiClient;

    public AfterSalesDetailPresenterImpl(AfterSalesDetailView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }


    @Override
    public void replyAfterSales(long id, final String content) {
        CommonManagerParam mCommon = new CommonManagerParam();
        // The numeric id is sent as its decimal text, for example 1024 becomes "1024".
        mCommon.put("id", String.valueOf(id));
        mCommon.put("content", content);
        addSubscriber(this.apiClient.replyAfterSales(mCommon.getParams()), new ResponseCallback<AfterSalesReply>(getView()) {
            @Override
            public void onData(AfterSalesReply tResponse) {
                // the reply response does not carry the sent text
                tResponse.setContent(content);
                AfterSalesDetailView view = AfterSalesDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toAfterSalesReply(tResponse);
                }

            }
        });
    }

    @Override
    public void loadAfterSalesDetail(long id) {
        CommonManagerParam mCommon = new CommonManagerParam();
        // The id is the only parameter; for example id 7 sends {"id": "7"}.
        mCommon.put("id", String.valueOf(id));
        
        addSubscriber(this.apiClient.getAfterSalesDetail(mCommon.getParams()), new ResponseCallback<AfterSalesDetail>(getView()) {
            @Override
            public void onData(AfterSalesDetail tResponse) {
                AfterSalesDetailView view = AfterSalesDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toAfterSalesDetail(tResponse);
                }

            }
        });
        
    }

}
