/*
 * Callbacks from the detail presenter: the loaded PendingMailOrderInfo, and a notice after either
 * cancel call succeeds.
 */
package mail.order.detail;

import com.telvitia.common.response.PendingMailOrderInfo;
import com.eldevik.framework.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface PostOrderDetailView extends BaseView {

    void toQueryMailOrdersDetail(@NotNull PendingMailOrderInfo pendingMailOrderInfo);

    void toCancelOrder();
}
