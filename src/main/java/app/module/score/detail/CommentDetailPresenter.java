/*
 * Contract for fetching and deleting a comment by its id.
 */
package app.module.score.detail;

import com.eldevik.framework.base.BasePresenter;

public interface CommentDetailPresenter extends BasePresenter {

    void loadCommentInfo(long id);

    void deleteComment(long id);

}
