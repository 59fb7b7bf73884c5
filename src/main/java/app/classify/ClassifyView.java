/*
 * Callbacks that receive loaded brand or catalog lists together with the parent id they were
 * requested for.
 */
package app.classify;

import com.telvitia.common.bean.Brand;
import com.telvitia.common.bean.Catalog;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface ClassifyView extends BaseView {

  void toQueryBrand(List<Brand> brands, int parentId);

  void toQueryCatalog(List<Catalog> catalogs, int parentId);
}
