/*
 * Drives the home screen: each load method builds a CommonParam, wraps a typed ResponseCallback
 * around the view, and hands the EcShopApi request and callback to addSubscriber from
 * ApiPresenter. Responses arrive through onData, which looks the view up again and passes the
 * payload to one HomeView method, skipping it when no view is attached. The presenter shares three
 * pieces of state across calls: the API client, a member-info snapshot taken from UserSession at
 * construction, and a Page that only the guess-you-like request reads and updates. It can only be
 * built once UserSession holds member info. loadCatalogs also writes results into CatalogCache,
 * and loadMemberInfo writes back into UserSession.
 */
package app.home;

import android.util.Log;

import com.telvitia.common.bean.BannerImage;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.telvitia.common.response.EcMemberNoticeList;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.HomePageGoods;
import com.telvitia.common.response.HomeSecKillGoods;
import com.telvitia.common.response.QueryCatalog;
import com.telvitia.common.response.QueryCoupon;
import com.telvitia.common.response.QueryGoodsCart;
import com.telvitia.common.response.QueryGoodsList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.CatalogCache;
import app.cache.UserSession;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomePresenter extends ApiPresenter<HomeView> implements BasePresenter {
    public EcShopApi apiClient;
    /**
     * Snapshot of UserSession's member info taken at construction; loadMemberInfo does not replace
     * it, so loadNotice always reads this snapshot.
     */
    public GetMemberInfo memberInfo;

    /**
     * Paging state used only by loadLikeGoods; each presenter starts with its own fresh Page,
     * which is passed to CommonUtils.paginate after every guess-you-like response.
     */
    public Page page;

    public final Page getPage() {
        return page;
    }

    public HomePresenter(HomeView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // requireNonNull throws NullPointerException here when no member info has been saved, so
        // the presenter must be created after UserSession holds it.
        GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        Objects.requireNonNull(memberInfo);
        this.memberInfo = memberInfo;
        this.page = new Page();
    }

    /**
     * Requests the first ten seckill goods with fixed page, limit and version values; the view
     * receives the whole HomeSecKillGoods response through toActivity.
     */
    public void loadSecKillGoods() {
        CommonParam params = new CommonParam();
        params.put("page","1");
        params.put("limit","10");
        params.put("version","20201204");
        // The callback is built with the view at request time, but onData calls getView() again,
        // so a view that is gone by response time is skipped instead of dereferenced.
        ResponseCallback<HomeSecKillGoods> callback=new ResponseCallback<HomeSecKillGoods>(getView()) {

            @Override
            public void onData(HomeSecKillGoods tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toActivity(tResponse);
                }
            }
        };
        addSubscriber(apiClient.getHomeSeckillGoods(params.getParams()),callback);
    }

    /**
     * Sends the addCoupon request with no entries of its own and, on success, only signals
     * toCoupon; the response body is not read.
     */
    public void loadCoupon() {
        CommonParam params = new CommonParam();
        ResponseCallback<BaseResponse> callback=new ResponseCallback<BaseResponse>(getView()) {
                    @Override
                    public void onData(BaseResponse tResponse) {
                        HomeView view = HomePresenter.this.getView();
                        if (view != null) {
                            view.toCoupon();
                        }
                    }
                };
        addSubscriber(apiClient.addCoupon(params.getParams()),callback);

    }

    public GetMemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * Requests one page of guess-you-like goods sized from the shared Page; for example, a Page at
     * current page 2 with 10 per page sends page="2" and limit="10".
     */
    public void loadLikeGoods() {
        CommonParam params = new CommonParam();
        params.put("page", page.getCurrentPage() + "");
        params.put("limit", page.getPerPage() + "");
        ResponseCallback<QueryGoodsList> callback = new ResponseCallback<QueryGoodsList>(getView()) {
            @Override
            public void onData(QueryGoodsList tResponse) {
                // paginate runs before the view callback, so the Page already reflects this
                // response's total when toLikeGoods fires, and the next loadLikeGoods call sends
                // whatever page values paginate left.
                CommonUtils.INSTANCE.paginate(HomePresenter.this.getPage(), tResponse.getTotal());
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toLikeGoods(tResponse.getList());
                }
            }
        };
        addSubscriber(apiClient.getGuessLikeGoods(params.getParams()), callback);
    }

    /**
     * Fetches at most four VIP goods from page 1 through the generic goods-list query, selected by
     * vipGoods=1.
     */
    public void loadVipGoods() {
        CommonParam params = new CommonParam();
        params.put("vipGoods", "1");
        params.put("page", "1");
        params.put("limit", "4");
        ResponseCallback<QueryGoodsList> callback = new ResponseCallback<QueryGoodsList>(getView()) {
            @Override
            public void onData(QueryGoodsList tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toVipGoods(tResponse);
                }
            }
        };
        addSubscriber(apiClient.queryGoodsList(params.getParams()), callback);
    }

    public void loadMemberInfo() {
        CommonParam params = new CommonParam();
        Log.i("params:", params.toString());
        ResponseCallback<GetMemberInfo> callback = new ResponseCallback<GetMemberInfo>(getView()) {

            @Override
            public void onData(GetMemberInfo tResponse) {
                // Copies the request map's "token" entry into the response before saving, so the
                // member info stored in UserSession carries the token value this request was sent
                // with.
                tResponse.setToken(params.getParams().get("token"));
                // Saves to UserSession with null as the second argument; this presenter's
                // memberInfo field keeps its constructor value.
                UserSession.Companion.getInstance().saveMemberInfo(tResponse, null);
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toMemberInfo(tResponse);
                }
            }
        };
        addSubscriber(apiClient.getWxMemberInfo(params.getParams()), callback);
    }

    public void loadHomePageGoods() {
        CommonParam params = new CommonParam();
        ResponseCallback<HomePageGoods> callback = new ResponseCallback<HomePageGoods>(getView()) {
            @Override
            public void onData(HomePageGoods tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toHomePageGoods(tResponse);
                }
            }
        };
        addSubscriber(apiClient.getHomePageGoods(params.getParams()), callback);
    }

    /**
     * Picks the notice type from the member snapshot: type is "3" when the member's open-mall
     * status is 1, otherwise "1", which includes the case where getEcMember() returns null;
     * contentType is always "2".
     */
    public void loadNotice() {
        CommonParam params = new CommonParam();
        EcMember user = getMemberInfo().getEcMember();
        int openShop = 1;
        if (user != null) {
            if (user.getOpenMallStatus() == 1)
                openShop = 3;
        }
        params.put("contentType", "2");
        params.put("type", String.valueOf(openShop));
        ResponseCallback<EcMemberNoticeList> callback = new ResponseCallback<EcMemberNoticeList>(getView()) {
            @Override
            public void onData(EcMemberNoticeList tResponse) {
                // Logs the banner list, its size (null when the list is null) and the notice list
                // before passing the response on.
                Log.i("banner111:", String.valueOf(tResponse.getImageUrl()));
                ArrayList<BannerImage> bannerList = tResponse.getImageUrl();
                Log.i("banner111:", String.valueOf(bannerList != null ? Integer.valueOf(bannerList.size()) : null));
                Log.i("banner222:", tResponse.getSdNoticeList().toString());
                Log.i("banner222:", String.valueOf(tResponse.getSdNoticeList().size()));
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toNotice(tResponse);
                }
            }
        };
        addSubscriber(apiClient.getEcMemberNoticeList(params.getParams()), callback);
    }

    /**
     * Loads the child catalogs of parentId; a response whose catalog list is null changes nothing,
     * so the view is not told and the cache is not written.
     */
    public final void loadCatalogs(int parentId) {
        CommonParam params = new CommonParam();
        params.put("parentId", parentId + "");
        ResponseCallback<QueryCatalog> callback = new ResponseCallback<QueryCatalog>(getView()) {
            @Override
            public void onData(QueryCatalog tResponse) {
                List<Catalog> catalogList = tResponse.getCatalogList();
                if (catalogList != null) {
                    HomeView view = HomePresenter.this.getView();
                    if (view != null) {
                        view.toQueryCatalog(tResponse.getCatalogList());
                    }
                    // Caching happens even when no view is attached, keyed by the same parentId
                    // the request used.
                    CatalogCache.Companion.getInstance().cacheCatalogs(parentId, catalogList);
                }
            }
        };
        addSubscriber(apiClient.queryCatalog(params.getParams()), callback);
    }

    /**
     * Requests the cart with no extra entries and passes the full QueryGoodsCart to the view.
     */
    public void loadCartGoods() {
        CommonParam params = new CommonParam();
        ResponseCallback<QueryGoodsCart> callback = new ResponseCallback<QueryGoodsCart>(getView()) {
            @Override
            public void onData(QueryGoodsCart tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toQueryGoodsCart(tResponse);
                }
            }
        };
        addSubscriber(apiClient.queryGoodsCart(params.getParams()), callback);
    }

    /**
     * Sends checkActivityTips with no entries of its own and signals toTips on success without
     * passing the response.
     */
    public void loadTips(int activityId) {
        CommonParam params = new CommonParam();
        ResponseCallback<BaseResponse> callback = new ResponseCallback<BaseResponse>(getView()) {
            @Override
            public void onData(BaseResponse tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toTips();
                }
            }
        };
        addSubscriber(apiClient.checkActivityTips(params.getParams()), callback);
    }

    /**
     * Alias that delegates unchanged to loadCatalogs.
     */
    public void loadCatalog(int parentId) {
        loadCatalogs(parentId);
    }

    /**
     * Requests coupon info and passes the whole QueryCoupon response to the view.
     */
    public void loadCouponInfo() {
        CommonParam params = new CommonParam();
        ResponseCallback<QueryCoupon> callback = new ResponseCallback<QueryCoupon>(getView()) {
            @Override
            public void onData(QueryCoupon tResponse) {
                HomeView view = HomePresenter.this.getView();
                if (view != null) {
                    view.toQueryCoupon(tResponse);
                }
            }
        };
        addSubscriber(apiClient.queryCoupon(params.getParams()), callback);
    }
}
