/*
 * Contract for the prep screen's presenter: a cabinet goods search and the paging state that the
 * search reads.
 */
package app.prep;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface PrepPresenter extends BasePresenter {

  /**
   * 按关键字和柜号查询柜内商品
   */
  void searchGoods(String keyword, String cabinetNo);

  /**
   * 获取分页信息
   *
   * @return Page
   */
  Page getPage();
}
