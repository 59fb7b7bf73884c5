/*
 * Declares the search presenter's calls for hot searches and history deletion, plus a helper that
 * replaces defaulted arguments of delHisSearch with null.
 */
package search;

import com.eldevik.framework.base.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void queryHotSearch();

    void delHisSearch(Integer delAll, String keyword);

    final class SearchPresenterDefaults {
        // default arguments: a set bit in mask replaces the matching argument with null
        public static void delHisSearch(SearchPresenter presenter, Integer delAll, String keyword, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delHisSearch");
            } else {
                // Bit 1 nulls delAll and bit 2 nulls keyword; for example, mask 1 keeps only
                // keyword, and mask 3 passes both as null.
                presenter.delHisSearch((mask & 1) != 0 ? null : delAll, (mask & 2) != 0 ? null : keyword);
            }
        }
    }
}
