/*
 * Callbacks the detail presenter calls on success: the loaded detail, a read-status change, and a
 * deletion.
 */
package app.feedback.detail;

import com.telvitia.common.response.FeedbackInfo;
import com.eldevik.framework.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface FeedbackDetailView extends BaseView {
    void toFeedbackDetail(@NotNull FeedbackInfo tResponse);

    void toAlterUserReadStatus();

    void toDeleteFeedbackOne();
}
