/*
 * Requests the ask-to-buy stock summary and its paged list through EcShopApi and passes each
 * result to the attached AskToBuyStockView. A single Page object holds paging state.
 * loadAskToBuyStockList sends its current page and size, then updates it from the response total
 * through CommonUtils.paginate before the view receives the rows. Member info is only checked for
 * presence at construction and is not kept.
 */
package manager.finance.rebate.shared;

import java.util.Objects;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AskToBuyStockList;
import com.telvitia.common.response.AskToBuyStockSum;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class AskToBuyStockPresenterImpl extends ApiPresenter<AskToBuyStockView> implements AskToBuyStockPresenter {

    public EcShopApi apiClient;
    public Page page;

    public AskToBuyStockPresenterImpl(AskToBuyStockView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        this.page = new Page();
        // fails when no member info is cached
        Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
    }

    @Override
    public void loadAskToBuyStockSum() {
        CommonManagerParam param = new CommonManagerParam();
        // The view captured here goes to ResponseCallback; onData looks the view up again and
        // skips delivery when it is null.
        final AskToBuyStockView view = getView();
        addSubscriber(apiClient.getAskToBuyStockSum(param.getParams()), new ResponseCallback<AskToBuyStockSum>(view) {
            @Override
            public void onData(AskToBuyStockSum tResponse) {
                AskToBuyStockView view = AskToBuyStockPresenterImpl.this.getView();
                if (view!= null) {
                    view.toAskToBuyStockSum(tResponse);
                }
            }
        });
    }

    @Override
    public Page getPage() {
        return this.page;
    }

    @Override
    public void loadAskToBuyStockList() {
        CommonManagerParam param = new CommonManagerParam();
        // Only page and limit are sent, with no name filter; e.g. current page 3 with 20 per page
        // sends page=3 and limit=20.
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        final AskToBuyStockView view = getView();
        addSubscriber(apiClient.getAskToBuyStockList(param.getParams()), new ResponseCallback<AskToBuyStockList>(view) {
            @Override
            public void onData(AskToBuyStockList tResponse) {
                // Page is updated first so the view sees the new paging state when it renders.
                CommonUtils.INSTANCE.paginate(AskToBuyStockPresenterImpl.this.getPage(), tResponse.getTotal());
                AskToBuyStockView view = AskToBuyStockPresenterImpl.this.getView();
                if (view!= null) {
                    view.toAskToBuyStockList(tResponse);
                }
            }
        });
    }

}
