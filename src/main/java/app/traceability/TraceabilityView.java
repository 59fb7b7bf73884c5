/*
 * View callback that receives the traceability response TraceabilityPresenterImpl loads for one
 * goods id.
 */
package app.traceability;

import com.telvitia.common.response.QueryGoodTraceabilityInfoV2List;
import com.eldevik.framework.base.BaseView;

public interface TraceabilityView extends BaseView {

    void toTraceabilityList(QueryGoodTraceabilityInfoV2List traceabilityList);

}
