/*
 * View callback that receives the goods list returned by a search.
 */
package app.goods.detail.edit;

import com.telvitia.common.response.EcGoodsList;
import com.eldevik.framework.base.BaseView;

public interface DetailView extends BaseView {

    void toQueryList(EcGoodsList responseList);
}
