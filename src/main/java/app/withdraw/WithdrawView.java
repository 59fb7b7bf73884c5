/*
 * Callbacks through which the withdraw presenter delivers results. Most are bare notifications
 * that a request returned, while the password-status, member-info and bank-list calls carry data.
 */
package app.withdraw;

import com.telvitia.common.bean.Bank;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BaseView;

import java.util.List;

public interface WithdrawView extends BaseView {

    /**
     * 请求交易密码结果.
     *
     * @param pwdFlag 是否设置密码
     */
    void toQueryWithdrawalPwd(int pwdFlag);

    /**
     * 设置交易密码
     */
    void toSetWithdrawalPwd();

    /**
     * 获取提现时间
     */
    void toWithdrawalDateByTime();

    /**
     * 提现结果
     */
    void toWithdraw();

    /**
     * 获取会员基本信息
     */
    void toMemberInfo(GetMemberInfo memberInfo);

    /**
     * 获取会员提现绑定银行卡
     */
    void toMemberBankList(List<Bank> memberBankList);
}
