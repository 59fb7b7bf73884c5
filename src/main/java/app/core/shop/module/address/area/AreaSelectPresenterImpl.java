package app.core.shop.module.address.area;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AreaResponse;
import com.eldevik.framework.base.ApiPresenter;

import app.core.base.ApiService;
import app.core.base.ApiSubscriber;

/**
 * One request per call. Results reach the view only while it is attached.
 */
public final class AreaSelectPresenterImpl extends ApiPresenter<AreaSelectView> implements AreaSelectPresenter {
    public ApiService apiClient;

    public AreaSelectPresenterImpl(AreaSelectView view, ApiService apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void getCounties(String id) {
        CommonParam param = new CommonParam();
        // id is the parent area: a province id for cities, a city id for counties.
        param.put("id", id);
        addSubscriber(apiClient.getCounties(param.getParams()), new ApiSubscriber<AreaResponse>(getView()) {
            @Override
            public void onSuccess(AreaResponse tResponse) {
                AreaSelectView view = AreaSelectPresenterImpl.this.getView();
                if (view != null) {
                    view.showCounties(tResponse.getList());
                }
            }
        });
    }

    @Override
    public void getProvinces() {
        // Provinces have no parent, so nothing is put into param.
        CommonParam param = new CommonParam();
        addSubscriber(apiClient.getProvinces(param.getParams()), new ApiSubscriber<AreaResponse>(getView()) {
            @Override
            public void onSuccess(AreaResponse tResponse) {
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
        param.put("id", id);
        addSubscriber(apiClient.getCities(param.getParams()), new ApiSubscriber<AreaResponse>(getView()) {
            @Override
            public void onSuccess(AreaResponse tResponse) {
                AreaSelectView view = AreaSelectPresenterImpl.this.getView();
                if (view != null) {
                    view.showCities(tResponse.getList());
                }
            }
        });
    }
}
