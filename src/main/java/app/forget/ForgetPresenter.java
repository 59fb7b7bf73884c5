/*
 * Declares sending an SMS code to a phone number and submitting phone, code and a password entered
 * twice.
 */
package app.forget;

import com.eldevik.framework.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public interface ForgetPresenter extends BasePresenter {
    void sendVerificationCode(@NotNull String phone);

    void register(@NotNull String phone, @NotNull String code, @NotNull String password, @NotNull String passwordSec);
}
