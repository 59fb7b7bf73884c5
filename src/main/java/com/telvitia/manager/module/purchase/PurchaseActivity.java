/*
 * Shows a two-row purchase menu in which each row opens another screen through ARouter. onCreate
 * wires the toolbar's back button to finish and fills a TitleAdapter with the two entries. When a
 * row is tapped, its extra is read and used as the route path to navigate to.
 */
package com.telvitia.manager.module.purchase;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import app.picker.ItemClickListener;
import app.goods.TitleAdapter;
import app.goods.TitleItem;

import java.util.ArrayList;

/**
 * 求购
 */
@Route(path = "/manager/purchase/purchaseActivity")
public final class PurchaseActivity extends CommonActivity {
    private TitleAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492950);
        ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        this.adapter = new TitleAdapter();
        // The adapter gets a fresh empty list before the two entries are added, so the menu shows
        // exactly these rows, in this order.
        adapter.setDataList(new ArrayList<>());
        adapter.add(new TitleItem("求购单","","/manager/purchase/buyActivity"));
        adapter.add(new TitleItem("求购商品管理","","/manager/purchase/buyGoodsActivity"));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // each item carries its route path
                String extra = ((TitleItem)PurchaseActivity.this.adapter.getData(position)).getExtra();
                // The extra is passed unchanged to build, so it has to be a route path that
                // ARouter can resolve.
                ARouter.getInstance().build(extra).navigation();
            }
        });
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
    }
}
