package com.telvitia.manager.module.purchase.buy.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.AskToBuyGoodsInfo;
import com.telvitia.common.response.AgainAskToBuyGoods;
import com.telvitia.common.response.AskBuyGoodsInfo;
import com.telvitia.common.response.AskToBuyGoodsInfoList;

import app.purchase.askbuy2.AskBuyGoodsAdapter;
import app.purchase.askbuy2.AskToBuyGoodsPresenter;
import app.purchase.askbuy2.AskToBuyGoodsView;
import app.util.CommonUtils;
import app.util.ImageLoader;

/**
 * A purchase request to pay (type 0) or to answer (type 1). To pay, the request is loaded
 * again and the pay button sends its number to addQgOrderPay. To answer, the request comes with the
 * platform's quoted replies; a pending reply is accepted (1) or refused (2) through
 * updateAutoConsult, and an accepted one opens the new request it made, to be paid.
 */
@Route(path = "/manager/purchase/buyPayActivity")
public final class BuyPayActivity extends CommonActivity implements AskToBuyGoodsView {

    /**
     * Set by BuyPayActivityInjector before onCreate, which loads the request.
     */
    public AskToBuyGoodsPresenter presenter;

    /** Filled by ARouter.inject from the "id" extra: the purchase request. */
    @Autowired
    public long id;

    /** 0 pays the request, 1 answers its quoted replies. */
    @Autowired
    public int type;

    private AskBuyGoodsAdapter adapter;
    private AskToBuyGoodsInfo info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the type is read below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_buy_pay);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle(type == 0 ? "支付求购单" : "回复报价");

        adapter = new AskBuyGoodsAdapter();
        adapter.setListener((position, action) -> {
            AskBuyGoodsInfo reply = adapter.getData(position);
            showLoading();
            presenter.updateAutoConsult(reply.getId(), action);
        });
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);

        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            // Nothing to pay until the request has loaded.
            if (info != null) {
                showLoading();
                presenter.addQgOrderPay(info.getAsktobuy_no());
            }
        });
        request();
    }

    private void request() {
        if (type == 0) {
            presenter.reAskToBuyGoods(id);
        } else {
            presenter.loadAskToBuyGoodsInfo(id);
        }
    }

    private void showGoods(AskToBuyGoodsInfo goods) {
        this.info = goods;
        ImageLoader.INSTANCE.loadImage(this, (ImageView) findViewById(R.id.ivIcon), goods.getGoodsMainPhotoUrl(), false);
        ((TextView) findViewById(R.id.tvGoodsName)).setText(goods.getGoodsName());
        ((TextView) findViewById(R.id.tvJan)).setText(goods.getGoodsJanCode());
        ((TextView) findViewById(R.id.tvPrice)).setText(CommonUtils.instance.formatYen(goods.getPrice()));
        ((TextView) findViewById(R.id.tvNumber)).setText(String.valueOf(goods.getQuantity()));
        ((TextView) findViewById(R.id.tvTotal)).setText(CommonUtils.instance.formatYen(goods.getPrice() * goods.getQuantity()));
    }

    @Override
    public void toAgainAskToBuyGoods(AgainAskToBuyGoods bean) {
        showGoods(bean.getAsktobuyGoodsInfo());
        findViewById(R.id.btnSubmit).setVisibility(View.VISIBLE);
    }

    @Override
    public void toAskToBuyGoodsInfo(AskToBuyGoodsInfoList list) {
        showGoods(list.getAsktobuyGoodsInfo());
        // The rebate estimate of each reply is worked out against this request's costs.
        adapter.setRebateInfo(list.getAsktobuyGoodsInfo());
        adapter.setDataList(list.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toUpdateAutoConsult() {
        Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
        presenter.loadAskToBuyGoodsInfo(id);
    }

    @Override
    public void toAddQgOrderPay() {
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onEnd() {
        hideLoading();
    }
}
