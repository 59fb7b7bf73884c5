/*
 * Presenter contract for the withdrawal screen, adding one fetch request.
 */
package app.finance.withdrawal;

import com.eldevik.framework.base.BasePresenter;

public interface WithdrawalPresenter extends BasePresenter {
    /**
     * 体现明细
     */
    void fetchWithdrawal();
}
