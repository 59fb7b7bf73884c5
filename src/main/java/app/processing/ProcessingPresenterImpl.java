/*
 * Loads in-progress orders, signed orders and store counts for the processing screen through
 * EcShopApi, and sends the sign action. Both order lists use one shared Page: each request reads
 * the current page and size from it, and each response hands its total count to
 * CommonUtils.paginate before the list reaches the view. Member info is read from UserSession
 * once, at construction, and getMemberInfo returns that same reference afterwards.
 */
package app.processing;

import android.text.TextUtils;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.PhysicalStoreJourneyOrderList;
import com.telvitia.common.response.PhysicalStoreNum;
import com.telvitia.common.response.QuerySignOrdersList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class ProcessingPresenterImpl extends ApiPresenter<ProcessingView>
    implements ProcessingPresenter {

  public EcShopApi apiClient;

  /**
   * 分页数据
   */
  public Page page;

  /**
   * 会员信息
   */
  public GetMemberInfo memberInfo;

  public ProcessingPresenterImpl(ProcessingView view, EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
    // Taken when the presenter is built; later calls to getMemberInfo return this reference
    // without reading the session again.
    this.memberInfo = UserSession.Companion.getInstance().getMemberInfo();
    this.page = new Page();
    // Sets the page size to 20, so every order-list request asks for 20 rows unless something else
    // changes the Page.
    this.getPage().setPerPage(20);
  }

  @Override
  public void loadJourneyOrders(String searchName) {
    CommonManagerParam param = new CommonManagerParam();
    // Values are sent as strings; for example, a current page of 3 with size 20 sends page "3" and
    // limit "20".
    param.put("page", getPage().getCurrentPage() + "");
    param.put("limit", getPage().getPerPage() + "");
    // Only null is left out here, so an empty search name is still sent; the time filters in
    // loadSignOrders are handled differently.
    if (searchName != null) {
      param.put("searchName", searchName);
    }

    addSubscriber(apiClient.getPhysicalStoreJourneyOrderList(param.getParams()),
        new ResponseCallback<PhysicalStoreJourneyOrderList>(getView()) {

          @Override
          public void onData(PhysicalStoreJourneyOrderList response) {
            CommonUtils.INSTANCE
                .paginate(ProcessingPresenterImpl.this.getPage(),
                    response.getPage().getTotalCount());
            ProcessingView view = ProcessingPresenterImpl.this.getView();
            // A null view drops the response, although the Page has already been updated by this
            // point.
            if (view != null) {
              view.toPhysicalStoreJourneyOrderList(response.getPage().getList());
            }
          }
        });

  }

  @Override
  public void loadStoreNum() {

    // Nothing is put into the parameter object before it is sent.
    CommonManagerParam param = new CommonManagerParam();

    addSubscriber(apiClient.getPhysicalStoreNum(param.getParams()),
        new ResponseCallback<PhysicalStoreNum>(getView()) {

          @Override
          public void onData(PhysicalStoreNum response) {
            // The store counts are not paged, so the response goes straight to the view.
            ProcessingView view = ProcessingPresenterImpl.this.getView();
            if (view != null) {
              view.toPhysicalStoreNum(response);
            }
          }
        });
  }

  @Override
  public void loadSignOrders(String searchName, String startTime, String endTime) {
    CommonManagerParam param = new CommonManagerParam();
    param.put("page", getPage().getCurrentPage() + "");
    param.put("limit", getPage().getPerPage() + "");
    param.put("orderStatus", "4");
    if (searchName != null) {
      param.put("searchName", searchName);
    }
    // TextUtils.isEmpty treats both null and "" as empty, so blank times are left out; either
    // bound can be sent without the other.
    if (!TextUtils.isEmpty(startTime)) {
      param.put("startTime", startTime);
    }
    if (!TextUtils.isEmpty(endTime)) {
      param.put("endTime", endTime);
    }

    addSubscriber(apiClient.querySignOrdersList(param.getParams()),
        new ResponseCallback<QuerySignOrdersList>(getView()) {

          @Override
          public void onData(QuerySignOrdersList response) {
            // This is the same Page that loadJourneyOrders uses, so the paging state left by a
            // response from either list is what the next request of either list reads.
            CommonUtils.INSTANCE
                .paginate(ProcessingPresenterImpl.this.getPage(),
                    response.getPage().getTotalCount());
            ProcessingView view = ProcessingPresenterImpl.this.getView();
            if (view != null) {
              view.toQuerySignOrdersList(response.getPage().getList());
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
  public void acknowledge() {
    CommonManagerParam param = new CommonManagerParam();

    addSubscriber(apiClient.isSignButton(param.getParams()),
        new ResponseCallback<BaseResponse>(getView()) {

          @Override
          public void onData(BaseResponse response) {

          }
        });
  }
}
