/*
 * Rebate screen with one tab per rebate category. Tab labels and tags are read from two parallel
 * string-array resources. Selecting a tab looks up a fragment by the tab's tag. On the first
 * lookup it creates the matching fragment and places it in the content container; otherwise it
 * shows the fragment already found. The listener is registered before any tab is added, so the
 * first tab's fragment is created as soon as that tab is added.
 */
package com.telvitia.manager.module.finance.rebate;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.manager.module.finance.rebate.retail.RetailFragment;
import com.telvitia.manager.module.finance.rebate.shared.SharedFragment;
import com.telvitia.manager.module.finance.rebate.trader.TraderFragment;
import com.telvitia.manager.module.finance.rebate.training.TrainingFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

@Route(path = "/manager/finance/rebateActivity")
public final class RebateActivity extends CommonActivity {
    private ArrayList<Fragment> fragmentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RebateActivity.this.finish();
            }
        });
        // The two arrays are read as parallel by index. The tag array must be at least as long as
        // the label array, or the loop below fails with an index error.
        String[] strArray = getResources().getStringArray(R.array.rebate_array);
        String[] tagArray = getResources().getStringArray(R.array.rebate_tag_array);
        ((TabLayout) findViewById(R.id.tabLayout)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // String.valueOf turns a missing tag into "null", which matches no case below.
                String tag = String.valueOf(tab.getTag());
                Fragment fragment = RebateActivity.this.getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment == null) {
                    // First selection of this tab: create its fragment
                    FragmentTransaction transaction = RebateActivity.this.getSupportFragmentManager().beginTransaction();
                    // A tag outside the four names leaves fragment null, so an empty transaction
                    // is committed and the container is unchanged.
                    switch (tag) {
                        case "retail":
                            fragment = RetailFragment.Companion.newInstance();
                            // replace removes whatever fragment the container currently holds, so
                            // switching tabs drops the previous tab's fragment from the container.
                            transaction.replace(com.eldevik.load.R.id.content, fragment, tag);
                            break;
                        case "trader":
                            fragment = TraderFragment.Companion.create();
                            transaction.replace(com.eldevik.load.R.id.content, fragment, tag);
                            break;
                        case "shared":
                            fragment = SharedFragment.Companion.create();
                            transaction.replace(com.eldevik.load.R.id.content, fragment, tag);
                            break;
                        case "training":
                            fragment = TrainingFragment.Companion.newInstance();
                            transaction.replace(com.eldevik.load.R.id.content, fragment, tag);
                            break;
                    }
                    // commit schedules the transaction rather than running it immediately.
                    transaction.commit();
                } else {
                    // A fragment that is already known by this tag is made visible again instead
                    // of being recreated.
                    FragmentTransaction transaction = RebateActivity.this.getSupportFragmentManager().beginTransaction();
                    transaction.show(fragment);
                    transaction.commit();
                }
            }
        });
        // TabLayout selects the first tab added to an empty layout, which fires onTabSelected.
        // Example: with labels ["A","B"] and tags ["retail","trader"], tab "A" is selected on
        // creation and its RetailFragment is created.
        int i = 0;
        int size = strArray.length;
        while (i < size) {
            ((TabLayout) findViewById(R.id.tabLayout)).addTab(((TabLayout) findViewById(R.id.tabLayout)).newTab().setText(strArray[i]).setTag(tagArray[i]));
            i++;
        }
    }
}
