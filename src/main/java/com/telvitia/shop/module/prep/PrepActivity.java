/*
 * Lists goods for a cabinet and pages through them, with an optional keyword search. onCreate
 * wires the search box and clear button, then calls request(), which passes the current search
 * text and cabinetNo to PrepPresenter.searchGoods. The presenter returns results through toList,
 * which fills the shared adapter list. A search resets the page to 1, and toList clears the list
 * only on the first page. Tapping a row flips its item type between 0 and 1 and redraws only that
 * row.
 */
package com.telvitia.shop.module.prep;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.Cabinet;
import com.telvitia.common.response.SdCabinetGoodsAll;
import com.eldevik.framework.base.BaseBean;
import com.eldevik.load.RecyclerManager;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;
import app.prep.PrepPresenter;
import app.prep.PrepView;
import app.cabinet.GoodsAdapter;

import java.util.ArrayList;

@Route(path = "/prep/prepActivity")
public final class PrepActivity extends CommonActivity implements PrepView {

    @Autowired
    public String cabinetNo;

    /**
     * Null means no keyword filter; it is null until a search action and again after the clear
     * button.
     */
    private String search;

    private GoodsAdapter adapter;
    private RecyclerManager recyclerManager;

    /**
     * Must be set through setPresenter before onCreate, because onCreate calls request() and the
     * listeners use the presenter's page without any null check.
     */
    public PrepPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492946);
        ARouter.getInstance().inject(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());

        adapter = new GoodsAdapter();
        adapter.setListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Toggle the clicked item between its two view types
                if (((BaseBean) adapter.getData(position)).getItemType() == 0) {
                    BaseBean bean = (BaseBean) adapter.getData(position);
                    bean.setItemType(1);
                } else {
                    BaseBean bean = (BaseBean) adapter.getData(position);
                    bean.setItemType(0);
                }
                recyclerManager.notifyItemChanged(position);
            }
        });
        // Starts with an empty mutable list, because toList clears and appends to this same list
        // instead of replacing it.
        adapter.setDataList(new ArrayList());
        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        // Reuses the layout manager already attached to the RecyclerView, so this code does not
        // choose the list layout.
        recyclerManager.setLayoutManager(((RecyclerView) findViewById(R.id.recyclerView)).getLayoutManager());
        recyclerManager.setAdapter(adapter);

        findViewById(R.id.ivClear).setOnClickListener(v -> {

            ((EditText) findViewById(R.id.editSearch)).setText("");
            // Going back to page 1 makes the next toList clear the old results instead of
            // appending to them.
            presenter.getPage().setCurrentPage(1);
            search = null;
            request();
        });

        ((EditText) findViewById(R.id.editSearch)).setOnEditorActionListener((v, actionId, event) -> {

            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // An empty box gives "" rather than null, and that is passed to the presenter
                // unchanged.
                search = ((EditText) findViewById(R.id.editSearch)).getText().toString();
                presenter.getPage().setCurrentPage(1);
                request();

                // Returning true marks the search action as handled; other editor actions return
                // false and keep their default handling.
                CommonUtils.INSTANCE.hideKeyboard(PrepActivity.this, ((EditText) findViewById(R.id.editSearch)));
                return true;
            }
            return false;
        });

        // When the launch gives a cabinet number, the top layout is hidden and every request is
        // limited to that cabinet.
        if (null != cabinetNo) {
            FrameLayout layoutTop = findViewById(R.id.layoutTop);
            layoutTop.setVisibility(View.GONE);
        }

        request();
    }

    /**
     * Uses the current values of search and cabinetNo, so set those and the page number before
     * calling it.
     */
    private void request() {
        presenter.searchGoods(search, cabinetNo);
    }

    public final PrepPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(PrepPresenter x) {
        this.presenter = x;
    }

    @Override
    public void toList(SdCabinetGoodsAll response) {
        // On the first page the old rows are dropped; on any later page the new rows are added
        // after the existing ones.
        if (getPresenter().getPage().isFirstPage())
            adapter.getDataList().clear();
        for (Cabinet cabinet : response.getPage().getList())
            adapter.getDataList().add(new BaseBean(cabinet, 1));
        recyclerManager.notifyDataSetChanged();
    }
}
