/*
 * Callbacks through which a view receives member info, a coupon extension response and the path of
 * a member-id QR code.
 */
package app.member;

import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryCouponExtension;
import com.eldevik.framework.base.BaseView;

public interface MineView extends BaseView {
    void toMemberInfo(GetMemberInfo memberInfo);

    void toQueryCouponExtension(QueryCouponExtension response);

    void toShareMemberIdQRCode(String path);
}
