/*
 * Lets the user change how one ask-to-buy goods record's inventory is shared, choosing among three
 * options. onCreate injects id from the intent and asks the presenter for the record.
 * toAgainAskToBuyGoods caches it, shows its quantity and remaining private inventory, checks the
 * radio button matching is_shared, and wires the option buttons, info icons and submit. The share
 * field holds the current choice, and onClick sends it along with the cached inventories.
 * toUpdAskToBuyGoods shows a toast and closes the screen.
 */
package com.telvitia.manager.module.purchase.order.share;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AgainAskToBuyGoods;

import app.dialog.DialogHelper;
import app.purchase.shareedit.ShareEditPresenter;
import app.purchase.shareedit.ShareEditView;

@Route(path = "/manager/purchase/share/shareEditActivity")
public final class ShareEditActivity extends CommonActivity implements ShareEditView, View.OnClickListener {

    /**
     * Not assigned in this class; it must be non-null when onCreate calls askAgainToBuyGoods, or
     * that call throws NullPointerException.
     */
    public ShareEditPresenter presenter;
    /**
     * Set from the intent extra "id" by the injection in onCreate; stays 0 if the extra is absent.
     */
    @Autowired
    public long id;

    /**
     * Null until the record loads; onClick does nothing while it is null.
     */
    private AgainAskToBuyGoods againAskToBuyGoods;

    // 0: private, 1: shared, 2: team shared
    private int share;

    public final ShareEditPresenter getPresenter() {
        ShareEditPresenter shareEditPresenter = this.presenter;
        return shareEditPresenter;
    }

    public final void setPresenter(ShareEditPresenter shareEditPresenter) {
        this.presenter = shareEditPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must precede the load below, which reads id; it touches no views, so it can
        // run before setContentView.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_share_edit);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(it -> finish());

        findViewById(R.id.btnCancel).setOnClickListener(it -> finish());


        ShareEditPresenter shareEditPresenter = this.presenter;
        shareEditPresenter.askAgainToBuyGoods(id);
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
        // Submit is also armed here, so the button responds even if toAgainAskToBuyGoods never
        // ran; onClick still does nothing without a cached record.
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }


    @Override
    public void toAgainAskToBuyGoods(AgainAskToBuyGoods response) {
        againAskToBuyGoods = response;
        TextView view = findViewById(R.id.tvTotalInventory);
        String valueOf = String.valueOf(response.getAsktobuyGoodsInfo().getQuantity());
        TextView textView = view;
        textView.setText(valueOf);
        TextView view1 = findViewById(R.id.tvSalesInventory);
        String valueOf2 = String.valueOf(response.getAsktobuyGoodsInfo().getRemain_private_inventory());
        TextView textView2 = view1;
        textView2.setText(valueOf2);
        // Values other than 0, 1 and 2 check no button, yet share still takes that value below and
        // is sent on submit unless the user picks an option.
        switch (response.getAsktobuyGoodsInfo().is_shared()) {
            case 0:
                ((RadioButton) findViewById(R.id.rb1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) findViewById(R.id.rb2)).setChecked(true);
                break;
            case 2:
                ((RadioButton) findViewById(R.id.rb3)).setChecked(true);
                break;
        }
        this.share = response.getAsktobuyGoodsInfo().is_shared();

        findViewById(R.id.btnSubmit).setOnClickListener(this);
        // Each option click sets share and unchecks the other two buttons, so only the chosen
        // option stays checked.
        findViewById(R.id.rb1).setOnClickListener(it -> {
            share = 0;
            ((RadioButton) findViewById(R.id.rb2)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb3)).setChecked(false);
        });
        findViewById(R.id.rb2).setOnClickListener(it -> {
            share = 1;
            ((RadioButton) findViewById(R.id.rb1)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb3)).setChecked(false);
        });
        findViewById(R.id.rb3).setOnClickListener(it -> {
            share = 2;
            ((RadioButton) findViewById(R.id.rb1)).setChecked(false);
            ((RadioButton) findViewById(R.id.rb2)).setChecked(false);
        });
        // Each info icon shows a single-button warning dialog with the text for its matching
        // option; the icons change nothing.
        findViewById(R.id.iv1).setOnClickListener(it ->
                DialogHelper.showWarningDialog$default(DialogHelper.instance, ShareEditActivity.this, null, "设置私有时仅自己商城可销售", "确定", null, false, 50, null));
        findViewById(R.id.iv2).setOnClickListener(it ->
                DialogHelper.showWarningDialog$default(DialogHelper.instance, ShareEditActivity.this, null, "设置共享时其他所有商城均可销售", "确定", null, false, 50, null));
        findViewById(R.id.iv3).setOnClickListener(it ->
                DialogHelper.showWarningDialog$default(DialogHelper.instance, ShareEditActivity.this, null, "设置团队共享时仅自己和自己直属下级商城可销售", "确定", null, false, 50, null));
    }

    @Override
    public void onClick(View view) {
        AgainAskToBuyGoods againAskToBuyGoods = this.againAskToBuyGoods;
        if (againAskToBuyGoods != null) {
            showLoading();
            ShareEditPresenter shareEditPresenter = this.presenter;
            // Inventories go back exactly as loaded; only share comes from the user.
            shareEditPresenter.updateShareSettings(id, this.share, againAskToBuyGoods.getAsktobuyGoodsInfo().getRemain_shared_inventory(), againAskToBuyGoods.getAsktobuyGoodsInfo().getRemain_private_inventory());
        }
    }

    @Override
    public void toUpdAskToBuyGoods() {
        // Called by the presenter after the update succeeds; closes the screen.
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
