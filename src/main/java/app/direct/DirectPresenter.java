/*
 * Goods-list loads for a screen, plus access to the Page object that drives paged loading.
 */
package app.direct;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface DirectPresenter extends BasePresenter {

  void loadBoutique(int japan);

  void loadJapanDirect();

  Page getPage();

  void loadGoodsList(int japan);
}
