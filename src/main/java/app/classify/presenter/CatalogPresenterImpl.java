/*
 * Loads catalog lists for the view, preferring CatalogCache over the network. Both public loaders
 * go through the private loadCatalog, which checks the cache on an io thread. A non-empty hit is
 * delivered on the main thread to toQueryCatalog with the chosen level. A miss calls fetchCatalog,
 * whose requestCatalog sends queryCatalog and, on success, shows the list and caches it under
 * parentId. onEnd fires when the cache check completes, so after a miss it runs before the server
 * reply arrives.
 */
package app.classify.presenter;

import com.telvitia.common.bean.Catalog;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.QueryCatalog;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;

import app.api.EcShopApi;
import app.cache.CatalogCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CatalogPresenterImpl extends ApiPresenter<CatalogView> implements CatalogPresenter {
    public EcShopApi apiClient;

    public CatalogPresenterImpl(CatalogView view, EcShopApi apiClient) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(apiClient, "apiClient");

        this.apiClient = apiClient;

    }


    /**
     * Network path; the list reaches the view under level. A null catalog list is neither shown
     * nor cached.
     */
    public final void requestCatalog(int parentId, final int level) {
        CommonParam requestBeen = new CommonParam();

        requestBeen.put("parentId",parentId+"");

        addSubscriber(apiClient.queryCatalog(requestBeen.getParams()), new CallbackWrapper<QueryCatalog>(getView()) {

            @Override
            public void onSuccess(QueryCatalog response) {
                Intrinsics.checkNotNullParameter(response, "tResponse");
                List<Catalog> data = response.getCatalogList();
                if (data != null) {
                    CatalogView view = CatalogPresenterImpl.this.getView();
                    if (view != null) {
                        view.toQueryCatalog(response.getCatalogList(),level);
                    }
                    // Caching under parentId lets the next load for that parent skip the network.
                    // An empty list is cached too, but the cache check treats empty as a miss and
                    // fetches again.
                    CatalogCache.Companion.getInstance().cacheCatalogs(parentId, data);
                }

            }
        });


    }

    @Override
    public void loadCatalog(final int parentId) {
        // The group id also serves as the level, so loadCatalog(3) delivers its list under level
        // 3, while loadSubCatalog always uses level 1.
        loadCatalog(parentId, parentId);
    }

    /**
     * Loads the children of parentId as loadCatalog does and hands them to the view under level.
     */
    private void loadCatalog(final int parentId, final int level) {
        final CatalogPresenterImpl catalogPresenterImpl = this;
        // Serve cached catalogs when present, otherwise request them from the server.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // This runs on Schedulers.io(), so on a miss the request in fetchCatalog is also
                // started from that thread.
                List<Catalog> data = CatalogCache.Companion.getInstance().getCatalogs(parentId);
                if (!(data == null || data.isEmpty())) {
                    it.onNext(data);
                } else {
                    fetchCatalog(catalogPresenterImpl,parentId,level);
                }
                it.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver() {
                    public void onNext(List<Catalog> t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                        CatalogView view = getView();
                        if (view != null) {
                            view.toQueryCatalog(t,level);
                        }
                    }

                    @Override
                    public void onComplete() {
                        CatalogView view = (CatalogView) getView();
                        if (view != null) {
                            view.onEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the cache check are only null-checked, and the view gets
                        // neither a list nor onEnd.
                        Intrinsics.checkNotNullParameter(e, "e");
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The observer is untyped and receives Object, so this bridge casts the
                        // item to List<Catalog> for the typed onNext.
                        onNext((List<Catalog>) obj);
                    }
                });


    }

    @Override
    public void loadSubCatalog(int catalogId) {
        // Sub-catalogs reach the view at level 1, so they show in the right pane even under the
        // "all" entry, whose id is 0.
        loadCatalog(catalogId, 1);
    }


    /**
     * Static bridge used from inside the anonymous subscriber to call requestCatalog on the
     * captured presenter.
     */
    public static final void fetchCatalog(CatalogPresenterImpl catalogPresenterImpl, int parentId, int level) {
        catalogPresenterImpl.requestCatalog(parentId, level);
    }


}
