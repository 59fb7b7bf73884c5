/*
 * Presenter contract for purchase requests: paging state, filtering by begin time and status,
 * deletion by id.
 */
package app.purchase.askbuy;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface BuyPresenter extends BasePresenter {

  Page getPage();

  void filterAskToBuy(String beginTime, Integer status);

  void deleteAskToBuy(long id);

}
