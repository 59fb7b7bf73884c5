package app.finance;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

/**
 * 财务管理
 */
public interface FinanceManagerPresenter extends BasePresenter {
    /**
     * 用户信息
     */
    GetMemberInfo getMemberInfo();
}
