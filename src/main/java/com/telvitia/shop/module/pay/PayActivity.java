/*
 * Lets the user pay for one order with WeChat or Alipay, using order details injected from the
 * launching intent. onCreate wires the method picker and the confirm button; from type and supplie
 * it hides the method that does not apply and preselects the other. request passes the choice to
 * the presenter, whose PayView callbacks launch a WeChat mini program, run the Alipay SDK off the
 * main thread, or open a payment QR page. A WeChat broadcast received while the screen is alive,
 * or an Alipay status of 9000, leads on to the pay result screen.
 */
package com.telvitia.shop.module.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.AliPayJson;
import com.telvitia.common.response.AddOrderPay;
import com.telvitia.common.response.PayApp;

import app.pay.PayPresenter;
import app.pay.PayView;
import app.wechat.WechatSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

@Route(path = "/pay/payActivity")
public final class PayActivity extends CommonActivity implements PayView {

    /**
     * Compared with 2 in onCreate and request to offer Alipay only; every other value behaves
     * alike.
     */
    @Autowired
    public int supplie;

    @Autowired
    public long orderId;

    @Autowired
    public String amount;

    @Autowired
    public String orderNo;

    @Autowired
    public int type;

    @Autowired
    public long ecMemberId;

    /**
     * Receives the payment calls made in request, and its results return through the PayView
     * methods below; it is used without a null check, so it must be non-null by the time the
     * confirm button is tapped.
     */
    public PayPresenter presenter;

    private AddOrderPay addOrderPay;

    /**
     * Chosen method, PAY_WECHAT or PAY_ALIPAY; onCreate always assigns it, but request still
     * checks for null and then falls through to its prompt.
     */
    private Integer payType;

    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;
    /**
     * Compared with the injected type, not with payType; it limits the screen to WeChat and routes
     * payment through payHeliWxMail.
     */
    public static final int PAY_POST = 11;

    public static final PayActivityCompanion Companion = new PayActivityCompanion();

