/*
 * Validates phone, SMS code and password input, then asks the shop API to send a code or to reset
 * the password. Each check in register and sendVerificationCode runs in order and stops at the
 * first failure, reporting it through the view's onFailure with code 0; if getView returns null at
 * that point, the failure is dropped silently. Only input that passes every check reaches the API,
 * and success is reported through toForget or toCode.
 */
package app.forget;

import android.text.TextUtils;

import com.telvitia.R;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;

import org.jetbrains.annotations.NotNull;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class ForgetPresenterImpl extends ApiPresenter<ForgetView> implements ForgetPresenter {
    /**
     * Shared by both requests; assigned once in the constructor.
     */
    public EcShopApi apiClient;

    public ForgetPresenterImpl(@NotNull ForgetView view, @NotNull EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }

    @Override
    public void register(@NotNull String phone, @NotNull String code, @NotNull String password, @NotNull String passwordSec) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(passwordSec, "passwordSec");
        if (TextUtils.isEmpty(phone)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.inputPhone));
            return;
        } else if (!new Regex("^(1[1-9][0-9])\\d{8}$").matches(phone)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.invalidPhoneNumber));
            return;
        } else if (TextUtils.isEmpty(code)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.Hint_enter_the_verification_code));
            return;
        } else if (code.length() != 6) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.Verification_code_is_not_correct));
            return;
        } else if (TextUtils.isEmpty(password)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.hint_pass_word));
            return;
        } else if (password.length() < 8) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.hint_pass_we));
            return;
        } else if (TextUtils.isEmpty(passwordSec)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.Please_enter_the_password_again));
            return;
        } else if (!Intrinsics.areEqual(passwordSec, password)) {

            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, CommonUtils.INSTANCE.getStringRes(R.string.Please_enter_the_password_different));
            return;
        } else {
            // Both password fields are sent, with the code under sendCode and the phone under
            // mobile.
            CommonParam commonParam = new CommonParam();
            commonParam.put("mobile", phone);
            commonParam.put("password", password);
            commonParam.put("password1", passwordSec);
            commonParam.put("sendCode", code);
            addSubscriber(apiClient.retrievePassword(commonParam.getParams()),
                    new ResponseCallback<BaseResponse>(getView()) {

                        @Override
                        public void onData(@NotNull BaseResponse tResponse) {
                            Intrinsics.checkNotNullParameter(tResponse, "tResponse");
                            ForgetView view = ForgetPresenterImpl.this.getView();
                            if (view != null) {
                                // Called from onData with the view looked up again, so a view that
                                // is null by then gets nothing.
                                view.toForget();
                            }
                        }
                    });
        }
    }

    @Override
    public void sendVerificationCode(@NotNull String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        if (TextUtils.isEmpty(phone)) {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            view.onFailure(0, "手机号不能为空");
            return;
        } else if (new Regex("^(1[1-9][0-9])\\d{8}$").matches(phone)) {
            CommonParam commonParam = new CommonParam();
            commonParam.put("mobile", phone);
            // msgType is fixed at "1" for every code request sent from here.
            commonParam.put("msgType", "1");
            addSubscriber(apiClient.sendSms(commonParam.getParams()),
                    new ResponseCallback<BaseResponse>(getView()) {
                        @Override
                        public void onData(@NotNull BaseResponse tResponse) {
                            Intrinsics.checkNotNullParameter(tResponse,"tResponse");
                            ForgetView view = ForgetPresenterImpl.this.getView();
                            if (view != null) {
                                view.toCode();
                            }
                        }
                    });
        } else {
            ForgetView view = getView();
            if (view == null) {
                return;
            }
            // An unmatched phone, such as a ten-digit number, ends here without a request.
            view.onFailure(0, "手机号格式不正确");

            return;
        }

    }

}
