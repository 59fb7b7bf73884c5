/*
 * Presenter contract for the pending mail order list: it exposes the list's paging state and
 * switches refreshing and load-more on or off.
 */
package app.mailorder.pending;

import com.eldevik.framework.base.BasePresenter;
import com.eldevik.framework.base.Page;

public interface PendingListPresenter extends BasePresenter {

    Page getPage();

    public void smRefreshing(boolean enable);

    public void smLoadMore(boolean enable);
}
