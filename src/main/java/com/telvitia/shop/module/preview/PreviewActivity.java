/*
 * Shows a swipeable full-screen viewer for a list of image URLs, opening on a chosen index. Each
 * URL becomes one ImagePreviewFragment page in a ViewPager2, and the toolbar title shows the
 * one-based page number over the total.
 */
package com.telvitia.shop.module.preview;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import app.image.ImagePreviewFragment;
import app.image.TabPagerAdapter;

import java.util.ArrayList;

@Route(path = "/preview/previewActivity")
public final class PreviewActivity extends CommonActivity {

    /**
     * Holds one page per URL, in list order; the title callback also reads its size as the total.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList();

    private TabPagerAdapter pageAdapter;

    @Autowired
    public ArrayList<String> imageList;

    @Autowired
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492947);
        ARouter.getInstance().inject(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        pageAdapter = new TabPagerAdapter(this);
        // With a null imageList the pager has no pages, and the title reads "(1/0)" when position
        // is 0.
        if (null != imageList) {
            for (String url : imageList)
                fragmentList.add(ImagePreviewFragment.Companion.newInstance(url));
        }
        pageAdapter.setDataList(fragmentList);

        ViewPager2 imageViewPager = findViewById(R.id.imageViewPager);
        imageViewPager.setAdapter(pageAdapter);
        // Passing false jumps straight to the requested page with no scroll animation.
        imageViewPager.setCurrentItem(position, false);
        imageViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // This position parameter is the zero-based selected page, not the field; page
                // index 2 of 5 shows "(3/5)".
                toolbar.setTitle("("+(position+1)+"/"+ fragmentList.size()+")");
            }
        });

        // Sets the title from the injected position, so it is correct before any page-change
        // callback arrives.
        toolbar.setTitle("("+(position+1)+"/"+fragmentList.size()+")");
    }
}
