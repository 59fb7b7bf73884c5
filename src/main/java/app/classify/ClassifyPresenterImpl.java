/*
 * Fetches catalogs or brands under a parent id from EcShopApi and hands them to the ClassifyView.
 * Each load puts the id into a CommonParam as text, registers the API call with addSubscriber and
 * handles the reply in a CallbackWrapper tied to the view. On success with a non-null list, the
 * view gets that list with the same parent id. The list is then stored in CatalogCache or
 * BrandCache, keyed by that id.
 */
package app.classify;

import com.telvitia.common.bean.Brand;
import com.telvitia.common.bean.Catalog;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.QueryBrand;
import com.telvitia.common.response.QueryCatalog;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.CallbackWrapper;

import app.api.EcShopApi;
import app.cache.BrandCache;
import app.cache.CatalogCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClassifyPresenterImpl extends ApiPresenter<ClassifyView> implements ClassifyPresenter {

  public EcShopApi apiClient;

  public ClassifyPresenterImpl(ClassifyView view, EcShopApi apiClient) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    this.apiClient = apiClient;
  }

  @Override
  public void loadCatalogs(final int parentId) {
    CommonParam param = new CommonParam();
    // The id is sent as text, so a parent id of 12 goes out as "12".
    param.put("parentId", parentId + "");
    addSubscriber(apiClient.queryCatalog(param.getParams()), new CallbackWrapper<QueryCatalog>(getView()) {
      @Override
      public void onSuccess(QueryCatalog tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        List<Catalog> catalogList = tResponse.getCatalogList();
        // A null list skips both the view update and the cache write, while an empty list still
        // goes through both.
        if (catalogList != null) {
          ClassifyView view = ClassifyPresenterImpl.this.getView();
          if (view != null) {
            view.toQueryCatalog(tResponse.getCatalogList(), parentId);
          }
          // The cache is written even when the view is already gone, so later readers of this
          // parent id still find the list.
          CatalogCache.Companion.getInstance().cacheCatalogs(parentId, catalogList);
        }
      }
    });
  }

  @Override
  public void loadBrands(final int parentId) {
    CommonParam param = new CommonParam();
    param.put("parentId", parentId + "");
    addSubscriber(apiClient.getBrandList(param.getParams()), new CallbackWrapper<QueryBrand>(getView()) {
      @Override
      public void onSuccess(QueryBrand tResponse) {
        Intrinsics.checkNotNullParameter(tResponse, "tResponse");
        List<Brand> brandList = tResponse.getBrandList();
        if (brandList != null) {
          ClassifyView view = ClassifyPresenterImpl.this.getView();
          if (view != null) {
            view.toQueryBrand(tResponse.getBrandList(), parentId);
          }
          BrandCache.Companion.getInstance().cacheBrands(parentId, brandList);
        }
      }
    });
  }
}
