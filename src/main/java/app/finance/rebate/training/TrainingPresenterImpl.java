/*
 * Loads training reward records from EcShopApi one page at a time and passes each response to the
 * TrainingView. The shared page object supplies the page number and page size for every request.
 * It is updated from the response total through paginate before the view is called.
 */
package app.finance.rebate.training;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.JoinOrderList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import app.util.CommonUtils;

public final class TrainingPresenterImpl extends ApiPresenter<TrainingView> implements TrainingPresenter {

    public EcShopApi apiClient;
    public Page page = new Page();

    public TrainingPresenterImpl(TrainingView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Throws NullPointerException during construction if the session has no member info.
        Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());

        // The page size is fixed at 20 records per request. The trader presenter leaves the Page
        // default unchanged.
        getPage().setPerPage(20);
    }

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public void loadJoinOrderList() {
        CommonManagerParam params = new CommonManagerParam();
        // type is always sent as 1 for this list.
        params.put("type", "1");
        params.put("page", String.valueOf(getPage().getCurrentPage()));
        params.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getJoinOrderList(params.getParams()), new ResponseCallback<JoinOrderList>(getView()) {
            @Override
            public void onData(JoinOrderList tResponse) {
                // The total is read from the nested sum data. If getSumData() returns null, this
                // line throws before the view is reached.
                CommonUtils.instance.paginate(getPage(), tResponse.getSumData().getTotal());
                TrainingView rView = TrainingPresenterImpl.this.getView();
                if (rView != null)
                    rView.toJoinOrderList(tResponse);
            }
        });
    }
}
