/*
 * Loads three kinds of goods lists from the shop API for a DirectView. loadBoutique and
 * loadJapanDirect each request one fixed first page. loadGoodsList instead pages through results
 * using the Page object that callers also reach through getPage(). Every request goes through
 * addSubscriber, and its callback forwards results to the view only if a view is still attached.
 */
package app.direct;

import android.util.Log;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.QueryGoodsList;
import com.telvitia.common.response.QueryGoodsList2;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

public final class DirectPresenterImpl extends ApiPresenter<DirectView> implements DirectPresenter {

  public EcShopApi apiClient;

  /**
   * Shared with callers through getPage(). Its current page and per-page size feed each
   * loadGoodsList request, and paginate updates it from each response total.
   */
  public Page page = new Page();

  public DirectPresenterImpl(DirectView view, EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
    // Sets the page size to 15 before any request, so loadGoodsList sends limit "15".
    this.page.setPerPage(15);
  }

  @Override
  public void loadBoutique(int supplie) {
    CommonParam params = new CommonParam();
    params.put("supplie", String.valueOf(supplie));
    // With page 1 and limit 10, this asks for at most ten boutique goods for the supplie value
    // passed in.
    params.put("boutique", "1");
    params.put("page", "1");
    params.put("limit", "10");
    addSubscriber(apiClient.queryGoodsList(params.getParams()),
        new ResponseCallback<QueryGoodsList>(getView()) {
          @Override
          public void onData(QueryGoodsList tResponse) {
            DirectView view = DirectPresenterImpl.this.getView();
            if (view != null) {
              view.toBoutique(tResponse.getList());
            }
          }
        });
  }

  @Override
  public void loadJapanDirect() {
    CommonParam params = new CommonParam();
    // supplie is always "2" here, and this call goes to queryBoutiqueGoodsList, whose whole
    // response reaches the view.
    params.put("supplie", "2");
    params.put("page", "1");
    params.put("japanDirectMail", "1");
    params.put("limit", "9");
    addSubscriber(apiClient.queryBoutiqueGoodsList(params.getParams()),
        new ResponseCallback<QueryGoodsList2>(getView()) {
          @Override
          public void onData(QueryGoodsList2 tResponse) {
            DirectView view = DirectPresenterImpl.this.getView();
            if (view != null) {
              view.toQueryJPDirect(tResponse);
            }
          }
        });
  }

  @Override
  public Page getPage() {
    return page;
  }

  @Override
  public void loadGoodsList(int japan) {
    CommonParam params = new CommonParam();
    params.put("supplie", String.valueOf(japan));
    // For example, with current page 1 and the per-page size of 15, the request sends page "1" and
    // limit "15".
    params.put("page", page.getCurrentPage() + "");
    params.put("limit", page.getPerPage() + "");

    // Logs the three request values under fixed tags before sending.
    Log.i("境外直邮supplie：",String.valueOf(japan));
    Log.i("境外直邮page：",String.valueOf(page.getCurrentPage()));
    Log.i("境外直邮limit：",String.valueOf(page.getPerPage()));

    addSubscriber(apiClient.queryGoodsList(params.getParams()),
        new ResponseCallback<QueryGoodsList>(getView()) {
          @Override
          public void onData(QueryGoodsList tResponse) {
            // update the paging state from the reported total
            CommonUtils.instance.paginate(page, tResponse.getTotal());
            // Paging is updated before the view check, so the Page takes the response total even
            // when no view is attached.
            DirectView view = DirectPresenterImpl.this.getView();
            if (view != null) {
              view.toQueryGoodsList(tResponse.getList());
            }
          }
        });
  }
}
