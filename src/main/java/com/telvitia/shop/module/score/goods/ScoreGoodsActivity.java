package com.telvitia.shop.module.score.goods;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.OrderGoodsComment;
import com.telvitia.common.response.OrderInfo;
import com.eldevik.framework.base.BaseBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.comment.holder.ScoreGoodsAdapter;
import app.comment.holder.ScoreGoodsPresenter;
import app.comment.holder.ScoreGoodsView;
import app.util.DensityUtils;
import app.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;

@Route(path = "/score/goods/ScoreGoodsActivity")
public final class ScoreGoodsActivity extends CommonActivity implements ScoreGoodsView {
    @Autowired
    public long orderId;

    public ScoreGoodsAdapter scoreGoodsAdapter;
    public final ScoreGoodsAdapter getScoreGoodsAdapter() {
        return this.scoreGoodsAdapter;
    }

    public final void setScoreGoodsAdapter(ScoreGoodsAdapter scoreGoodsAdapter2) {
        this.scoreGoodsAdapter = scoreGoodsAdapter2;
    }

    public ScoreGoodsPresenter presenter;
    public final ScoreGoodsPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(ScoreGoodsPresenter scoreGoodsPresenter) {
        this.presenter = scoreGoodsPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills orderId before onResume uses it in loadOrder.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_score_goods_list);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        scoreGoodsAdapter = new ScoreGoodsAdapter();
        // Gives the adapter an empty list before it is attached, so it has data to bind before the
        // first load.
        getScoreGoodsAdapter().setDataList(new ArrayList<>());
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 2f)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setAdapter(getScoreGoodsAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only at creation, so the list is reloaded
        // each time.
        presenter.loadOrder(orderId);
    }

    @Override
    public void toOrder(OrderInfo orderInfo) {
        // Clears the list before refilling it, because every onResume reload would otherwise
        // append duplicates.
        getScoreGoodsAdapter().setDataList(new ArrayList<>());
        Iterator<OrderGoodsComment> it = orderInfo.getOrderGoodsCommentNoList().iterator();
        while (it.hasNext()) {
            getScoreGoodsAdapter().add(new BaseBean<>(it.next()));
        }
        // The marker goes in only when reviewed goods exist. The order is unreviewed goods, then
        // the marker, then reviewed goods.
        if (!orderInfo.getOrderGoodsIsCommentYesList().isEmpty()) {
            // Section marker placed before the already-reviewed goods
            getScoreGoodsAdapter().add(new BaseBean<>(1));
            Iterator<OrderGoodsComment> it2 = orderInfo.getOrderGoodsIsCommentYesList().iterator();
            while (it2.hasNext()) {
                getScoreGoodsAdapter().add(new BaseBean<>(it2.next()));
            }
        }
        // The whole list was rebuilt, so a full refresh is needed instead of item-level
        // notifications.
        getScoreGoodsAdapter().notifyDataSetChanged();
    }
}
