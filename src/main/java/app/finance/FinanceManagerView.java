package app.finance;

import com.eldevik.framework.base.BaseView;

/**
 * 财务管理
 */
public interface FinanceManagerView extends BaseView {

}
