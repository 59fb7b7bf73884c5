/*
 * Declares the withdraw screen's actions: query the withdrawal time and password status, set the
 * transaction password, load member info and bank cards, and submit a withdrawal.
 */
package app.withdraw;

import com.eldevik.framework.base.BasePresenter;

public interface WithdrawPresenter extends BasePresenter {

    /**
     * 请求提现时间
     */
    void queryWithdrawalDate();

    /**
     * 请求是否设置交易密码
     */
    void queryWithdrawalPwd();

    /**
     * 设置交易密码
     */
    void setWithdrawalPwd(String oldTxPwd, String txPwd);

    /**
     * 获取会员基本信息
     */
    void loadMemberInfo();

    /**
     *  获取会员银行卡
     */
    void loadMemberBankList();

    /**
     *  提现操作
     */
    void withdraw(int id, double amount, double poundage, String txPwd);
}
