/*
 * Contract for loading catalogs and brands beneath a given parent id.
 */
package app.classify;

import com.eldevik.framework.base.BasePresenter;

public interface ClassifyPresenter extends BasePresenter {
  void loadCatalogs(int parentId);

  void loadBrands(int parentId);
}
