/*
 * Supplies each tab's look for TabLayoutMediator: it inflates a layout against the tab's strip,
 * puts the title for that position into text1, and sets the result as the tab's custom view.
 */
package com.telvitia.shop.module.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.telvitia.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final String[] titles;

    public TabTitleConfigurator(final String[] titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        HorizontalScrollView parent = tab.parent;

        Context parentContext = parent != null ? parent.getContext() : null;

        View view = LayoutInflater.from(parentContext)
                .inflate(2131493287, tab.parent, false);

        TextView textView = (TextView) view.findViewById(R.id.text1);

        // position is the pager item index, so titles needs at least as many entries as pages or
        // this throws ArrayIndexOutOfBoundsException.
        textView.setText(titles[position]);
        tab.setCustomView(view);
    }
}
