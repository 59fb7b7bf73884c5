/*
 * Presenter for the discount detail screen that sends activity requests through the API client and
 * reports results back to the view. Each call builds a CommonManagerParam map with numeric ids as
 * decimal strings and subscribes through addSubscriber. On data it calls the matching
 * DiscountDetailView method if the view is still attached. loadActivityGoods uses a single Page
 * both to build the request and to apply the response count.
 */
package discount.activity.goods;

import com.telvitia.common.request.CommonManagerParam;
import com.telvitia.common.response.ActGoodsList;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;
import app.cache.UserSession;

public final class DiscountDetailPresenterImpl extends ApiPresenter<DiscountDetailView> implements DiscountDetailPresenter {
    public EcShopApi apiClient;
    /**
     * Created once per presenter, so paging state carries across loadActivityGoods calls.
     */
    public Page page;

    public DiscountDetailPresenterImpl(DiscountDetailView view, EcShopApi apiClient) {
        super(view);
        page = new Page();

        this.apiClient = apiClient;
        UserSession.Companion.getInstance().getMemberInfo();
    }

    @Override
    public void loadActivityGoods(long actId) {
        CommonManagerParam params = new CommonManagerParam();
        params.put("actId", String.valueOf(actId));
        // The page number and page size are read from the shared Page at call time.
        params.put("page", String.valueOf(getPage().getCurrentPage()));
        params.put("limit", String.valueOf(getPage().getPerPage()));
        addSubscriber(apiClient.getActGoodsList(params.getParams()), new ResponseCallback<ActGoodsList>(getView()) {
            @Override
            public void onData(ActGoodsList tResponse) {
                // Paginate gets the total count before the view sees the list, so any paging
                // update is in place when toActivityList runs.
                CommonUtils.instance.paginate(DiscountDetailPresenterImpl.this.getPage(), tResponse.getCount());
                DiscountDetailView view = DiscountDetailPresenterImpl.this.getView();
                // The view can be gone by the time the response arrives; the result is then
                // dropped.
                if (view != null) {
                    view.toActivityList(tResponse);
                }
            }
        });
    }

    @Override
    public Page getPage() {
        return this.page;
    }

    @Override
    public void joinActivity(long actId, long goodsId) {
        CommonManagerParam params = new CommonManagerParam();
        // The first argument is sent under the key sdActGoodsId and the second under sdGoodsId.
        params.put("sdActGoodsId", String.valueOf(actId));
        params.put("sdGoodsId", String.valueOf(goodsId));
        addSubscriber(apiClient.joinActivity(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                DiscountDetailView view = DiscountDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toJoinActivity();
                }
            }
        });
    }

    @Override
    public void loadAllJoinActivity(long actId) {
        CommonManagerParam params = new CommonManagerParam();
        params.put("actId", String.valueOf(actId));
        // Sends only the activity id, with no goods id or paging.
        addSubscriber(apiClient.joinAllActivities(params.getParams()), new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                DiscountDetailView view = DiscountDetailPresenterImpl.this.getView();
                if (view != null) {
                    view.toAllJoinActivity();
                }
            }
        });
    }
}
