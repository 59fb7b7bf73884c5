/*
 * Callbacks through which the member QR dialog receives a QR image address.
 */
package app.member.share;

import com.eldevik.framework.base.BaseView;

public interface MemberIdView extends BaseView {
    void showQrCode(String qrCode);
    void toShareMemberIdQRCode(String url);
}
