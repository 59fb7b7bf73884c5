/*
 * Shows nine order lists in a swipeable pager under a tab strip, opening on the page named by the
 * injected current index. initView builds the fragments and hands them to the ViewPager2 adapter.
 * It attaches a TabLayoutMediator that makes custom tab views, and registers a callback that
 * writes each newly shown page back to current. onDestroy removes that callback and detaches the
 * mediator.
 */
package com.telvitia.shop.module.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.api.FragmentListAdapter;

import java.util.ArrayList;

@Route(path = "/order/orderListActivity")
public final class OrderListActivity extends CommonActivity {

    /**
     * Page index to show first; set from the intent by injection, then kept in step with the
     * visible page by PageChangeCallback.
     */
    @Autowired
    public int current;

    public ArrayList<Fragment> fragmentList;

    private TabLayoutMediator tabLayoutMediator;

    private PageChangeCallback onPageChangeCallback = new PageChangeCallback();

    private void initView() {
        String[] orderArray = getResources().getStringArray(R.array.order_array);

        fragmentList = new ArrayList<Fragment>();
        // Each fragment gets its position 0 to 8 as its argument; order_array needs at least nine
        // titles, since TabTitleConfigurator indexes titles by position.
        fragmentList.add(OrderListFragment.Companion.newInstance(0));
        fragmentList.add(OrderListFragment.Companion.newInstance(1));
        fragmentList.add(OrderListFragment.Companion.newInstance(2));
        fragmentList.add(OrderListFragment.Companion.newInstance(3));
        fragmentList.add(OrderListFragment.Companion.newInstance(4));
        fragmentList.add(OrderListFragment.Companion.newInstance(5));
        fragmentList.add(OrderListFragment.Companion.newInstance(6));
        fragmentList.add(OrderListFragment.Companion.newInstance(7));
        fragmentList.add(OrderListFragment.Companion.newInstance(8));

        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentListAdapter(this, fragmentList));

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabTitleConfigurator(orderArray));
        // attach creates one tab per adapter item and calls the configurator for each, so the
        // custom views exist before the listener and indicator code below run.
        tabLayoutMediator.attach();
        tabLayout.addOnTabSelectedListener(new TabSelectionListener());
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);

        // Switching pages also moves the tab selection through the mediator, and the callback
        // registered above stores the same index back into current.
        viewPager.setCurrentItem(current);

        // show the indicator under the initially selected tab
        TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                ((ImageView) customView.findViewById(R.id.ivBottom)).setVisibility(View.VISIBLE);
            }
        }

    }

    public final ArrayList<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492937);

        // Must come before initView, which reads current to choose the starting page.
        ARouter.getInstance().inject(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();
    }

    @Override
    public void onDestroy() {
        ((ViewPager2) findViewById(R.id.viewPager)).unregisterOnPageChangeCallback(onPageChangeCallback);

        tabLayoutMediator.detach();
        super.onDestroy();
    }

    public final void setFragmentList(ArrayList<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
    }

    private class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
            current = position;
        }
    }

}
