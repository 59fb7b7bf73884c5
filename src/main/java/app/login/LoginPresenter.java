/*
 * Declares the login actions a view can request: fetch the login-version setting, log in with a
 * code, or log in with a phone number and password.
 */
package app.login;

import com.eldevik.framework.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {

    void loadLoginVersion();

    void loginWithCode(String code);

    void loginWithPassword(String phone, String password);
}
