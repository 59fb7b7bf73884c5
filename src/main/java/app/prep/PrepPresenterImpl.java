/*
 * Runs the cabinet goods search through EcShopApi. It sends the keyword, the cabinet number and
 * the current page and size taken from the shared Page. On a response it hands the total count to
 * CommonUtils.paginate for that same Page, then passes the result to the view.
 */
package app.prep;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.SdCabinetGoodsAll;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

public final class PrepPresenterImpl extends ApiPresenter<PrepView>
    implements PrepPresenter {

  public EcShopApi apiClient;


  /**
   * 分页数据
   */
  public Page page;

  public PrepPresenterImpl(PrepView view, EcShopApi apiClient) {
    super(view);
    this.apiClient = apiClient;
    this.page = new Page();
  }

  @Override
  public void searchGoods(String keyword, String cabinetNo) {
    CommonParam param = new CommonParam();
    // A null keyword or cabinet number is left out of the request instead of being sent.
    if (keyword != null) {
      param.put("key", keyword);
    }
    if (cabinetNo != null) {
      param.put("cabinetNo", cabinetNo);
    }
    // For example, a current page of 2 and a page size of 10 are sent as the strings "2" and "10".
    param.put("page", String.valueOf(getPage().getCurrentPage()));
    param.put("limit", String.valueOf(getPage().getPerPage()));

    addSubscriber(apiClient.queryAllCabinetGoods(param.getParams()),
        new ResponseCallback<SdCabinetGoodsAll>(getView()) {

          @Override
          public void onData(SdCabinetGoodsAll sdCabinetGoodsAll) {
            CommonUtils.INSTANCE
                .paginate(PrepPresenterImpl.this.getPage(),
                    sdCabinetGoodsAll.getPage().getTotalCount());
            PrepView view = PrepPresenterImpl.this.getView();
            // The view may be gone by the time the response arrives, so a null view drops the
            // result.
            if (view != null) {
              view.toList(sdCabinetGoodsAll);
            }
          }
        });
  }


  @Override
  public Page getPage() {
    return page;
  }
}
