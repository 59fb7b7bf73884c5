package com.telvitia.shop.module.goods.detail;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * The goods detail screen, which the goods area brings in. Only its web-page image bridge stands
 * here so far, because the feedback detail page uses it too.
 */
public final class DetailActivity {

    /**
     * Called from a page's script as window.img.openImage(urls, src) when one of its images is
     * tapped: urls holds every image of the page, each followed by a comma. Opens them in the
     * preview at the tapped one.
     */
    public static final class ImageJsInterface {
        @JavascriptInterface
        public void openImage(String urls, String current) {
            ArrayList<String> imageList = new ArrayList<>();
            for (String url : urls.split(",")) {
                if (!url.isEmpty()) imageList.add(url);
            }
            ARouter.getInstance().build("/preview/previewActivity")
                    .withStringArrayList("imageList", imageList)
                    .withInt("position", Math.max(0, imageList.indexOf(current)))
                    .navigation();
        }
    }
}
