/*
 * Contract for the processing screen's presenter: the in-progress and signed order lists, the
 * store counts, the sign action, the shared paging state and the member info.
 */
package app.processing;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface ProcessingPresenter extends BasePresenter {

  /**
   * 获取进行中订单
   */
  void loadJourneyOrders(String searchName);

  /**
   * Fetches the store count figures; it takes no filter.
   */
  void loadStoreNum();

  /**
   * 获取签收订单
   */
  void loadSignOrders(String searchName, String startTime, String endTime);

  /**
   * 获取分页信息
   *
   * @return Page
   */
  Page getPage();

  /**
   * 获取会员信息
   *
   * @return GetMemberInfo
   */
  GetMemberInfo getMemberInfo();

  void acknowledge();
}
