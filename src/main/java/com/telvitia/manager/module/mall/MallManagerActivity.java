/*
 * Shows a two-entry mall management menu and routes taps to other screens. initView fills a
 * TitleAdapter with two title items, binds it to the list and installs a click listener. Position
 * 1 opens the customer manager for the current store, and any other position opens the discount
 * list. The store is read from the presenter's member info, which onRestart reloads from the user
 * session, so a tap after returning uses current data.
 */
package com.telvitia.manager.module.mall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.base.BaseAdapter;

import app.cache.UserSession;
import app.goods.TitleAdapter;
import app.goods.TitleItem;
import app.mall.manager.MallManagerPresenter;
import app.mall.manager.MallManagerView;
import app.picker.ItemClickListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

@Route(path = "/manager/mall/mallManagerActivity")
public final class MallManagerActivity extends CommonActivity implements MallManagerView {

    public MallManagerPresenter presenter;

    private TitleAdapter adapter;

    private final void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MallManagerActivity.this.finish();
            }
        });

        adapter = new TitleAdapter();
        // An empty list is installed before the two add calls, so the adapter holds exactly these
        // items in order, at index 0 and index 1.
        adapter.setDataList(new ArrayList<TitleItem>());
        BaseAdapter baseAdapter = this.adapter;
        // third argument left to its default
        baseAdapter.add(new TitleItem("活动管理", "活动列表，活动详情", null, 4, null));
        baseAdapter.add(new TitleItem("商城基本信息", "商城名字修改，客服二维码", null, 4, null));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TitleAdapter titleAdapter = this.adapter;
        recyclerView.setAdapter(titleAdapter);

        TitleAdapter titleAdapter2 = this.adapter;
        titleAdapter2.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 1 is the second item. Position 0, and any other value, skips this
                // branch and opens the discount list below.
                if (position == 1) {
                    GetMemberInfo memberInfo = MallManagerActivity.this.getPresenter().getMemberInfo();
                    // If the member info or its store is null, the tap does nothing instead of
                    // opening the customer screen without data.
                    if (memberInfo != null) {
                        SdMember storeinfo = memberInfo.getSdMember();
                        if (storeinfo != null) {
                            // The screen is opened with request code 1 and receives the store as a
                            // parcelable under the key sdMember.
                            ARouter.getInstance().build("/manager/customer/customerManagerActivity")
                                    .withParcelable("sdMember", storeinfo).navigation(MallManagerActivity.this, 1);
                        }
                    }
                    return;
                }
                ARouter.getInstance().build("/manager/mall/discount/discountActivity").navigation(MallManagerActivity.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_manager);
        initView();
    }

    public final void setPresenter(MallManagerPresenter mallManagerPresenter) {
        this.presenter = mallManagerPresenter;
    }

    public final MallManagerPresenter getPresenter() {
        MallManagerPresenter mallManagerPresenter = this.presenter;
        return mallManagerPresenter;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MallManagerPresenter mallManagerPresenter = this.presenter;
        // Each restart, such as a return from the customer manager, reloads the member info from
        // the session, so the next position-1 tap passes the latest store.
        mallManagerPresenter.setMemberInfo(UserSession.Companion.getInstance().getMemberInfo());
    }
}
