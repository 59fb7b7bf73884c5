/*
 * Two-page tabbed screen: ScoreFragment instances built with index 0 and 1 are shown in a
 * ViewPager2 through FragmentListAdapter. A TabLayoutMediator links the TabLayout to the pager and
 * builds each tab label from the left or right count. updateNum stores new counts and notifies the
 * adapter, and the mediator reacts by rebuilding the tabs with the new numbers. onCreate attaches
 * the mediator, a tab style listener and a page callback, and onDestroy unregisters the callback
 * and detaches the mediator. onDestroy therefore depends on onCreate having created the mediator.
 */
package com.telvitia.shop.module.score;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.api.FragmentListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.text.MessageFormat;
import java.util.ArrayList;

@Route(path = "/score/scoreActivity")
public final class ScoreActivity extends CommonActivity {
    /**
     * This list is null until onCreate fills it. getFragmentList throws if it is read earlier.
     */
    public ArrayList<Fragment> fragmentList;
    /**
     * Count shown in the first tab's label. It and right start at 0, so both tabs read "(0)" until
     * updateNum is called.
     */
    private int left;
    private TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy;
    private TabLayoutMediator tabLayoutMediator;
    /**
     * A single instance is created with the activity, so the callback registered in onCreate is
     * the same object that onDestroy unregisters.
     */
    private ScorePageChangeCallback onPageChangeCallback = new ScorePageChangeCallback();
    private int right;

    public final ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> arrayList = this.fragmentList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492957);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ScoreActivity.this.finish();
            }
        });
        // The field has just been assigned, so each null check below passes and none of the throw
        // branches is reached.
        this.fragmentList = new ArrayList();
        ArrayList<Fragment> arrayList = this.fragmentList;
        if (arrayList != null) {
            ScoreFragment.Companion companion = ScoreFragment.Companion;
            // List order sets page order, so the fragment built with index 0 is the page behind
            // tab position 0.
            arrayList.add(companion.newInstance(0));
            ArrayList<Fragment> arrayList2 = this.fragmentList;
            if (arrayList2 != null) {
                arrayList2.add(companion.newInstance(1));
                ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
                Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                ArrayList<Fragment> arrayList3 = this.fragmentList;
                if (arrayList3 != null) {
                    viewPager.setAdapter(new FragmentListAdapter(this, arrayList3));
                    this.tabConfigurationStrategy = new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public final void onConfigureTab(TabLayout.Tab tab, int position) {
                            Intrinsics.checkNotNullParameter(tab, "tab");
                            // Position 0 uses left and every other position uses right. The counts
                            // are read only when a tab is configured, so after updateNum(3, 5) the
                            // labels show 3 and 5.
                            tab.setText(position == 0 ? MessageFormat.format("待评价({0})", Integer.valueOf(ScoreActivity.this.left)) : MessageFormat.format("已评价({0})", Integer.valueOf(ScoreActivity.this.right)));
                        }
                    };
                    TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
                    ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.viewPager);
                    TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy2 = this.tabConfigurationStrategy;
                    if (tabConfigurationStrategy2 != null) {
                        TabLayoutMediator tabLayoutMediator2 = new TabLayoutMediator(tabLayout, viewPager2, tabConfigurationStrategy2);
                        this.tabLayoutMediator = tabLayoutMediator2;
                        if (tabLayoutMediator2 != null) {
                            // attach must come after setAdapter, because TabLayoutMediator refuses
                            // to attach to a ViewPager2 that has no adapter.
                            tabLayoutMediator2.attach();
                            ((TabLayout) findViewById(R.id.tabLayout)).addOnTabSelectedListener(new ScoreTabSelectedListener());
                            ((ViewPager2) findViewById(R.id.viewPager)).registerOnPageChangeCallback(this.onPageChangeCallback);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tabConfigurationStrategy");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragmentList");
        throw null;
    }

    @Override
    public void onDestroy() {
        ((ViewPager2) findViewById(R.id.viewPager)).unregisterOnPageChangeCallback(this.onPageChangeCallback);
        TabLayoutMediator tabLayoutMediator2 = this.tabLayoutMediator;
        if (tabLayoutMediator2 != null) {
            // detach removes the listeners the mediator added. If onCreate never assigned the
            // mediator, this method throws before reaching super.onDestroy.
            tabLayoutMediator2.detach();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
        throw null;
    }

    public final void setFragmentList(ArrayList<Fragment> arrayList) {
        // Passing null is rejected with an exception instead of being stored.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.fragmentList = arrayList;
    }

    /**
     * The counts are stored before the adapter is notified. The attached mediator watches the
     * adapter and reconfigures every tab, so onConfigureTab then reads the new left and right
     * values.
     */
    public final void updateNum(int left, int right) {
        this.left = left;
        this.right = right;
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        // The adapter is null only before onCreate sets it. In that case the counts are stored but
        // no tab is refreshed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
