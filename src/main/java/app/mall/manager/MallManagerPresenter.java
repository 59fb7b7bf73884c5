/*
 * Presenter contract for the mall manager screen, which holds the current member info and lets
 * callers read or replace it.
 */
package app.mall.manager;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BasePresenter;

public interface MallManagerPresenter extends BasePresenter {

    void setMemberInfo(GetMemberInfo memberInfo);

    GetMemberInfo getMemberInfo();

}
