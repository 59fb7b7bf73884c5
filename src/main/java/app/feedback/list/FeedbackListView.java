/*
 * Callbacks the list presenter calls on success: one with the loaded list page, one after a
 * deletion.
 */
package app.feedback.list;

import com.telvitia.common.response.GetFeedbackList;
import com.eldevik.framework.base.BaseView;

import org.jetbrains.annotations.NotNull;

public interface FeedbackListView extends BaseView {
    void toFeedback(@NotNull GetFeedbackList tResponse);

    void toDeleteFeedbackOne();
}
