/*
 * Presenter contract for keyword goods search plus the Page state that searches read.
 */
package app.goods.detail.edit;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface DetailPresenter extends BasePresenter {

    void searchGoods(String key);

    Page getPage();
}
