/*
 * Runs paged goods searches for a DetailView. Each searchGoods call builds request parameters from
 * the optional keyword and the shared Page, then sends them through EcShopApi.getEcGoodsList. On
 * data, it updates the Page from the response total before handing the list to the view. The Page
 * is created once per presenter with 20 items per page.
 */
package app.goods.detail.edit;

import android.text.TextUtils;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.EcGoodsList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class DetailPresenterImpl extends ApiPresenter<DetailView> implements DetailPresenter {
    public EcShopApi apiClient;
    public Page page;

    public DetailPresenterImpl(DetailView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        UserSession.Companion.getInstance().getMemberInfo();
        this.page = new Page();
        this.getPage().setPerPage(20);
    }

    @Override
    public void searchGoods(String key) {
        CommonManagerParam param = new CommonManagerParam();
        // A null or empty key leaves goodsKeyword out of the request entirely instead of sending
        // an empty filter.
        if (!TextUtils.isEmpty(key)) {
            Intrinsics.checkNotNull(key);
            param.put("goodsKeyword", key);
        }

        param.put("page", String.valueOf(this.getPage().getCurrentPage()));
        param.put("limit", String.valueOf(this.getPage().getPerPage()));
        this.addSubscriber(this.apiClient.getEcGoodsList(param.getParams()), new ResponseCallback<EcGoodsList>(this.getView()) {
            @Override
            public void onData(EcGoodsList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                // Paging is updated before the view is notified. The next searchGoods call reads
                // currentPage from this same Page object, so whatever paginate sets here decides
                // the next request.
                CommonUtils.instance.paginate(DetailPresenterImpl.this.getPage(), tResponse.getTotal());
                if (DetailPresenterImpl.this.getView() != null) {
                    DetailPresenterImpl.this.getView().toQueryList(tResponse);
                }

            }
        });
    }

    @Override
    public Page getPage() {
        return this.page;
    }
}
