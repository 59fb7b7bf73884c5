/*
 * Presenter behind the rebate screens that queries five EcShopApi endpoints and passes each
 * response to the matching OrderRebateView callback. Every loader builds a CommonManagerParam map,
 * leaving out startTime, endTime and status when they are null, and adds an id under an
 * endpoint-specific key. It then registers the call with addSubscriber and a ResponseCallback, and
 * on data checks that the view still exists before delivering. Four loaders are paged: they send
 * the shared Page's current page and per-page size, then pass the response total to
 * CommonUtils.paginate.
 */
package app.finance.order.rebate;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AskToBuySalesResume;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.JoinOrderList2;
import com.telvitia.common.response.OrderReturnList;
import com.telvitia.common.response.OrderReturnListSum;
import com.telvitia.common.response.TrainRebateInfo;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import app.util.CommonUtils;

import java.util.Objects;

public final class OrderRebatePresenterImpl extends ApiPresenter<OrderRebateView> implements OrderRebatePresenter {
    public EcShopApi apiClient;
    /**
     * One Page object serves all four paged loaders, so its current page carries over when the
     * caller switches between them.
     */
    public Page page;
    /**
     * Member info read once from UserSession at construction; loadJoinOrderList takes its masterId
     * from it.
     */
    public GetMemberInfo memberInfo;

    public OrderRebatePresenterImpl(OrderRebateView view, EcShopApi apiClient) {
        super(view);
        page = new Page();
        this.apiClient = apiClient;
        // Throws NullPointerException when UserSession has no member info, so the presenter cannot
        // be constructed then.
        memberInfo = Objects.requireNonNull(UserSession.Companion.getInstance().getMemberInfo());
        // Every paged request therefore asks for 20 rows, sent as limit=20.
        getPage().setPerPage(20);
    }

