/*
 * Results a feedback screen receives: submit completion, an uploaded value string, and coupon
 * extension data.
 */
package app.feedback;

import com.telvitia.common.response.QueryCouponExtension;
import com.eldevik.framework.base.BaseView;

public interface FeedbackView extends BaseView {

  void toFeedback();

  void toUpload(String value);

  void toQueryCouponExtension(QueryCouponExtension value);
}
