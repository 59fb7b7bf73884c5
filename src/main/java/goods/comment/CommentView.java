/*
 * A comment screen implements toList to receive each loaded page of EcMemberComment entries from
 * CommentPresenter.
 */
package goods.comment;

import com.telvitia.common.bean.EcMemberComment;
import com.eldevik.framework.base.BaseView;

import java.util.List;

/**
 * 商品评论的视图
 */
public interface CommentView extends BaseView {

    void toList(List<EcMemberComment> list);

}
