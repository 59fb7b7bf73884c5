/*
 * Receives an uploaded image's URL and a comment-submit result from the score submit presenter.
 */
package score.submit;

import com.telvitia.common.response.AddComment;
import com.eldevik.framework.base.BaseView;

public interface ScoreSubmitView extends BaseView {
    void toUpload(String url);

    void toSubmit(AddComment addComment);
}
