/*
 * Hosts a WebView that shows either the page named by the url extra or the HTML string in the
 * content extra, with the title extra in the toolbar. onCreate injects the three fields through
 * ARouter before it reads any of them, then configures the WebView. It also registers a JsBridge
 * under the name "android", so page script can show toasts, close the screen with a result, or
 * open the prep screen. Link clicks stay in the WebView only for http or https pages on the same
 * host as url; other links go out as VIEW intents.
 */
package com.telvitia.shop.module.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Route(path = "/web/webActivity")
public final class WebActivity extends CommonActivity {

    /**
     * When non-empty this wins over content, and its host decides which clicked links stay inside
     * the WebView.
     */
    @Autowired
    public String url;

    /**
     * Loaded only when url is empty, after its img tags are given inline sizing styles.
     */
    @Autowired
    public String content;

    @Autowired
    public String title;

    private JsBridge webClick;

    /**
     * Page script reaches these methods as android.showToast, android.join and android.startPrep;
     * the WebView runs them on its own background thread, not the UI thread.
     */
    public static final class JsBridge {

        public AppCompatActivity activity;

        public JsBridge(@NotNull AppCompatActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
        }

        @JavascriptInterface
        public final void showToast(String text) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }

        /**
         * Closes the web screen with RESULT_OK and an intent whose boolean extra "type" carries
         * test, so the screen that started this one for a result can read it.
         */
        @JavascriptInterface
        public final void join(boolean test) {
            Log.e("web", "test=" + test);
            Intent intent = new Intent();
            intent.putExtra("type", test);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        /**
         * Opens the /prep/prepActivity route with cabinetNo as a string extra, and leaves this
         * activity open underneath.
         */
        @JavascriptInterface
        public final void startPrep(String cabinetNo) {
            ARouter.getInstance().build("/prep/prepActivity")
                    .withString("cabinetNo", cabinetNo).navigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492982);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        // Must run before url, content and title are read below; until it runs all three are null.
        ARouter.getInstance().inject(this);
        webClick = new JsBridge(this);
        WebSettings webSettings =
                ((WebView) findViewById(R.id.webView)).getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        // Every load goes to the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Text zoom 120 applies only to pages whose url contains the join_apply asset path; other
        // pages keep the default of 100.
        if (url != null && StringsKt.contains(url, "android_asset/about/join_apply", false)) {
            webSettings.setTextZoom(120);
        }
        // setMixedContentMode exists only from API 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ((WebView) findViewById(R.id.webView)).setWebChromeClient(new WebChromeClient());
        ((WebView) findViewById(R.id.webView)).addJavascriptInterface(new JsBridge(this), "android");
        // Any exception while installing the client or starting the load is printed, and the
        // screen stays as far as it got.
        try {
            WebView webView =
                    (WebView) findViewById(R.id.webView);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(@Nullable WebView view,
                                               @Nullable SslErrorHandler handler, @Nullable SslError error) {
                    // Pages whose certificate fails validation are not loaded
                    if (handler != null) {
                        handler.cancel();
                    }
                }

                // Returns true on every path, so the WebView never loads a clicked link by itself;
                // this method either loads it explicitly or hands it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(@Nullable WebView view,
                                                        @Nullable WebResourceRequest request) {
                    // A null request becomes the text "null", which has neither an http nor an
                    // https prefix and so goes to the other-schemes branch.
                    String url = String.valueOf(request != null ? request.getUrl() : null);
                    try {
                        // The prefix test is case-sensitive, so a link starting "HTTP:" takes the
                        // other-schemes branch.
                        if (StringsKt.startsWith(url, "http:", false)
                                || StringsKt.startsWith(url, "https:", false)) {
                            String pageHost = TextUtils.isEmpty(WebActivity.this.url) ? null : Uri.parse(WebActivity.this.url).getHost();
                            if (pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                                // Pages outside the opened site are shown in the system browser
                                Intent external = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                external.addCategory(Intent.CATEGORY_BROWSABLE);
                                startActivity(external);
                                return true;
                            }
                            // A same-host link is loaded into the WebView explicitly; with no view
                            // to load it into, the click is just consumed.
                            if (view == null) {
                                return true;
                            } else {
                                view.loadUrl(String.valueOf(request != null ? request.getUrl() : null));
                                return true;
                            }
                        } else {
                            // Other schemes are handed to the system
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With component and selector cleared, the intent is resolved only by
                            // its action, category and data.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        // A link no app can handle, or any other failure here, is only logged, and
                        // the click is still consumed.
                        Log.e("web", "no handler for " + url, e);
                    }

                    return true;
                }
            });
            TextView title = (TextView) this.findViewById(R.id.toolbarTitle);
            title.setText(this.title);
            // url takes precedence over content; when both are empty nothing is loaded and the
            // WebView stays blank.
            if (!TextUtils.isEmpty(this.url)) {
                ((WebView) this.findViewById(R.id.webView)).loadUrl(this.url);
            } else if (!TextUtils.isEmpty(this.content)) {
                WebView webViewFace = (WebView) this.findViewById(R.id.webView);
                WebSettings settings = webViewFace.getSettings();
                settings.setDefaultTextEncodingName("UTF-8");
                // The replacement is case-sensitive, e.g. <img src=a.png> becomes <img
                // style="max-width:100%;width:100%;height:auto" src=a.png> while <IMG is left
                // unchanged. The null base URL means relative links in content resolve against
                // about:blank.
                String htmlData = StringsKt.replace(content, "<img",
                        "<img style=\"max-width:100%;width:100%;height:auto\""
                        , false);
                ((WebView) this.findViewById(R.id.webView)).
                        loadDataWithBaseURL(null,
                                htmlData, "text/html", "utf-8", null
                        );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