    private WechatReceiver wechatReceiver = new WechatReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492940);

        ARouter.getInstance().inject(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens the order list on page 1 and then closes this screen.
                ARouter.getInstance()
                    .build("/order/orderListActivity")
                    .withInt("current", 1)
                    .navigation();
                    finish();
            }
        });

        // 2131623947 marks the chosen payment method, 2131623946 the other one
        ((ConstraintLayout) findViewById(R.id.layoutWechat)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.ivWechat)).setImageResource(2131623947);
                ((ImageView) findViewById(R.id.ivAliapy)).setImageResource(2131623946);
                payType =PAY_WECHAT;
            }
        });

        ((ConstraintLayout) findViewById(R.id.layoutAlipay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) findViewById(R.id.ivWechat)).setImageResource(2131623946);
                ((ImageView) findViewById(R.id.ivAliapy)).setImageResource(2131623947);
                payType = PAY_ALIPAY;
            }
        });

        ((TextView) findViewById(R.id.tvServer)).setOnClickListener(AgreementClickListener.INSTANCE);

        ((Button) findViewById(R.id.btnConfirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Button) findViewById(R.id.btnConfirm)).setEnabled(false);
                // The button stays disabled for 500 ms after a tap, so quick repeat taps cannot
                // send a second payment request in that window.
                request();
                ((Button) findViewById(R.id.btnConfirm)).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((Button) findViewById(R.id.btnConfirm)).setEnabled(true);
                    }
                }, 500L);
            }
        });

        if (amount != null) {
            ((TextView) findViewById(R.id.tvPrice)).setText(amount);
        }

        IntentFilter filter = new IntentFilter("com.telvitia.wxapi.WECHAT_ACTION");

        // Registered as not exported, so other apps cannot deliver to it; onDestroy unregisters
        // it.
        registerReceiver(wechatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Example: type 11 shows only WeChat and preselects it. Otherwise, supplie 2 shows only
        // Alipay, and any other supplie shows both with WeChat preselected and the price
        // description visible.
        if (type == PAY_POST) {
            ((ConstraintLayout) findViewById(R.id.layoutAlipay)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvPriceDesc)).setVisibility(View.INVISIBLE);
            payType = PAY_WECHAT;
        } else {
            if (supplie == 2) {
                ((TextView) findViewById(R.id.tvPriceDesc)).setVisibility(View.INVISIBLE);
                ((ConstraintLayout) findViewById(R.id.layoutWechat)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.ivWechat)).setImageResource(2131623946);
                ((ImageView) findViewById(R.id.ivAliapy)).setImageResource(2131623947);
                payType = PAY_ALIPAY;
            } else {
                ((TextView) findViewById(R.id.tvPriceDesc)).setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.ivWechat)).setImageResource(2131623947);
                ((ImageView) findViewById(R.id.ivAliapy)).setImageResource(2131623946);
                payType = PAY_WECHAT;
            }
        }
    }

    /**
     * Maps the choice to one presenter call. PAY_POST with WeChat goes to payHeliWxMail. Otherwise
     * WeChat goes to payOrderApp, and Alipay goes to payAli when supplie is 2 or to payHeliAli if
     * not. Any other combination, such as PAY_POST with Alipay, reaches the toast instead.
     */
    private void request() {
        if (type == PAY_POST) {
            if (payType != null && payType == PAY_WECHAT) {
                presenter.payHeliWxMail(ecMemberId, orderNo, orderId);
                return;
            }
        } else {
            if (payType != null && payType == PAY_WECHAT) {
                presenter.payOrderApp(orderNo);
                return;
            } else {
                if (payType != null && payType == PAY_ALIPAY) {
                    if (supplie == 2) {
                        presenter.payAli(orderNo);
                    } else {
                        presenter.payHeliAli(orderNo);
                    }

                    return;
                }
            }
        }

        Toast.makeText(this, "请选择支付类型", Toast.LENGTH_SHORT).show();
    }

    public final PayPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(wechatReceiver);
        super.onDestroy();
    }

    /**
     * Any broadcast on the registered action counts as a finished WeChat payment; the intent's
     * contents are not read.
     */
    private class WechatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // An orderId of 0, the default when no id was passed in, makes the broadcast do
            // nothing, so the user stays on this screen.
            if (orderId != 0L) {
                ARouter.getInstance().build("/pay/payResultActivity")
                        .withLong("orderId", orderId)
                        .withString("amount", amount)
                        .navigation();
                finish();
            }
        }
    }

    @Override
    public void toAddOrderPay(@NonNull AddOrderPay response) {
        addOrderPay = response;
        WechatSdk wechatSdk = new WechatSdk(this);
        wechatSdk.launchMiniProgram(response.getResultData());

        finish();
    }

    @Override
    public void toAliOrderPay(@NonNull AddOrderPay response) {
        addOrderPay = response;

        final String orderInfo = response.getResultData();

        // runs the Alipay SDK call and converts its result map into AliPayJson
        Observable<AliPayJson> observable = Observable.create(new ObservableOnSubscribe<AliPayJson>() {
            @Override
            public void subscribe(final ObservableEmitter<AliPayJson> e) {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Gson gson = new GsonBuilder().create();

                // Round-tripping the result map through JSON lets Gson bind its string entries,
                // such as resultStatus, to AliPayJson's typed fields.
                AliPayJson aliPayJson = gson.fromJson(gson.toJson(result), AliPayJson.class);
                e.onNext(aliPayJson);

                e.onComplete();
            }
        });

        // payV2 blocks until the Alipay flow finishes, so the work runs on the io scheduler, while
        // results come back on the main thread, where onNext navigates or shows a toast.
        observable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliPayJson>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AliPayJson aliPayJson) {
                        // The result screen gets orderId and amount; any other status shows the
                        // SDK's memo text and leaves the user here to try again.
                        if (aliPayJson.getResultStatus() == 9000) {
                            ARouter.getInstance().build("/pay/payResultActivity")
                                    .withLong("orderId", orderId)
                                    .withString("amount", amount)
                                    .navigation();
                            finish();
                            finish();
                        } else {
                            Toast.makeText(PayActivity.this, aliPayJson.getMemo(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void toHLiPayAliOrderPay(@NonNull PayApp response) {
        // The response's QR code value is opened as a web page URL under a fixed title, and this
        // screen closes.
        String url = response.getResultData().getQrCode();
        ARouter.getInstance().build("/web/webActivity")
                .withString("title", "支付宝支付")
                .withString("url", url)
                .navigation();
        finish();
    }

    @Override
    public void toHeLiWxMailOrderPay(@NonNull AddOrderPay addOrderPay) {
        // Same mini program launch as toAddOrderPay, used for the PAY_POST path.
        WechatSdk wechatSdk = new WechatSdk(this);
        wechatSdk.launchMiniProgram(addOrderPay.getResultData());

        finish();
    }

    public static final class PayActivityCompanion {
    }
}
