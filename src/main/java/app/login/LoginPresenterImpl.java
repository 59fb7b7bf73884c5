/*
 * Carries out login requests for a LoginView through the EcShopApi client it receives at
 * construction. Each request goes to addSubscriber with a response handler whose onData continues
 * the flow. A successful login first adjusts the returned member data, saves it through the
 * UserSession singleton, and calls toLogin only after saving completes. Every call to the view
 * checks getView() for null first, so a detached view gets nothing. Password login validates its
 * inputs locally and reports the first failing rule through onFailure, with code 0 and a string
 * resource, without contacting the server.
 */
package app.login;

import android.text.TextUtils;

import app.api.EcShopApi;
import app.api.ResponseCallback;
import app.cache.UserSession;
import app.util.CommonUtils;

import com.telvitia.common.bean.SdMember;
import com.telvitia.common.request.CommonParam;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.LoginVersionResponse;
import com.eldevik.framework.base.ApiPresenter;
import com.eldevik.framework.base.BaseView;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class LoginPresenterImpl extends ApiPresenter<LoginView> implements LoginPresenter {
    /**
     * Set once in the constructor and used by every request method.
     */
    private EcShopApi apiService;

    public LoginPresenterImpl(LoginView loginView, EcShopApi ecShopApi) {
        super(loginView);
        Intrinsics.checkNotNullParameter(loginView, "view");
        Intrinsics.checkNotNullParameter(ecShopApi, "apiClient");
        this.apiService = ecShopApi;
    }

    @Override
    public void loadLoginVersion() {
        // The request carries the fixed version value 1.2.4, and the server's answer is handed to
        // the view unchanged.
        CommonParam commonParam = new CommonParam();
        commonParam.put("version", "1.2.4");
        addSubscriber(this.apiService.isShowPhoneLogin(commonParam.getParams()), new ResponseCallback<LoginVersionResponse>(getView()) {
            @Override
            public void onData(LoginVersionResponse response) {
                Intrinsics.checkNotNullParameter(response, "tResponse");
                LoginView loginView = LoginPresenterImpl.this.getView();
                if (loginView != null) {
                    loginView.toShowPhoneLogin(response);
                }
            }
        });
    }

    @Override
    public void loginWithCode(String code) {
        CommonParam commonParam = new CommonParam();
        // The same code value is sent under both the code and the token keys.
        commonParam.put("code", "" + code);
        commonParam.put("token", "" + code);
        addSubscriber(this.apiService.login(commonParam.getParams()), new ResponseCallback<GetMemberInfo>(getView()) {
            @Override
            public void onData(GetMemberInfo memberInfo) {
                Intrinsics.checkNotNullParameter(memberInfo, "tResponse");
                // The response's physical store name is copied onto its member object before
                // saving. When there is no member object, the save still runs.
                SdMember sdMember = memberInfo.getSdMember();
                if (sdMember != null) {
                    sdMember.setPhysicalStoreName(memberInfo.getPhysicalStoreName());
                }
                // The view hears about the login only once saving completes. Save errors are
                // reported to the view; emitted items are dropped.
                UserSession.Companion.getInstance().saveMemberInfo(memberInfo, new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        LoginView loginView = LoginPresenterImpl.this.getView();
                        if (loginView != null) {
                            loginView.toLogin(memberInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        LoginView loginView = LoginPresenterImpl.this.getView();
                        if (loginView != null) {
                            loginView.onFailure(0, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object t) {
                        Intrinsics.checkNotNullParameter(t, "t");
                    }
                });
            }
        });
    }

    @Override
    public void loginWithPassword(String phone, String password) {
        BaseView baseView;
        CommonUtils commonUtils;
        // Set by whichever validation branch fails, then used together at the end to report that
        // failure.
        int messageRes;
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(password, "password");
        // Rules run in order and stop at the first failure: empty phone, phone format, empty
        // password, then a length of at least 8. Each failure picks its own message resource. If
        // the view is already gone when a rule fails, the method returns without reporting
        // anything.
        if (TextUtils.isEmpty(phone)) {
            baseView = (LoginView) getView();
            if (baseView == null) {
                return;
            }
            commonUtils = CommonUtils.instance;
            messageRes = 2131820759;
        } else if (!new Regex("^(1[1-9][0-9])\\d{8}$").matches((CharSequence) phone)) {
            baseView = (LoginView) getView();
            if (baseView == null) {
                return;
            }
            commonUtils = CommonUtils.instance;
            messageRes = 2131820758;
        } else if (TextUtils.isEmpty(password)) {
            baseView = (LoginView) getView();
            if (baseView == null) {
                return;
            }
            commonUtils = CommonUtils.instance;
            messageRes = 2131820812;
        } else if (password.length() >= 8) {
            CommonParam commonParam = new CommonParam();
            commonParam.put("phone", "" + phone);
            commonParam.put("password", "" + password);
            addSubscriber(this.apiService.login(commonParam.getParams()), new ResponseCallback<GetMemberInfo>(getView()) {
                @Override
                public void onData(GetMemberInfo memberInfo) {
                    Intrinsics.checkNotNullParameter(memberInfo, "tResponse");
                    // The returned openid is stored as the token before the member data is saved.
                    // As in loginWithCode, the view hears of the login only after saving
                    // completes.
                    memberInfo.setToken(memberInfo.getOpenid());
                    UserSession.Companion.getInstance().saveMemberInfo(memberInfo, new DisposableObserver<Object>() {
                        @Override
                        public void onComplete() {
                            LoginView loginView = LoginPresenterImpl.this.getView();
                            if (loginView != null) {
                                loginView.toLogin(memberInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Intrinsics.checkNotNullParameter(e, "e");
                            LoginView loginView = LoginPresenterImpl.this.getView();
                            if (loginView != null) {
                                loginView.onFailure(0, e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(Object t) {
                            Intrinsics.checkNotNullParameter(t, "t");
                        }
                    });
                }
            });
            // Returns so that the failure report below runs only for the rejected branches.
            return;
        } else {
            baseView = (LoginView) getView();
            if (baseView == null) {
                return;
            }
            commonUtils = CommonUtils.instance;
            messageRes = 2131820811;
        }
        // Looks up the chosen resource text through CommonUtils and reports it with code 0, the
        // same code used for save errors.
        baseView.onFailure(0, commonUtils.getStringRes(messageRes));
    }
}
