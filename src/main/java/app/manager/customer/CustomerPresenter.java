/*
 * Presenter contract for updating shop details and uploading a QR code file.
 */
package app.manager.customer;

import com.eldevik.framework.base.BasePresenter;

public interface CustomerPresenter extends BasePresenter {

    void updateShopInfo(String shopName, String qrPath, String headImageUrl);

    void uploadQrCode(String filePath);
}
