/*
 * After each page load, joins every image's src into one comma-separated string and makes each
 * image, when tapped, call window.img.openImage with that string and its own src. The WebView must
 * have a JavaScript interface named "img".
 */
package com.telvitia.shop.module.feedback.detail;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ImageClickWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        //添加js点击事件
        if (view != null) {
            // With images a and b, imgUrl becomes "a,b,", trailing comma included.
            view.loadUrl("javascript:(function(){" +
                    "var imgs = document.getElementsByTagName(\"img\"); " +
                    "var imgUrl = \"\";" +
                    "for(var i=0;i<imgs.length;i++){  " +
                    " imgUrl += imgs[i].src + ',';  " +
                    " imgs[i].onclick=function(){" + "window.img.openImage(imgUrl,this.src);}}})()");
        }
        super.onPageFinished(view, url);
    }
}
