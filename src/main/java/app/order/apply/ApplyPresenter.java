/*
 * Declares the after-sales apply call, with a helper that fills omitted trailing arguments before
 * delegating to the implementation.
 */
package app.order.apply;

import com.eldevik.framework.base.BasePresenter;

import java.util.List;

public interface ApplyPresenter extends BasePresenter {
    public static final class ApplyPresenterDefaults {
        /**
         * Mask bit 16 replaces reason with null and bit 32 replaces images. Mask 48 sends both as
         * null, and the implementation then leaves both out of the request. A non-null superCall
         * always throws.
         */
        public static /* synthetic */ void ecOrderServiceApply(ApplyPresenter applyPresenter, String orderNo, long orderId, String wechat, int type, String reason, List images, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 16) != 0) {
                    reason = null;
                }
                if ((mask & 32) != 0) {
                    images = null;
                }
                applyPresenter.ecOrderServiceApply(orderNo, orderId, wechat, type, reason, images);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ecOrderServiceApply");
        }
    }

    void ecOrderServiceApply(String orderNo, long orderId, String wechat, int type, String reason, List<String> images);
}
