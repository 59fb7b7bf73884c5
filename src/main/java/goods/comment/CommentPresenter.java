/*
 * Loads pages of goods comments. loadComments sends both ids with the current page number and page
 * size from the shared Page. On response it passes the Page and the total count to
 * CommonUtils.paginate, then forwards the comment list to CommentView. The same Page feeds the
 * next request, so whatever paginate changes in it shapes the next page number sent.
 */
package goods.comment;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.SelectCommentList;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

/**
 * 商品评论的表现层
 */
public final class CommentPresenter extends ApiPresenter<CommentView> implements BasePresenter {
    public EcShopApi apiClient;
    /**
     * Created with the presenter and exposed through getPage. Its current page and per-page size
     * are read on each request.
     */
    public Page page;

    public CommentPresenter(CommentView view, EcShopApi api) {
        super(view);
        this.apiClient = api;
        page = new Page();
    }

    /**
     * 加载商品评论信息
     */
    public void loadComments(int ecGoodsId, int goodsId) {
        CommonParam commonParam = new CommonParam();
        commonParam.put("ecGoodsId", ecGoodsId + "");
        commonParam.put("goodsId", goodsId + "");
        commonParam.put("page", page.getCurrentPage() + "");
        commonParam.put("limit", page.getPerPage() + "");

        addSubscriber(apiClient.selectCommentList(commonParam.getParams()),
                new ResponseCallback<SelectCommentList>(getView()) {
                    @Override
                    public void onData(SelectCommentList tResponse) {
                        // The paging state is updated before the view gets the list, and it is
                        // updated even when the view is gone.
                        CommonUtils.INSTANCE.paginate(CommentPresenter.this.getPage(),
                                tResponse.getPage().getTotalCount());
                        CommentView view = CommentPresenter.this.getView();
                        if (view != null) {
                            view.toList(tResponse.getPage().getList());
                        }
                    }
                });
    }

    public final Page getPage() {
        return page;
    }
}
