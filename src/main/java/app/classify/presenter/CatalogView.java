/*
 * Receives catalog lists; the int argument carries the presenter's level value.
 */
package app.classify.presenter;

import com.telvitia.common.bean.Catalog;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface CatalogView extends BaseView {
    void toQueryCatalog(List<Catalog> data,int groupId);
}
