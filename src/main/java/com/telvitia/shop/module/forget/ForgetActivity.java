/*
 * Provides a form that requests a verification code for the entered name and submits the name,
 * code and two password fields to the presenter. The presenter reaches back through toCode,
 * toForget and onEnd. toCode starts a 60-second countdown that disables the code button. The
 * loading indicator shown on submit is hidden in onEnd. The presenter field must be set before any
 * click, because both listeners call it directly.
 */
package com.telvitia.shop.module.forget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import carbon.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import app.forget.ForgetPresenter;
import app.forget.ForgetView;

import java.text.MessageFormat;

@Route(path = "/forget/forgetActivity")
public final class ForgetActivity extends CommonActivity implements ForgetView {

    public ForgetPresenter presenter;


    /**
     * 验证码重发倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            String seconds = String.valueOf(millisUntilFinished / 1000);
            TextView btnCode = (TextView) findViewById(R.id.btnCode);
            btnCode.setText(MessageFormat.format("重新发送({0})", seconds));
            TextView btnCode2 = (TextView) findViewById(R.id.btnCode);
            btnCode2.setEnabled(false);
        }

        public void onFinish() {
            TextView btnCode = (TextView) findViewById(R.id.btnCode);
            btnCode.setText(getString(R.string.str_title_send_code));
            TextView btnCode2 = (TextView) findViewById(R.id.btnCode);
            btnCode2.setEnabled(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);

        ((TextView) findViewById(R.id.btnCode)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Sends only the name field. The countdown does not start here but only when
                // toCode runs, so the button stays clickable until then.
                presenter.sendVerificationCode(((EditText) findViewById(R.id.editName)).getText().toString());
            }
        });

        ((Button) findViewById(R.id.btnRegister)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This loading indicator stays visible until onEnd hides it.
                showLoading();
                presenter.register(((EditText) findViewById(R.id.editName)).getText().toString(), ((EditText) findViewById(R.id.editCode)).getText().toString(), ((EditText) findViewById(R.id.editPassword)).getText().toString(), ((EditText) findViewById(R.id.editPasswordSec)).getText().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {

            countDownTimer.cancel();
        }
        // Setting the timer to null after cancelling makes a later toCode call do nothing, since
        // it checks for null.
        countDownTimer = null;
        super.onDestroy();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
    }

    @Override
    public void toForget() {
        showToast("提交成功");
        // Closes the screen right after the success toast.
        finish();
    }

    @Override
    public void toCode() {
        if (countDownTimer != null) {

            countDownTimer.start();
        }
    }

    public final ForgetPresenter getPresenter() {
        ForgetPresenter presenter = this.presenter;

        return presenter;
    }

    public final void setPresenter(ForgetPresenter presenter) {
        this.presenter = presenter;
    }

}
