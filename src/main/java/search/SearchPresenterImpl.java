/*
 * Requests hot search terms and deletes search history through the shop API. Each call passes its
 * result to the search view, if a view is still attached when the response arrives.
 */
package search;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.QueryHotSearch;
import com.eldevik.framework.base.ApiPresenter;

import app.api.ResponseCallback;
import app.api.EcShopApi;

public final class SearchPresenterImpl extends ApiPresenter<SearchView> implements SearchPresenter {
    public EcShopApi apiClient;

    @Override
    public void queryHotSearch() {
        CommonParam param = new CommonParam();
        // No parameters are added beyond what a new CommonParam already holds.
        this.<QueryHotSearch>addSubscriber(this.apiClient.queryHotSearch(param.getParams()), new ResponseCallback<QueryHotSearch>(this.getView()) {
            @Override
            public void onData(QueryHotSearch tResponse) {
                // A view detached during the request gets nothing.
                SearchView view = SearchPresenterImpl.this.getView();
                if (view != null) {
                    view.toQueryHotSearch(tResponse);
                }

            }
        });
    }


    @Override
    public void delHisSearch(Integer delAll, String keyword) {
        CommonParam param = new CommonParam();
        // Null arguments are left out of the request rather than sent empty; delAll is sent as its
        // decimal string, e.g. 1 becomes "1".
        if (delAll != null) {
            param.put("delAll", String.valueOf(delAll));
        }

        if (keyword != null) {
            param.put("keyword", keyword);
        }

        // The response body isn't passed on; the view gets only the toDelHisSearch call.
        this.<BaseResponse>addSubscriber(this.apiClient.deleteSearchHistory(param.getParams()), new ResponseCallback<BaseResponse>(this.getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                SearchView view = SearchPresenterImpl.this.getView();
                if (view != null) {
                    view.toDelHisSearch();
                }

            }
        });
    }

    public SearchPresenterImpl(SearchView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }
}
