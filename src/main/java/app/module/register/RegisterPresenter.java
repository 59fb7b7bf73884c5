/*
 * Checks registration input on the client and, when it passes, sends the SMS-code or registration
 * request through the API client. Each check stops at the first problem and reports it through the
 * view's onFailure with code 0; a successful response calls toCode or toRegister. Every report
 * first re-fetches the view and does nothing if it is gone.
 */
package app.module.register;

import android.text.TextUtils;

import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.BaseResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BasePresenter;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class RegisterPresenter extends ApiPresenter<RegisterView> implements BasePresenter {

    public EcShopApi apiClient;


    public RegisterPresenter(RegisterView view, EcShopApi apiClient) {
        super(view);
        this.apiClient = apiClient;
    }


    /**
     * Validates only the phone before asking for an SMS code; the failure messages here are inline
     * literals rather than string resources.
     */
    public void sendCode(String phone) {
        RegisterView registerView;
        if (TextUtils.isEmpty(phone)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            registerView.onFailure(0, "手机号不能为空");
        } else if (!new Regex("^(1[1-9][0-9])\\d{8}$").matches(phone)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            registerView.onFailure(0, "手机号格式不正确");
        } else {
            CommonParam phoneParams = new CommonParam();
            phoneParams.put("mobile", phone);
            phoneParams.put("msgType", "0");
            // The response body is not read; success alone moves the view to the code step.
            addSubscriber(this.apiClient.sendSms(phoneParams.getParams()), new ResponseCallback<BaseResponse>(getView()) {
                @Override
                public void onData(BaseResponse tResponse) {
                    RegisterView registerView = RegisterPresenter.this.getView();
                    if (registerView != null) {
                        registerView.toCode();
                    }
                }
            });
        }
    }


    /**
     * Checks run in a fixed order (phone, code, password, confirmation), and only the first
     * failure is reported, as a string resource resolved at the end.
     */
    public void register(String phone, String code, String password, String passwordSec, String inviteCode) {
        RegisterView registerView;
        int stringRes;
        if (TextUtils.isEmpty(phone)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820759;
        } else if (!new Regex("^(1[1-9][0-9])\\d{8}$").matches(phone)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820758;
        } else if (TextUtils.isEmpty(code)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820628;
        } else if (code.length() != 6) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820627;
        } else if (TextUtils.isEmpty(password)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820812;
        } else if (password.length() < 8) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820811;
        } else if (TextUtils.isEmpty(passwordSec)) {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820810;
        } else if (!(!Intrinsics.areEqual(passwordSec, password))) {
            CommonParam registerParams = new CommonParam();
            registerParams.put("phone", phone);
            registerParams.put("password", password);
            registerParams.put("password1", passwordSec);
            registerParams.put("sendCode", code);
            addSubscriber(this.apiClient.registerApp(registerParams.getParams()), new ResponseCallback<BaseResponse>(getView()) {
                @Override
                public void onData(BaseResponse tResponse) {
                    RegisterView registerView = RegisterPresenter.this.getView();
                    if (registerView != null) {
                        registerView.toRegister();
                    }
                }
            });
            // Returning here skips the shared onFailure call that ends every failure branch.
            return;
        } else {
            registerView = getView();
            if (registerView == null) {
                return;
            }
            stringRes = 2131820813;
        }
        registerView.onFailure(0, CommonUtils.instance.getStringRes(stringRes));
    }
}