    @Override
    public void loadTrainRebateInfo(final long sdMemberId, String queryStartTime, String queryEndTime, Integer status) {
        CommonManagerParam param = new CommonManagerParam();
        if (queryStartTime != null) {
            param.put("startTime", queryStartTime);
        }
        if (queryEndTime != null) {
            param.put("endTime", queryEndTime);
        }
        if (status != null) {
            // status 2 is sent to the server as 1
            param.put("status", status == 2 ? "1" : String.valueOf(status));
        }
        // The member id goes under "id" here, while loadJoinOrderList uses "sdMemberId" and the
        // return loaders use "ecMemberId".
        param.put("id", String.valueOf(sdMemberId));
        // Page values are read when the request is built, before any response has arrived.
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getTrainRebateInfo(param.getParams()), new ResponseCallback<TrainRebateInfo>(getView()) {
            @Override
            public void onData(TrainRebateInfo tResponse) {
                // The paging total here is read from getSumData().getTotal(); other loaders take
                // it from different places in their responses.
                CommonUtils.INSTANCE.paginate(OrderRebatePresenterImpl.this.getPage(), tResponse.getSumData().getTotal());
                OrderRebateView view = OrderRebatePresenterImpl.this.getView();
                if (view != null) {
                    view.toTrainRebateInfo(tResponse);
                }
            }
        });
    }

    @Override
    public void loadJoinOrderList(final long sdMemberId, String queryStartTime, String queryEndTime, Integer status) {
        CommonManagerParam param = new CommonManagerParam();
        if (queryStartTime != null) {
            param.put("startTime", queryStartTime);
        }
        if (queryEndTime != null) {
            param.put("endTime", queryEndTime);
        }
        if (status != null) {
            // Unlike loadTrainRebateInfo, status is sent unchanged here, so 2 goes out as "2".
            param.put("status", String.valueOf(status));
        }
        // type is always "0" for this list.
        param.put("type", "0");
        param.put("sdMemberId", String.valueOf(sdMemberId));
        // masterId is the cached member's SdMember id, or 0 when memberInfo or its SdMember is
        // null; for example, a member with no SdMember gives masterId="0".
        SdMember sdMember = getMemberInfo() != null ? getMemberInfo().getSdMember() : null;
        param.put("masterId", "" + (sdMember != null ? sdMember.getId() : 0L));
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getJoinOrderList2(param.getParams()), new ResponseCallback<JoinOrderList2>(getView()) {
            @Override
            public void onData(JoinOrderList2 tResponse) {
                CommonUtils.INSTANCE.paginate(OrderRebatePresenterImpl.this.getPage(), tResponse.getSumData().getTotal());
                OrderRebateView view = OrderRebatePresenterImpl.this.getView();
                if (view != null) {
                    view.toJoinOrderList(tResponse);
                }
            }
        });

    }

    /**
     * Returns the shared Page, whose per-page size the constructor set to 20 before any request.
     */
    public Page getPage() {
        return page;
    }

    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    @Override
    public void loadOrderReturnList(final long ecMemberId, String startTime, String endTime, Integer status) {

        CommonManagerParam param = new CommonManagerParam();
        if (startTime != null) {
            param.put("startTime", startTime);
        }
        if (endTime != null) {
            param.put("endTime", endTime);
        }

        if (status != null) {
            param.put("status", String.valueOf(status));
        }
        param.put("ecMemberId", String.valueOf(ecMemberId));
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getOrderReturnList(param.getParams()), new ResponseCallback<OrderReturnList>(getView()) {
            @Override
            public void onData(OrderReturnList tResponse) {
                // For return lists the paging total is the response's own getTotal().
                CommonUtils.INSTANCE.paginate(OrderRebatePresenterImpl.this.getPage(), tResponse.getTotal());
                OrderRebateView view = OrderRebatePresenterImpl.this.getView();
                if (view != null) {
                    view.toOrderReturnList(tResponse);
                }
            }
        });
    }

    @Override
    public void loadOrderReturnSum(final long ecMemberId, String startTime, String endTime, Integer status) {

        CommonManagerParam param = new CommonManagerParam();
        if (startTime != null) {
            param.put("startTime", startTime);
        }
        if (endTime != null) {
            param.put("endTime", endTime);
        }

        if (status != null) {
            param.put("status", String.valueOf(status));
        }
        // Takes the same filters as loadOrderReturnList, but no page or limit is sent and Page is
        // not updated afterwards.
        param.put("ecMemberId", String.valueOf(ecMemberId));
        addSubscriber(apiClient.getOrderReturnListSum(param.getParams()), new ResponseCallback<OrderReturnListSum>(getView()) {
            @Override
            public void onData(OrderReturnListSum tResponse) {
                OrderRebateView view = OrderRebatePresenterImpl.this.getView();
                if (view != null) {
                    view.toOrderReturnListSum(tResponse);
                }
            }
        });
    }

    @Override
    public void loadAskToBuySalesResume(long id, String queryStartTime, String queryEndTime, Integer status) {

        CommonManagerParam param = new CommonManagerParam();
        if (queryStartTime != null) {
            param.put("startTime", queryStartTime);
        }
        if (queryEndTime != null) {
            param.put("endTime", queryEndTime);
        }
        if (status != null) {
            // status 2 is sent to the server as 1
            param.put("status", status == 2 ? "1" : String.valueOf(status));
        }
        // The request shape matches loadTrainRebateInfo, including the status mapping; only the
        // endpoint and the response type differ.
        param.put("id", String.valueOf(id));
        param.put("page", String.valueOf(getPage().getCurrentPage()));
        param.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getAskToBuySalesResume(param.getParams()), new ResponseCallback<AskToBuySalesResume>(getView()) {
            @Override
            public void onData(AskToBuySalesResume tResponse) {
                // The paging total comes from the nested page object's getTotalCount().
                CommonUtils.INSTANCE.paginate(OrderRebatePresenterImpl.this.getPage(), tResponse.getPage().getTotalCount());
                OrderRebateView view = OrderRebatePresenterImpl.this.getView();
                if (view != null) {
                    view.toAskToBuySalesResume(tResponse);
                }
            }
        });
    }
}
