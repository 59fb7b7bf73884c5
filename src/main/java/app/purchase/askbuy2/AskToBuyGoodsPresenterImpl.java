/*
 * Runs the ask-to-buy goods screen's server calls through EcShopApi. Each method packs its
 * arguments as string values into a CommonManagerParam and hands the API call and a
 * ResponseCallback to addSubscriber. On success, the parsed response goes to the matching
 * AskToBuyGoodsView method. The view is read again when the response arrives, so a result is
 * dropped if no view is attached then.
 */
package app.purchase.askbuy2;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.AskToBuyGoodsInfoList;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class AskToBuyGoodsPresenterImpl extends ApiPresenter<AskToBuyGoodsView> implements AskToBuyGoodsPresenter {
  public EcShopApi apiClient;

  /**
   * Paging state with 30 items per page, set in the constructor and exposed through getPage.
   */
  public Page page;

  public Page getPage() {
    return page;
  }

  public AskToBuyGoodsPresenterImpl(AskToBuyGoodsView view, EcShopApi apiClient) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.apiClient = apiClient;
    this.page = new Page();
    // Construction fails with a NullPointerException when the session holds no member info, so a
    // logged-in member is a precondition.
    Intrinsics.checkNotNull(UserSession.Companion.getInstance().getMemberInfo());
    getPage().setPerPage(30);
  }

  @Override
  public void loadAskToBuyGoodsInfo(long id) {
    CommonManagerParam param = new CommonManagerParam();
    // The id travels as its decimal text; for example, 42 becomes "42".
    param.put("id", String.valueOf(id));
    addSubscriber(apiClient.getAskToBuyGoodsInfo(param.getParams()), new ResponseCallback<AskToBuyGoodsInfoList>(getView()) {
      @Override
      public void onData(AskToBuyGoodsInfoList tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        AskToBuyGoodsView view = AskToBuyGoodsPresenterImpl.this.getView();
        // Null when no view is attached by the time the response arrives; the response is then
        // discarded.
        if (view != null) {
          view.toAskToBuyGoodsInfo(tResponse);
        }
      }
    });
  }

  @Override
  public void reAskToBuyGoods(long id) {
    CommonManagerParam param = new CommonManagerParam();
    param.put("id", String.valueOf(id));
    // Re-submits the request identified by id; the returned bean goes to toAgainAskToBuyGoods.
    addSubscriber(apiClient.againAskToBuyGoods(param.getParams()), new ResponseCallback<AgainAskToBuyGoods>(getView()) {
      @Override
      public void onData(AgainAskToBuyGoods tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        AskToBuyGoodsView view = AskToBuyGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toAgainAskToBuyGoods(tResponse);
        }
      }
    });
  }

  @Override
  public void updateAutoConsult(long id, int status) {
    CommonManagerParam param = new CommonManagerParam();
    param.put("id", String.valueOf(id));
    // The status is sent as given; this class applies no range check.
    param.put("status", String.valueOf(status));
    addSubscriber(apiClient.updateAutoConsult(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
      @Override
      public void onData(BaseResponse tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        AskToBuyGoodsView view = AskToBuyGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toUpdateAutoConsult();
        }
      }
    });
  }

  @Override
  public void addQgOrderPay(String asktobuyNo) {
    // Throws a NullPointerException for a null request number before any request is built.
    Intrinsics.checkNotNullParameter(asktobuyNo, "asktobuyNo");
    CommonManagerParam param = new CommonManagerParam();
    param.put("asktobuyNo", asktobuyNo);
    addSubscriber(apiClient.addQgOrderPay(param.getParams()), new ResponseCallback<BaseResponse>(getView()) {
      @Override
      public void onData(BaseResponse tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        AskToBuyGoodsView view = AskToBuyGoodsPresenterImpl.this.getView();
        if (view != null) {
          view.toAddQgOrderPay();
        }
      }
    });
  }
}
