/*
 * Loads traceability data for one goods id: the request map carries goodsId, and the response is
 * logged and passed to TraceabilityView.toTraceabilityList when a view is attached.
 */
package app.traceability;

import android.util.Log;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2List;
import com.eldevik.framework.base.ApiPresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;

import java.util.Objects;

public final class TraceabilityPresenterImpl extends ApiPresenter<TraceabilityView> implements TraceabilityPresenter {

    public EcShopApi apiClient;

    public TraceabilityPresenterImpl(TraceabilityView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
        // Only checks that UserSession holds member info, throwing NullPointerException otherwise;
        // the value itself is not kept.
        GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        Objects.requireNonNull(memberInfo);

    }

    @Override
    public void loadTraceability(long goodsId) {
        CommonParam params = new CommonParam();
        // The id goes out as its decimal string, so 1024 becomes "1024".
        params.put("goodsId", goodsId+"");
        ResponseCallback<QueryGoodTraceabilityInfoV2List> callback = new ResponseCallback<QueryGoodTraceabilityInfoV2List>(getView()) {
            @Override
            public void onData(QueryGoodTraceabilityInfoV2List tResponse) {
                Log.i("溯源详情：", String.valueOf(tResponse.getSdGoodTraceabilityInfoList()));
                // The view is looked up again at response time and skipped when absent.
                TraceabilityView view = TraceabilityPresenterImpl.this.getView();
                if (view != null) {
                    view.toTraceabilityList(tResponse);
                }
            }
        };
        addSubscriber(apiClient.getGoodTraceabilityInfoList(params.getParams()), callback);
    }
}
