/*
 * Contract for loading a catalog group and the children of one catalog.
 */
package app.classify.presenter;

import com.eldevik.framework.base.BasePresenter;

public interface CatalogPresenter extends BasePresenter {
    void loadCatalog(int groupId);

    void loadSubCatalog(int catalogId);

}
