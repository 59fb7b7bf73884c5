/*
 * Callbacks for a loaded comment's details and for a completed deletion.
 */
package app.module.score.detail;

import com.telvitia.common.response.GetCommentInfo;
import com.eldevik.framework.base.BaseView;

public interface CommentDetailView extends BaseView {

    void toCommentInfo(GetCommentInfo info);

    void toDelComment();

}
