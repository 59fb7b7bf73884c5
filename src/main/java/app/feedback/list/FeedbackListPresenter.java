/*
 * Declares list loading, deletion by id, and access to the Page that holds the list's paging
 * position.
 */
package app.feedback.list;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

import org.jetbrains.annotations.NotNull;

public interface FeedbackListPresenter extends BasePresenter {
    void loadFeedbackList();

    void deleteFeedback(long id);

    @NotNull
    Page getPage();
}
