/*
 * Callbacks from the bank-card presenter: the card list, and bare signals after an add or a
 * delete.
 */
package app.withdraw.bank;

import com.telvitia.common.bean.Bank;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface BankCardView extends BaseView {

    /** 获取会员提现绑定银行卡. */
    void toBankList(List<Bank> list);

    /** 添加银行卡. */
    void toAddBankCard();

    /** 删除银行卡. */
    void toDeleteBankCard();
}
