/*
 * Builds request parameters for goods, activity-goods and catalog queries, sends them through the
 * api client with addSubscriber, and pushes each result to the GoodsView. One Page object, created
 * with 20 items per page, is shared: its size goes into both list requests, and each response
 * count is passed with it to CommonUtils.paginate. loadCatalogWithCache reads CatalogCache off the
 * main thread and falls back to loadCatalog, which updates the view and fills the cache for the
 * next call. Every view call checks for a null view first.
 */
package app.goods.activity;

import android.text.TextUtils;
import android.util.Log;

import com.telvitia.common.bean.Catalog;
import com.telvitia.common.bean.Goods;
import com.telvitia.common.bean.LabelList;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.HomeSecKillGoodsList;
import com.telvitia.common.response.QueryCatalog;
import com.telvitia.common.response.QueryGoodsList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.CatalogCache;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class GoodsPresenter extends ApiPresenter<GoodsView> implements GoodsPresenterContract {
    public EcShopApi apiClient;
    /**
     * Shared paging state. loadActivityGoods reads its current page, while loadGoodsList takes the
     * page number from its argument and only the size from here.
     */
    public Page page;

    public GoodsPresenter(GoodsView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        this.apiClient = apiClient;
        page = new Page();
        // Sets the limit for both list requests; for example, loadGoodsList with page 3 sends
        // page=3 and limit=20.
        page.setPerPage(20);
    }
    /**
     * Requests one page of an activity's goods, using the shared Page for both number and size.
     * The whole response goes to toActivity, and its goods list, if present, goes to toList.
     */
    public void loadActivityGoods(long actId ){
        CommonParam commonParam = new CommonParam();
        commonParam.put("actId",String.valueOf(actId));
        commonParam.put("version","20201204");
        commonParam.put("page",page.getCurrentPage()+"");
        commonParam.put("limit",page.getPerPage()+"");
        addSubscriber(apiClient.getHomeSeckillGoodsList(commonParam.getParams()), new ResponseCallback<HomeSecKillGoodsList>(this.getView()) {
            @Override
            public void onData(HomeSecKillGoodsList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                CommonUtils.INSTANCE.paginate(GoodsPresenter.this.getPage(), tResponse.getCount());
                GoodsView view = GoodsPresenter.this.getView();
                if (view != null) {
                    view.toActivity( tResponse);
                }
                // Goods are forwarded only when the response carries a list, and toActivity has
                // already run either way.
                List<Goods> activityGoods = tResponse.getActivityGoods();
                if(activityGoods != null){
                    GoodsView view1 = GoodsPresenter.this.getView();
                    if (view1 != null) {
                        view1.toList( activityGoods);
                    }
                }

            }
        });
    }
    /**
     * Builds a goods query whose filters depend on mListType, then adds sorting and paging. sort,
     * list and mList must be non-null; the other object arguments may be null. The goods list and
     * the label list in the response are forwarded separately, and whichever is null is skipped.
     */
    public void loadGoodsList(String productName,String parentId,Integer categoryId,String freeShip,String directMail,String order,int page,String sort,int mListType ,ArrayList<String> list , ArrayList<String> mList){
        Intrinsics.checkNotNullParameter(sort, "sort");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mList, "mList");
        CommonParam commonParam = new CommonParam();
        Log.i("listtype",String.valueOf(mListType));
        // Each list type sets its own filters. Types with no case, such as 2 or 8, fall to default
        // and send only the keyword.
        switch(mListType){
            case 1:
                // Values are added only when non-null, so a missing category or keyword is left
                // out rather than sent as the text null.
                if(categoryId!=null){
                    commonParam.put("categoryId",categoryId+"");
                }
                if(productName!=null){
                    commonParam.put("keyword",""+productName);
                }
                break;
            case 7://包邮
                if(freeShip!=null){
                    commonParam.put("freeShip",freeShip+"");
                }
                if(parentId!=null){
                    commonParam.put("parentId",""+parentId);
                }


                break;
            case 6://直邮
                if(directMail!=null){
                    commonParam.put("directMail",directMail+"");
                }
                if(parentId!=null){
                    commonParam.put("parentId",""+parentId);
                }
                break;
            // Types 3, 4, 5, 12 and 10 each set a single flag to 1 and ignore the text, category
            // and shipping arguments.
            case 3:
                commonParam.put("newGoods","1");
                break;
            case 4:
                commonParam.put("hotGoods","1");
                break;
            case 5:
                commonParam.put("recordGoods","1");
                break;
            case 9:
                // Lists are joined with commas and no limit, so ["a","b"] becomes "a,b". An empty
                // list leaves the key out.
                if(list.size()!=0){

                    commonParam.put("supplieIndex",CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                }
                if(mList.size()!=0){
                    commonParam.put("brandCountry",CollectionsKt.joinToString(mList, ",", "", "", -1, "...", null));
                }
                commonParam.put("isGroup","1");
                if(parentId!=null){
                    commonParam.put("parentId",""+parentId);
                }
                if(productName!=null){
                    commonParam.put("keyword",""+productName);
                }


                break;
            case 11:


                // Unlike type 9, an empty list here still sends supplieIndex as 0, and parentId is
                // never sent.
                if(list.size()==0){
                    commonParam.put("supplieIndex","0");
                } else {
                    commonParam.put("supplieIndex",CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                }
                if(mList.size()!=0){
                    commonParam.put("brandCountry",CollectionsKt.joinToString(mList, ",", "", "", -1, "...", null));
                }
                commonParam.put("isGroup","1");

                if(productName!=null){
                    commonParam.put("keyword",""+productName);
                }


                break;
            case 13:
                if(list.size()!=0){

                    commonParam.put("supplieIndex",CollectionsKt.joinToString(list, ",", "", "", -1, "...", null));
                }
                if(mList.size()!=0){
                    commonParam.put("brandCountry",CollectionsKt.joinToString(mList, ",", "", "", -1, "...", null));
                }
                commonParam.put("isGroup","1");
                // Type 13 is type 9's query with these two fixed keys added and no parentId.
                commonParam.put("supplie","14");
                commonParam.put("actId","0");

                if(productName!=null){
                    commonParam.put("keyword",""+productName);
                }
                break;
            case 12:
                commonParam.put("vipGoods","1");
                break;


            case 10:
                commonParam.put("isJPGoods","1");
                break;

            default:
                if(productName!=null){
                    commonParam.put("keyword",""+productName);
                }
        }

        // Sorting is sent for every type except 10, and only when both sort and order are
        // non-empty. For example, sort "price" with order "asc" sends sidx=price and order=asc,
        // while an empty order sends neither.
        if(mListType != 10) {
            if (!TextUtils.isEmpty(sort) && !TextUtils.isEmpty(order)) {
                commonParam.put("order", "" + order);
                commonParam.put("sidx", sort);
            }

        }
        // The page number comes from the argument, not from the shared Page; only the size is read
        // from the shared Page.
        commonParam.put("page",""+page);
        commonParam.put("limit",""+this.page.getPerPage());

        addSubscriber(apiClient.queryGoodsList(commonParam.getParams()),new ResponseCallback<QueryGoodsList>(this.getView()) {
            @Override
            public void onData( QueryGoodsList tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                CommonUtils.INSTANCE.paginate(GoodsPresenter.this.getPage(), tResponse.getTotal());
                 Log.i("label:",String.valueOf(tResponse.getLabelList()));

                List<Goods> list = tResponse.getList();
                if (list != null) {
                    GoodsView view = GoodsPresenter.this.getView();
                    if (view != null) {
                        view.toList( list);
                    }

                }
                // Labels are forwarded independently of goods, so a response can update either one
                // alone.
                List<LabelList> labelList = tResponse.getLabelList();
                if (labelList != null) {
                    Log.i("label000:",String.valueOf(tResponse.getLabelList()));
                    GoodsView view = GoodsPresenter.this.getView();
                    if (view != null) {
                        view.toLabelList( labelList);
                    }
                }
            }
        });
    }
    public final Page getPage() {
        return this.page;
    }

    /**
     * Fetches the child catalogs of parentId. On success the list goes to the view with parentId
     * as its position, then is stored in CatalogCache under that id, which is what
     * loadCatalogWithCache reads.
     */
    public final void loadCatalog(  int parentId) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("parentId",""+parentId);


        addSubscriber(apiClient.queryCatalog(commonParam.getParams()),new CallbackWrapper<QueryCatalog>(this.getView()) {
            @Override
            public void onSuccess(QueryCatalog tResponse) {
                Intrinsics.checkNotNullParameter(tResponse, "tResponse");


                List<Catalog> catalogList = tResponse.getCatalogList();
                // A null list neither updates the view nor touches the cache.
                if (catalogList != null) {

                    GoodsView view = GoodsPresenter.this.getView();
                    if (view != null) {
                        view.toQueryCatalog( tResponse.getCatalogList(),parentId);
                    }

                    CatalogCache.Companion.getInstance().cacheCatalogs(parentId, catalogList);
                }


            }
        });
    }

    // serves cached catalogs; falls back to loading them from the api
    public void loadCatalogWithCache(final int catalogId) {
        // The cache is read on an io thread and results are observed on the main thread. On a miss
        // nothing is emitted; loadCatalog is started instead, and the view receives the catalogs
        // later through that method's callback.
        Observable.create(new ObservableOnSubscribe<List<Catalog>>() {
            @Override
            public final void subscribe( ObservableEmitter<List<Catalog>> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                List<Catalog> catalogs = CatalogCache.Companion.getInstance().getCatalogs(catalogId);
                // An empty cached list counts as a miss, the same as null.
                if (catalogs == null || catalogs.isEmpty()) {

                    loadCatalog(catalogId);
                } else {
                    it.onNext(catalogs);
                }
                // Completes in both cases, so onEnd runs even when the data still has to come from
                // the api.
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<List<Catalog>>() {
            @Override
            public void onNext( List<Catalog> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                GoodsView view = getView();
                if (view != null) {
                    view.toQueryCatalog( t,catalogId);
                }

            }

            @Override
            public void onError( Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
            }

            @Override
            public void onComplete() {
                GoodsView it = (GoodsView) getView();
                if (it != null) {
                    it.onEnd();
                }
            }
        });
    }
}
