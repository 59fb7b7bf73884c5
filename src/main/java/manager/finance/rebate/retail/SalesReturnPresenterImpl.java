/*
 * Requests retail sales-and-return totals and paged lists through EcShopApi and hands each result
 * to the attached SalesReturnView. A single Page object holds paging state. loadSalesReturnList
 * reads its current page and page size into the request. On response it passes the server total to
 * CommonUtils.paginate before the view sees the rows. Member info is read once from UserSession at
 * construction and returned unchanged by getMemberInfo.
 */
package manager.finance.rebate.retail;

import java.util.Objects;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.SalesReturnListByPage;
import com.telvitia.common.response.SalesReturnTotal;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class SalesReturnPresenterImpl extends ApiPresenter<SalesReturnView> implements SalesReturnPresenter {

    public EcShopApi apiClient;
    public Page page;
    public GetMemberInfo memberInfo;

    public SalesReturnPresenterImpl(SalesReturnView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        page = new Page();
        memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        // Construction throws NullPointerException when the session holds no member info, so this
        // presenter exists only while member info is cached.
        Objects.requireNonNull(memberInfo);
    }

    @Override
    public void loadSalesReturnTotal() {
        CommonManagerParam param = new CommonManagerParam();
        // The request carries only CommonManagerParam's default parameters.
        addSubscriber(apiClient.getSalesReturnTotal(param.getParams()), new ResponseCallback<SalesReturnTotal>(getView()) {
            @Override
            public void onData(SalesReturnTotal tResponse) {
                // The view is looked up again at response time and delivery is skipped when
                // getView returns null.
                SalesReturnView view = SalesReturnPresenterImpl.this.getView();
                if (view != null) {
                    view.toSalesReturnTotal(tResponse);
                }
            }
        });
    }

    @Override
    public Page getPage() {
        return page;
    }

    @Override
    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void loadSalesReturnList(String name) {
        CommonManagerParam param = new CommonManagerParam();
        // A null name leaves the filter out of the request; an empty string is still sent as name.
        if (name != null) {
            param.put("name", name);
        }
        // Paging values come from the shared Page, so callers set its current page first; e.g.
        // page 2 with 20 per page sends page=2 and limit=20.
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));

        addSubscriber(apiClient.salesReturnListByPage(param.getParams()), new ResponseCallback<SalesReturnListByPage>(getView()) {
            @Override
            public void onData(SalesReturnListByPage tResponse) {
                // Paging state is updated before the view is called, so the view reads the new
                // Page values when it renders the list.
                CommonUtils.INSTANCE.paginate(SalesReturnPresenterImpl.this.getPage(), tResponse.getTotal());
                SalesReturnView view = SalesReturnPresenterImpl.this.getView();
                if (view != null) {
                    view.toSalesReturnListByPage(tResponse);
                }
            }
        });
    }

}
