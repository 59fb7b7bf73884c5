/*
 * Sends a version check request through EcShopApi and hands the Version in the reply to the
 * AboutView. The request and its callback are registered with addSubscriber from ApiPresenter.
 * When data arrives, the callback reads the view again with getView() and skips the update when
 * that returns null.
 */
package app.about;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.CheckVersion;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

import javax.inject.Inject;

public final class AboutPresenterImpl extends ApiPresenter<AboutView> implements  AboutPresenter {

    private EcShopApi apiClient;

    @Inject
    public AboutPresenterImpl(AboutView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void loadVersion() {
        CommonParam param = new CommonParam();
        // The version and version_code values are fixed string literals, not read from the running
        // build.
        param.put("version", "1.2.4");
        param.put("version_code", "18");
        addSubscriber(apiClient.checkAppVersion(param.getParams()), new ResponseCallback<CheckVersion>(getView()) {

            @Override
            public void onData(CheckVersion tResponse) {
                AboutView view = AboutPresenterImpl.this.getView();
                if (view != null) {
                    view.toCheckVersion(tResponse.getMap());
                }
            }
        });
    }
}
