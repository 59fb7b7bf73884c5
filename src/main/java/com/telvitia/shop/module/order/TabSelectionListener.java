/*
 * Marks the selected tab by showing its ivBottom indicator and giving text1 one text appearance,
 * and reverses both when a tab loses selection; reselecting changes nothing.
 */
package com.telvitia.shop.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.telvitia.R;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view, or custom views lacking either child, are skipped without
        // error, so tabs not built by TabTitleConfigurator are tolerated.
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView imageView = (ImageView) customView.findViewById(R.id.ivBottom);
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
        View textParent = tab.getCustomView();
        if (textParent != null) {
            TextView textView = (TextView) textParent.findViewById(R.id.text1);
            if (textView != null) {
                TextViewCompat.setTextAppearance(textView, 2131886927);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView != null) {
            ImageView imageView = (ImageView) customView.findViewById(R.id.ivBottom);
            if (imageView != null) {
                // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height does
                // not change as selection moves.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        View textParent = tab.getCustomView();
        if (textParent != null) {
            TextView textView = (TextView) textParent.findViewById(R.id.text1);
            if (textView != null) {
                TextViewCompat.setTextAppearance(textView, 2131886928);
            }
        }
    }

    /**
     * Nothing to update, since the tab already shows its selected look.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
