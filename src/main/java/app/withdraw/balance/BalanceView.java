/*
 * Receives one page of balance-change entries from the balance presenter.
 */
package app.withdraw.balance;

import com.telvitia.common.bean.Balance;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface BalanceView extends BaseView {

    /**
     * 获取余额变动列表
     */
    void toBalanceList(List<Balance> list);
}
