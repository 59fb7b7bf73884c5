/*
 * Receives hot search results and the history-deletion signal from the search presenter.
 */
package search;

import com.telvitia.common.response.QueryHotSearch;
import com.eldevik.framework.base.BaseView;

public interface SearchView extends BaseView {

    void toQueryHotSearch(QueryHotSearch queryHotSearch);

    void toDelHisSearch();
}
