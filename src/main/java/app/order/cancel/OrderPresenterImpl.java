/*
 * Issues order requests for the cancel screen and forwards each response delivered to onData to an
 * OrderCancelView. Each call builds a CommonManagerParam, subscribes to the matching EcShopApi
 * call, and calls one view method with the data. Paging state lives in one Page object.
 * queryOrderList reads page and limit from it, then passes it to CommonUtils.paginate with the
 * response total after each page arrives.
 */
package app.order.cancel;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.OrderInfoManager;
import com.telvitia.common.response.QueryManagerOrderList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.cache.UserSession;
import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPresenterImpl extends ApiPresenter<OrderCancelView> implements OrderPresenter {
    public EcShopApi apiClient;
    /**
     * Shared paging state, returned by getPage, read to build list requests and passed to paginate
     * after each list response.
     */
    public Page page = new Page();

    public OrderPresenterImpl(OrderCancelView orderCancelView, EcShopApi ecShopApi) {
        super(orderCancelView);
        Intrinsics.checkNotNullParameter(orderCancelView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiClient = ecShopApi;
        // Construction throws if the session has no member info; the value itself is not kept.
        GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        Intrinsics.checkNotNull(memberInfo);
    }

    @Override // app.order.cancel.OrderPresenter
    public Page getPage() {
        return this.page;
    }

    @Override // app.order.cancel.OrderPresenter
    public void cancelOrder(long orderId) {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        // The id travels as decimal text, so 1005 becomes "1005".
        commonManagerParam.put("orderId", String.valueOf(orderId));
        addSubscriber(this.apiClient.cancelOrder(commonManagerParam.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // The view may be null when the response arrives, so each callback checks it
                // before use.
                OrderCancelView view = OrderPresenterImpl.this.getView();
                if (view != null) {
                    view.toCancelOrder();
                }
            }
        });
    }

    @Override // app.order.cancel.OrderPresenter
    public void queryOrderList() {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        // The status filter is a fixed value. Page and limit come from the shared Page at call
        // time, so page 2 with 20 per page sends page="2" and limit="20".
        commonManagerParam.put("orderStatus", "6");
        commonManagerParam.put("page", String.valueOf(getPage().getCurrentPage()));
        commonManagerParam.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(this.apiClient.queryManagerOrderList(commonManagerParam.getParams()), new ResponseCallback<QueryManagerOrderList>(getView()) {
            @Override
            public void onData(QueryManagerOrderList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // Paging is updated with the total before the view sees the list, so the view can
                // read the new page state inside toQueryOrderList.
                CommonUtils.instance.paginate(OrderPresenterImpl.this.getPage(), tResponse.getTotal());
                OrderCancelView view = OrderPresenterImpl.this.getView();
                if (view != null) {
                    view.toQueryOrderList(tResponse.getOrderDetailList());
                }
            }
        });
    }

    @Override // app.order.cancel.OrderPresenter
    public void queryOrderInfo(long id) {
        CommonManagerParam commonManagerParam = new CommonManagerParam();
        commonManagerParam.put("id", String.valueOf(id));
        addSubscriber(this.apiClient.getOrderInfoManager(commonManagerParam.getParams()), new ResponseCallback<OrderInfoManager>(getView()) {
            @Override
            public void onData(OrderInfoManager tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                OrderCancelView view = OrderPresenterImpl.this.getView();
                if (view != null) {
                    view.toOrderInfo(tResponse);
                }
            }
        });
    }
}
