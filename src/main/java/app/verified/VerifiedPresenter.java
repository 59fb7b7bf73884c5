/*
 * Presenter contract for identity verification: uploading an image, requesting a card's code and
 * name for two image URLs, and submitting card details.
 */
package app.verified;

import com.eldevik.framework.base.BasePresenter;

/**
 * 实名认证
 **/
public interface VerifiedPresenter extends BasePresenter{

    void uploadImage(String path, int type);

    void submitCard(String name, int idCardType, String idCardNumber, String idCardFront, String idCardBack);

    void verifyIdCard(String faceUrl, String backUrl);
}
