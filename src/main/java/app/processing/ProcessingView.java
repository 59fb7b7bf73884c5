/*
 * Callbacks that ProcessingPresenterImpl uses to deliver results. It calls them only when getView
 * returns a non-null view.
 */
package app.processing;

import com.telvitia.common.response.PhysicalStoreNum;
import com.telvitia.common.response.Processing;
import com.telvitia.common.response.QuerySignOrder;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface ProcessingView extends BaseView {

  void toPhysicalStoreJourneyOrderList(List<Processing> processingList);

  void toPhysicalStoreNum(PhysicalStoreNum physicalStoreNum);

  void toQuerySignOrdersList(List<QuerySignOrder> processingList);
}
