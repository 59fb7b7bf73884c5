/*
 * Shows a payment result screen for the order and amount passed in by the router. The top-right
 * text returns to the main screen and the confirm button opens that order's detail page. Both
 * close this screen.
 */
package com.telvitia.shop.module.pay;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

import java.text.MessageFormat;

@Route(path = "/pay/payResultActivity")
public final class PayResultActivity extends CommonActivity {

    @Autowired
    public long orderId;

    @Autowired
    public String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the listeners and the amount check below read orderId and
        // amount.
        ARouter.getInstance().inject(this);
        setContentView(2131492941);

        ((TextView) findViewById(R.id.tvRight)).setOnClickListener(v -> {
            // finish() removes this screen from the back stack, so going back from the main screen
            // does not return here.
            ARouter.getInstance().build("/main/mainActivity").navigation();
            finish();
        });
        ((Button) findViewById(R.id.btnConfirm)).setOnClickListener(v -> {
            // Passes the injected orderId on under the same key; if it was never supplied, the
            // value is 0.
            ARouter.getInstance().build("/order/detail/orderDetailActivity")
                    .withLong("orderId", orderId)
                    .navigation();
            finish();
        });

        // A null amount leaves the text view as laid out. A non-numeric string makes
        // Double.parseDouble throw NumberFormatException. The formatted price is put into the
        // string resource's {0} placeholder and then rendered as HTML.
        if (null != amount) {
            TextView tvAmount = findViewById(R.id.tvAmount);
            tvAmount.setText(Html.fromHtml(MessageFormat.format(getString(2131820820),
                    CommonUtils.INSTANCE.formatPriceHtml(Double.parseDouble(amount)))));
        }
    }
}
