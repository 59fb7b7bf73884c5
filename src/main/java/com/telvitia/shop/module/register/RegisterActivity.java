/*
 * Registration screen that reads an account name, verification code, password, password
 * confirmation and invite field, and hands them to a RegisterPresenter. The presenter field must
 * be set, directly or through setPresenter, before any button is tapped, because getPresenter
 * throws while it is still null. The overridden view callbacks drive the UI. toCode starts a
 * 60-second countdown that relabels and disables the code button, toRegister toasts and closes the
 * screen, and onFailure toasts the given message. onDestroy cancels the timer and drops it, so any
 * later toCode call does nothing.
 */
package com.telvitia.shop.module.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import carbon.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import app.module.register.RegisterPresenter;
import app.module.register.RegisterView;

import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;

@Route(path = "/register/registerActivity")
public final class RegisterActivity extends CommonActivity implements RegisterView {
    /**
     * This is null until something assigns it. Every read in this class goes through getPresenter,
     * which fails fast instead of returning null.
     */
    public RegisterPresenter presenter;
    // 60 second countdown on the verification code button
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // This is whole seconds left, truncated toward zero. With 59,400 ms remaining the
            // label shows 59.
            String s = String.valueOf(millisUntilFinished / 1000);
            TextView btnCode = findViewById(R.id.btnCode);
            Intrinsics.checkNotNullExpressionValue(btnCode, "btnCode");
            btnCode.setText(MessageFormat.format("重新发送({0})", s));
            // The button is disabled again on every tick, so it cannot be tapped at any point
            // while the countdown runs.
            TextView btnCode2 = findViewById(R.id.btnCode);
            Intrinsics.checkNotNullExpressionValue(btnCode2, "btnCode");
            btnCode2.setEnabled(false);
        }

        @Override
        public void onFinish() {
            TextView btnCode = findViewById(R.id.btnCode);
            Intrinsics.checkNotNullExpressionValue(btnCode, "btnCode");
            // When the countdown ends, the label goes back to the string resource and the button
            // is re-enabled, so another code can be requested.
            btnCode.setText(getString(R.string.btn_code));
            TextView btnCode2 = findViewById(R.id.btnCode);
            Intrinsics.checkNotNullExpressionValue(btnCode2, "btnCode");
            btnCode2.setEnabled(true);
        }
    };

    public final RegisterPresenter getPresenter() {
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter != null) {
            return registerPresenter;
        }
        // This throws an exception that names "presenter". The following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_register);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
        ((Button) findViewById(R.id.btnRegister)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CheckBox checkBox = (CheckBox) RegisterActivity.this.findViewById(R.id.checkBox);
                Intrinsics.checkNotNullExpressionValue(checkBox, "checkBox");
                // While the agreement box is unchecked, the user only gets a toast and register is
                // never called.
                if (!checkBox.isChecked()) {
                    RegisterActivity.this.showToast("请阅读服务协议和隐私政策");
                    return;
                }
                RegisterPresenter presenter = RegisterActivity.this.getPresenter();
                EditText editName = (EditText) RegisterActivity.this.findViewById(R.id.editName);
                Intrinsics.checkNotNullExpressionValue(editName, "editName");
                String name = editName.getText().toString();
                EditText editCode = (EditText) RegisterActivity.this.findViewById(R.id.editCode);
                Intrinsics.checkNotNullExpressionValue(editCode, "editCode");
                String code = editCode.getText().toString();
                EditText editPassword = (EditText) RegisterActivity.this.findViewById(R.id.editPassword);
                Intrinsics.checkNotNullExpressionValue(editPassword, "editPassword");
                String password = editPassword.getText().toString();
                EditText editPasswordSec = (EditText) RegisterActivity.this.findViewById(R.id.editPasswordSec);
                Intrinsics.checkNotNullExpressionValue(editPasswordSec, "editPasswordSec");
                String passwordConfirm = editPasswordSec.getText().toString();
                EditText editInvite = (EditText) RegisterActivity.this.findViewById(R.id.editInvite);
                Intrinsics.checkNotNullExpressionValue(editInvite, "editInvite");
                // All five values are passed as raw text. Nothing here trims them, checks that
                // they are non-empty, or checks that the two passwords match.
                presenter.register(name, code, password, passwordConfirm, editInvite.getText().toString());
            }
        });
        ((TextView) findViewById(R.id.btnCode)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText editName = (EditText) RegisterActivity.this.findViewById(R.id.editName);
                Intrinsics.checkNotNullExpressionValue(editName, "editName");
                Log.w("register", "" + editName.getText().toString());
                RegisterPresenter presenter = RegisterActivity.this.getPresenter();
                EditText nameInput = (EditText) RegisterActivity.this.findViewById(R.id.editName);
                Intrinsics.checkNotNullExpressionValue(nameInput, "editName");
                // Only the name field is sent. The countdown does not start here; it starts only
                // when toCode is called.
                presenter.sendCode(nameInput.getText().toString());
            }
        });
        ((TextView) findViewById(R.id.tvAgreement)).setOnClickListener(ServiceTermsClickListener.INSTANCE);
        ((TextView) findViewById(R.id.tvUserAgreement)).setOnClickListener(PrivacyPolicyClickListener.INSTANCE);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks that would otherwise touch views of a destroyed activity.
        // Nulling the field turns later toCode calls into no-ops.
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.countDownTimer = null;
        super.onDestroy();
    }

    @Override
    public void onFailure(int status, String message) {
        showToast(message);
    }

    public final void setPresenter(RegisterPresenter registerPresenter) {
        // Passing null is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(registerPresenter, "<set-?>");
        this.presenter = registerPresenter;
    }

    @Override
    public void toCode() {
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
            // While the countdown is running the button stays disabled, so the UI offers no way to
            // request a second code until onFinish.
            countDownTimer2.start();
        }
    }

    @Override
    public void toRegister() {
        // The toast comes before finish, which closes this screen once registration succeeds.
        showToast("注册成功");
        finish();
    }
}
