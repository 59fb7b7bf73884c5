/*
 * View callbacks for a finished shop update and for an uploaded file's URL.
 */
package app.manager.customer;

import com.eldevik.framework.base.BaseView;

public interface CustomerView extends BaseView {

    void toUpdateQrCodeAndShopName();

    void toUpload(String url);
}
