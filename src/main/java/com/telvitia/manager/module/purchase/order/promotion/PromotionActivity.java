/*
 * Lets the user set a promotion price and a status code for one ask-to-buy goods record chosen by
 * the routed id. onCreate injects id, wires the toolbar, cancel button and two text watchers, then
 * asks the presenter to load the record. The presenter calls back toAgainAskToBuyGoods, which
 * caches the response, fills the fields and radio buttons, and arms the submit button. Edits to
 * quantity or price recompute the total through updateTotal, which does nothing until the record
 * is cached. Submitting sends id, status, price and the cached inventories to the presenter, and
 * toUpdAskToBuyGoods shows a toast and closes the screen.
 */
package com.telvitia.manager.module.purchase.order.promotion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AgainAskToBuyGoods;

import app.util.CommonUtils;
import app.purchase.asktobuy.promotion.PromotionPresenter;
import app.purchase.asktobuy.promotion.PromotionView;

@Route(path = "/manager/purchase/promotion/promotionActivity")
public final class PromotionActivity extends CommonActivity implements PromotionView, View.OnClickListener {

    /**
     * Not assigned in this class; it must be non-null by the time onCreate calls request(), or
     * that call throws NullPointerException.
     */
    public PromotionPresenter presenter;

    /**
     * Filled from the intent extra "id" by the injection in onCreate; stays 0 if the extra is
     * absent.
     */
    @Autowired
    public long id;

    /**
     * Null until the presenter delivers the record; updateTotal and onClick both check it, so they
     * do nothing before then.
     */
    private AgainAskToBuyGoods againAskToBuyGoods;

    /**
     * Status code sent on submit: 5 when radio1 is checked, 6 otherwise. The initial 6 is replaced
     * by the loaded record's status.
     */
    private int status = 6;

    private void request() {
        presenter.queryAgainAskToBuy(id);
    }


    public final PromotionPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(PromotionPresenter promotionPresenter) {
        this.presenter = promotionPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Injection must come before request() below, which reads id.
        ARouter.getInstance().inject(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(it -> finish());

        findViewById(R.id.btnCancel).setOnClickListener(it -> finish());

        ((EditText) findViewById(R.id.tvTotalInventory)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every keystroke and also when toAgainAskToBuyGoods sets this field in
                // code.
                updateTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ((EditText) findViewById(R.id.tvPrice)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotal();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The load runs last, after the listeners exist, so its callback can fill the views.
        request();
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
        // Submit is also armed here, so the button responds even if toAgainAskToBuyGoods never
        // ran; onClick still does nothing without a cached record.
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    private void updateTotal() {
        if (againAskToBuyGoods != null) {
            try {
                // Empty or non-numeric input throws NumberFormatException, which is caught and
                // logged, leaving the previous total shown.
                int amount = Integer.parseInt(((EditText) findViewById(R.id.tvTotalInventory)).getText().toString());
                // The total is (entered price minus the record's base price) times quantity.
                // Example: price 12.5, base 10, quantity 4 gives 2.5 × 4 = 10.0, shown as "10.0".
                double price = Double.parseDouble(((EditText) findViewById(R.id.tvPrice)).getText().toString())
                        - againAskToBuyGoods.getAsktobuyGoodsInfo().getPrice();
                ((TextView) findViewById(R.id.tvTotal)).setText(String.valueOf(price * amount));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void toAgainAskToBuyGoods(AgainAskToBuyGoods response) {
        // Cache first: the setText calls below fire the text watchers, and updateTotal needs this
        // reference. The total is then reset to "0" after those calls.
        againAskToBuyGoods = response;
        ((EditText) findViewById(R.id.tvTotalInventory)).setText(String.valueOf(response.getAsktobuyGoodsInfo().getRemain_private_inventory()));
        ((TextView) findViewById(R.id.tvSalesCost)).setText(CommonUtils.instance.formatHalfUp(response.getAsktobuyGoodsInfo().getRetailPrice()));
        ((TextView) findViewById(R.id.tvBuyCost)).setText(CommonUtils.instance.formatHalfUp(response.getAsktobuyGoodsInfo().getRmbCostPrice()));
        // The price field is prefilled only when the record carries an activity price; otherwise
        // it keeps whatever it held.
        if (response.getAsktobuyGoodsInfo().getActivityPrice() != null)
            ((EditText) findViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatHalfUp(response.getAsktobuyGoodsInfo().getActivityPrice().doubleValue()));
        ((TextView) findViewById(R.id.tvTotal)).setText("0");

        // Only statuses 6 and 5 select a radio button; any other value leaves both buttons as they
        // were but is still stored below.
        if (response.getAsktobuyGoodsInfo().getStatus() == 6) {
            ((RadioButton) findViewById(R.id.radio2)).setChecked(true);
            ((RadioButton) findViewById(R.id.radio1)).setChecked(false);
        } else if (response.getAsktobuyGoodsInfo().getStatus() == 5) {
            ((RadioButton) findViewById(R.id.radio1)).setChecked(true);
            ((RadioButton) findViewById(R.id.radio2)).setChecked(false);
        }

        // Status is stored before the listener is attached, so it matches the record until the
        // user changes the selection.
        status = response.getAsktobuyGoodsInfo().getStatus();
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(
                (radioGroup, i) -> status = i == R.id.radio1 ? 5 : 6);

        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        double price;
        try {
            // An empty or non-numeric price aborts silently, before the loading indicator is
            // shown.
            price = Double.parseDouble(((EditText) findViewById(R.id.tvPrice)).getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (againAskToBuyGoods != null) {
            showLoading();
            // Inventories go back exactly as loaded; only status and price come from the user.
            presenter.updatePromotion(id, status, price, againAskToBuyGoods.getAsktobuyGoodsInfo().getRemain_shared_inventory(),
                    againAskToBuyGoods.getAsktobuyGoodsInfo().getRemain_private_inventory());
        }
    }

    @Override
    public void toUpdAskToBuyGoods() {
        // Called by the presenter after a successful update; closes the screen.
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
