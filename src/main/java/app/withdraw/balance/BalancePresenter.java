/*
 * Loads the paged balance-change list. Each loadBalanceList call sends the page number and page
 * size of a Page the presenter owns, updates that Page from the reply's total count and hands the
 * returned rows to BalanceView.
 */
package app.withdraw.balance;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.AmountDetailList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

public final class BalancePresenter extends ApiPresenter<BalanceView> implements BasePresenter {

    public EcShopApi apiClient;
    public Page page;

    public BalancePresenter(BalanceView view, EcShopApi apiClient) {

        super(view);
        this.apiClient = apiClient;

        this.page = new Page();
    }

    public void loadBalanceList() {

        CommonParam commonParam = new CommonParam();
        // If the Page reports page 2 with 20 per page, the request carries "2" and "20".
        commonParam.put("page", page.getCurrentPage() + "");
        commonParam.put("limit", page.getPerPage() + "");
        addSubscriber(apiClient.getAmountDetailList(commonParam.getParams()), new ResponseCallback<AmountDetailList>(getView()) {
            @Override
            public void onData(AmountDetailList tResponse) {
                // paginate runs before the view check, so the Page receives the new total even
                // when no view remains to show the rows.
                CommonUtils.instance.paginate(page, tResponse.getPage().getTotalCount());
                BalanceView view = BalancePresenter.this.getView();
                if (view == null) return;
                view.toBalanceList(tResponse.getPage().getList());
            }
        });
    }

    /**
     * Returns the same Page instance the next request reads, so changes made by callers affect
     * that request.
     */
    public final Page getPage() {
        return page;
    }
}
