/*
 * Fetches the franchisee list one page at a time, plus a totals summary, from EcShopApi and passes
 * each result to the TraderView. The page field is shared state. loadJoinTraderList reads the
 * current page and page size from it, and each response's total is written back into it through
 * paginate. Callers must therefore move or reset the page before the next load. Both requests are
 * registered through addSubscriber, and each callback checks that the view is still there before
 * delivering.
 */
package app.finance.rebate.trader;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.JoinTraderList;
import com.telvitia.common.response.JoinTraderTotal;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import java.util.Objects;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import app.util.CommonUtils;

public final class TraderPresenterImpl extends ApiPresenter<TraderView> implements TraderPresenter {

    public EcShopApi apiClient;
    public Page page = new Page();

    public TraderPresenterImpl(TraderView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Throws NullPointerException during construction if the session holds no member info. The
        // value is only checked, not kept.
        Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public void loadJoinTraderList() {
        CommonManagerParam params = new CommonManagerParam();
        // The page number and page size are sent as strings under the keys page and limit.
        params.put("page", String.valueOf(getPage().getCurrentPage()));
        params.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.joinTraderList(params.getParams()), new ResponseCallback<JoinTraderList>(getView()) {
            @Override
            public void onData(JoinTraderList tResponse) {
                // Paging is updated before the view receives the list, so the view already sees
                // page state that reflects this response's total.
                CommonUtils.instance.paginate(getPage(), tResponse.getTotal());
                TraderView rView = TraderPresenterImpl.this.getView();
                // If the view has been detached, the response is dropped without being delivered.
                if (rView != null)
                    rView.toJoinTraderList(tResponse);
            }
        });
    }

    @Override
    public void loadJoinTraderTotal() {
        CommonManagerParam params = new CommonManagerParam();
        // The totals request adds no keys of its own to the parameters.
        addSubscriber(apiClient.getJoinTraderTotal(params.getParams()), new ResponseCallback<JoinTraderTotal>(getView()) {
            @Override
            public void onData(JoinTraderTotal tResponse) {
                TraderView rView = TraderPresenterImpl.this.getView();
                if (rView != null)
                    rView.toJoinTraderTotal(tResponse);
            }
        });
    }
}
