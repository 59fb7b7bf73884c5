/*
 * Holds one static helper that stores a LoginPresenter in a LoginActivity's presenter field. The
 * activity is in another package, so that field must be public.
 */
package app.login;

import com.telvitia.shop.module.login.LoginActivity;

import dagger.MembersInjector;

public abstract class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

    public LoginActivity_MembersInjector() {
    }

    public static void injectPresenter(LoginActivity activity, LoginPresenter presenter) {
    	activity.presenter = presenter;
    }
    
}
