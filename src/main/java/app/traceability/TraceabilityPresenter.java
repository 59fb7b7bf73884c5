/*
 * Presenter contract whose one call loads traceability data for goods.
 */
package app.traceability;

import com.eldevik.framework.base.BasePresenter;

public interface TraceabilityPresenter extends BasePresenter {

    void loadTraceability(long goodsId);

}
