/*
 * Callbacks the presenter uses to deliver an uploaded image URL with its type code, the card
 * code-and-name response, and verification success.
 */
package app.verified;

import com.telvitia.common.response.IdCardCodeAndName;
import com.eldevik.framework.base.BaseView;

/**
 * 实名认证
 **/
public interface VerifiedView extends BaseView {

    void toUpload(String url, int type);

    void toIdCardCodeAndName(IdCardCodeAndName response);

    void toVerified();
}
