/*
 * Tab listener that swaps a tab label's text appearance between a selected style and an unselected
 * style. It only acts on tabs that carry a custom view containing a view with id text1. Tabs
 * without such a view are left unchanged, and reselecting a tab does nothing.
 */
package com.telvitia.shop.module.score;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.telvitia.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreTabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // getCustomView returns null for a tab that was never given a custom view. In that case
        // the style is not touched.
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView textView = (TextView) customView.findViewById(R.id.text1);
            if (textView != null) {
                // text style of the selected tab
                TextViewCompat.setTextAppearance(textView, 2131886927);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The unselected case mirrors onTabSelected with the other appearance, so a tab's style
        // flips back as soon as another tab is chosen.
        Intrinsics.checkNotNullParameter(tab, "tab");
        View customView = tab.getCustomView();
        if (customView != null) {
            // The cast assumes the text1 view in the custom layout is a TextView.
            TextView textView = (TextView) customView.findViewById(R.id.text1);
            if (textView != null) {
                // text style of an unselected tab
                TextViewCompat.setTextAppearance(textView, 2131886928);
            }
        }
    }
}
