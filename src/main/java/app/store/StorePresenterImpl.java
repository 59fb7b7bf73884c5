/*
 * Loads rotation images for the store screen. queryRotationImages sends the map of a new
 * CommonParam, with nothing added, through the EcShopApi client and registers the call with
 * addSubscriber. It then passes the returned rotation image list to the view.
 */
package app.store;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.QueryRotationImageInfo;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

/**
 *首页
 */
public final class StorePresenterImpl extends ApiPresenter<StoreView> implements StorePresenter {

    public EcShopApi apiClient;

    public StorePresenterImpl(StoreView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void queryRotationImages() {

        CommonParam param = new CommonParam();
        addSubscriber(apiClient.queryRotationImageInfo(param.getParams()), new ResponseCallback<QueryRotationImageInfo>(getView()) {
            @Override
            public void onData(QueryRotationImageInfo tResponse) {

                // The view is fetched again when the data arrives, and the list is dropped if the
                // view is null by then.
                StoreView view = StorePresenterImpl.this.getView();
                if (view != null) {
                    view.toList(tResponse.getMap().getRotationImageList());
                }
            }
        });
    }
}
