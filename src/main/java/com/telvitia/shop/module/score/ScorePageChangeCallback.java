/*
 * Page-change callback whose onPageSelected is empty, so selecting a page triggers nothing.
 */
package com.telvitia.shop.module.score;

import androidx.viewpager2.widget.ViewPager2;

public final class ScorePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public void onPageSelected(int position) {
    }
}
