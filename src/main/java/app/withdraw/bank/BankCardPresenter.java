/*
 * Declares the bank-card screen's actions: load the member's cards, add a card with its area, and
 * delete a card by id.
 */
package app.withdraw.bank;

import com.telvitia.common.bean.Area;
import com.eldevik.framework.base.BasePresenter;

import java.util.ArrayList;

public interface BankCardPresenter extends BasePresenter {

    /**
     * 获取会员提现绑定银行卡
     */
    void loadBankList();

    /**
     * 添加银行卡
     */
    void addBankCard(String name, String bankNo, String bankName, String branchName,
                     ArrayList<Area> areaList);

    /**
     * 删除银行卡
     */
    void deleteBankCard(int id);
}
