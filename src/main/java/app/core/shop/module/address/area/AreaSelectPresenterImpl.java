/*
 * Fetches province, city and county lists from EcShopApi and hands each list to the matching show
 * method on AreaSelectView. Each request builds a CommonParam, adds the parent id for cities and
 * counties, and registers with addSubscriber. A reply is dropped if no view is attached when it
 * arrives.
 */
package app.core.shop.module.address.area;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AreaResponse;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

public final class AreaSelectPresenterImpl extends ApiPresenter<AreaSelectView> implements AreaSelectPresenter {
    public EcShopApi apiClient;

    public AreaSelectPresenterImpl(AreaSelectView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void getCounties(String id) {
        CommonParam param = new CommonParam();
        // The id is that of the city picked one level up.
        param.put("id", id);
        addSubscriber(apiClient.getCountyList(param.getParams()), new ResponseCallback<AreaResponse>(getView()) {
            @Override
            public void onData(AreaResponse tResponse) {
                AreaSelectView view = AreaSelectPresenterImpl.this.getView();
                if (view != null) {
                    view.showCounties(tResponse.getList());
                }
            }
        });
    }

    @Override
    public void getProvinces() {
        CommonParam param = new CommonParam();
        // Provinces need no parent, so nothing is added to the params map.
        addSubscriber(apiClient.getProvinceList(param.getParams()), new ResponseCallback<AreaResponse>(getView()) {
            @Override
            public void onData(AreaResponse tResponse) {
                AreaSelectView view = AreaSelectPresenterImpl.this.getView();
                if (view != null) {
                    view.showProvinces(tResponse.getList());
                }
            }
        });
    }

    @Override
    public void getCities(String id) {
        CommonParam param = new CommonParam();
        // Here the id is that of the picked province.
        param.put("id", id);
        addSubscriber(apiClient.getCityList(param.getParams()), new ResponseCallback<AreaResponse>(getView()) {
            @Override
            public void onData(AreaResponse tResponse) {
                AreaSelectView view = AreaSelectPresenterImpl.this.getView();
                if (view != null) {
                    view.showCities(tResponse.getList());
                }
            }
        });
    }
}
