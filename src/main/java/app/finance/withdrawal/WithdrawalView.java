/*
 * Receives the withdrawal-detail response that the presenter fetches.
 */
package app.finance.withdrawal;

import com.telvitia.common.response.GetWithdrawal;
import com.eldevik.framework.base.BaseView;

public interface WithdrawalView  extends BaseView{
    void toData(GetWithdrawal response);
}
