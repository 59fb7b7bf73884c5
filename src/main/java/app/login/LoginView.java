/*
 * Callbacks that LoginPresenterImpl uses to deliver the login-version response and, after the
 * member data is saved, the logged-in member.
 */
package app.login;

import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.LoginVersionResponse;
import com.eldevik.framework.base.BaseView;

public interface LoginView extends BaseView {

    void toShowPhoneLogin(LoginVersionResponse response);

    void toLogin(GetMemberInfo memberInfo);
}
