/*
 * Presenter actions for submitting feedback with image URLs, uploading one image path, and loading
 * coupon extension data.
 */
package app.feedback;

import com.eldevik.framework.base.BasePresenter;

import java.util.ArrayList;

public interface FeedbackPresenter extends BasePresenter {

  void submitFeedback(int type, String content, ArrayList<String> urls, String link, String params);

  void uploadImage(String path);

  void loadCouponExtension();
}
