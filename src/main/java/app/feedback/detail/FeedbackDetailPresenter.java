/*
 * Declares the actions the feedback detail screen can request, each taking a feedback id as a
 * long.
 */
package app.feedback.detail;

import com.eldevik.framework.base.BasePresenter;

public interface FeedbackDetailPresenter extends BasePresenter {
    void markAsRead(long feedId);

    void deleteFeedback(long id);

    void loadFeedbackDetail(long feedId);
}
