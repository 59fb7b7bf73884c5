/*
 * Shows one ask-to-buy goods item loaded by buyId and, when opened with edit set to true, lets the
 * user change its quantity and price and submit them. onCreate injects the route extras, then
 * initView reads edit, then request asks the presenter to load the item. The reply arrives in
 * toData, which stores the item, fills the fields and computes the total. Text watchers recompute
 * the total as price times quantity. Submit sends the item id, the parsed quantity, the rounded
 * price and the original standard, and toUpdAskToBuyGoods shows a toast and closes the screen.
 */
package com.telvitia.manager.module.purchase.buy.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.util.ImageLoader;
import app.purchase.askbuy.detail.BuyDetailPresenter;
import app.purchase.askbuy.detail.BuyDetailView;

@Route(path = "/manager/purchase/buyDetailActivity")
public final class BuyDetailActivity extends CommonActivity implements BuyDetailView {

    public BuyDetailPresenter presenter;

    /**
     * Null until toData runs; the submit handler reads the item id and standard from it.
     */
    public AgainAskToBuyGoods againAskToBuyGoods;

    @Autowired
    public long buyId;

    @Autowired
    public boolean edit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, because initView reads edit to decide whether the fields are
        // editable.
        ARouter.getInstance().inject(this);
        setContentView(2131492901);

        initView();
        request();
    }

    private void initView() {
        ((Toolbar) findViewById(2131297258)).setOnClickListener(view -> finish());

        EditText tvPrice = (EditText) findViewById(R.id.tvPrice);
        EditText tvNumber = (EditText) findViewById(R.id.tvNumber);
        TextView btnSubmit = (TextView) findViewById(R.id.btnSubmit);

        // Fields are only ever enabled here; when edit is false they stay as the layout defines
        // them.
        if (edit) {
            tvPrice.setEnabled(edit);
            tvNumber.setEnabled(edit);
            btnSubmit.setVisibility(View.VISIBLE);
        }

        btnSubmit.setOnClickListener(view -> {
            // This relies on toData having stored againAskToBuyGoods. A tap before the load
            // completes is ignored.
            if (againAskToBuyGoods == null) {
                return;
            }
            long id = againAskToBuyGoods.getAsktobuyGoodsInfo().getId();
            // Both fields must hold parseable numbers here; otherwise the tap is ignored.
            int num;
            double price;
            try {
                num = Integer.parseInt(tvNumber.getText().toString());
                // The price is rounded with formatHalfUp and parsed back, so the value submitted
                // matches the rounding used for display. A blank or non-numeric field throws and
                // the tap is dropped.
                price = Double.parseDouble(CommonUtils.instance.formatHalfUp(Double.parseDouble(tvPrice.getText().toString())));
            } catch (NumberFormatException exc) {
                return;
            }

            getPresenter().updateAskToBuyGoods(id,
                    num,
                    price,
                    againAskToBuyGoods.getAsktobuyGoodsInfo().getStandard());
        });

        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If either field is empty or non-numeric, parsing throws, the exception is caught
                // and the total keeps its last value. For example, price "12.5" and number "3"
                // give updateTotal(12.5, 3), which shows formatHalfUp(37.5).
                try {
                    double price = Double.parseDouble(tvPrice.getText().toString());
                    int num = Integer.parseInt(tvNumber.getText().toString());
                    updateTotal(price, num);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same recompute as the quantity watcher, so editing either field refreshes the
                // total.
                try {
                    double price = Double.parseDouble(tvPrice.getText().toString());
                    int num = Integer.parseInt(tvNumber.getText().toString());
                    updateTotal(price, num);
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void request() {
        getPresenter().loadAgainAskToBuy(buyId);
    }

    private void updateTotal(double price, int num) {
        ((EditText) findViewById(R.id.tvTotal)).setText(CommonUtils.instance.formatHalfUp(price * num));
    }

    @Override
    public void toUpdAskToBuyGoods() {
        // After finish, BuyActivity's onRestart reloads its list from page 1, so the edited values
        // appear there.
        Toast.makeText(BuyDetailActivity.this, "修订成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void toData(AgainAskToBuyGoods response) {
        // Stored before the fields are filled, so submit works as soon as the data is shown.
        this.againAskToBuyGoods = response;
        // 8 is the mask of parameters left at their default values
        ImageLoader.loadImage$default(ImageLoader.INSTANCE,
                this,
                (ImageView) findViewById(R.id.ivIcon),
                response.getAsktobuyGoodsInfo().getGoodsMainPhotoUrl(),
                false,
                8,
                null);
        ((TextView) findViewById(R.id.tvGoodsName)).setText(response.getAsktobuyGoodsInfo().getGoodsName());
        ((TextView) findViewById(R.id.tvJan)).setText(response.getAsktobuyGoodsInfo().getGoodsJanCode());
        ((EditText) findViewById(R.id.tvNumber)).setText(String.valueOf(response.getAsktobuyGoodsInfo().getQuantity()));
        ((EditText) findViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatHalfUp(response.getAsktobuyGoodsInfo().getPrice()));
        ((TextView) findViewById(R.id.tvDateTime)).setText(CommonUtils.instance.formatDate(response.getAsktobuyGoodsInfo().getAdd_time()));
        // Computed from the raw server price and quantity rather than the rounded text, so the
        // displayed total does not depend on which watcher fired last.
        updateTotal(response.getAsktobuyGoodsInfo().getPrice(), response.getAsktobuyGoodsInfo().getQuantity());
    }

    public final AgainAskToBuyGoods getAgainAskToBuyGoods() {
        return againAskToBuyGoods;
    }

    public final void setAgainAskToBuyGoods(AgainAskToBuyGoods againAskToBuyGoods) {
        this.againAskToBuyGoods = againAskToBuyGoods;
    }

    public final BuyDetailPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(BuyDetailPresenter buyDetailPresenter) {
        presenter = buyDetailPresenter;
    }
}
