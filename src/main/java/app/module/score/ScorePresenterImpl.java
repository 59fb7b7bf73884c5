/*
 * Loads order goods for the score screen by sending the comment filter to the API and passing the
 * result to the view's toList.
 */
package app.module.score;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.SelectEcOrderGoodsList;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;

public final class ScorePresenterImpl extends ApiPresenter<ScoreView> implements ScorePresenter {

    public EcShopApi apiClient;


    public ScorePresenterImpl(ScoreView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void loadGoodsList(int type) {

        CommonParam params = new CommonParam();
        // The int becomes a decimal string under isComment, so 1 is sent as "1".
        params.put("isComment", "" + type);
        addSubscriber(apiClient.selectEcOrderGoodsList(params.getParams()), new ResponseCallback<SelectEcOrderGoodsList>(getView()) {
            @Override
            public void onData(SelectEcOrderGoodsList tResponse) {
                // The view is fetched again when data arrives and skipped if null, so a result
                // arriving after detachment is dropped.
                ScoreView view = ScorePresenterImpl.this.getView();
                if (view != null) {
                    view.toList(tResponse);
                }
            }
        });
    }

}
