/*
 * Shows web content chosen by the "url" extra in a WebView. Web URLs load directly, file URLs load
 * locally, one fixed title makes the screen fetch the HTML itself, and any other value is treated
 * as a category code whose article comes from the content API. mTitle both fixes the toolbar title
 * and selects the fetch path. When mTitle is empty, the page's own title is shown once loading
 * ends. A loading indicator covers page loads and the direct fetch, and back steps through WebView
 * history before leaving.
 */
package com.weltevik.pinbobo.ui.other;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.rxjava.rxlife.RxLife;
import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.data.source.http.service.OnError;
import com.weltevik.pinbobo.entity.PublicStatementsEntity;
import com.weltevik.pinbobo.utils.RegexUtils;
import com.weltevik.pinbobo.utils.SPUtils;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

/**
 * 加载网页的Activity
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Only https requests to this host get the stored token attached in getRsHtml.
     */
    private static final String API_HOST = "app.shop.example";

    private String mTitle;
    private String mUrl;
    private String mContent;
    private boolean mHideTitle;
    private WebView mWebView;

    @Override
    public void initData() {

        // init reads the fields set here, so the extras must be read first.
        onGetBundle(getIntent().getExtras());
        init();
    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    /**
     * 获取传递过来的参数
     *
     * @param bundle
     */
    protected void onGetBundle(Bundle bundle) {

        mTitle = bundle.getString("title");
        mUrl = bundle.getString("url");
        mContent = bundle.getString("content");
        mHideTitle = bundle.getBoolean("hide_title");

    }


    protected void init() {
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);

        }
        enableDefaultBack();

        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE fetches each page from the network rather than from the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        mWebView.setWebViewClient(new WebViewClient() {

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Page events that arrive while the activity is finishing are ignored, so no
                // loading dialog or title is set on a closing screen.
                if (WebViewActivity.this.isFinishing()) {
                    return;
                }
                // Network images are held back while the page loads and released in
                // onPageFinished.
                mWebView.getSettings().setBlockNetworkImage(true);
                showLoading();

            }

            public void onPageFinished(WebView view, String url) {
                if (WebViewActivity.this.isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(mTitle))
                    WebViewActivity.this.setTitle(view.getTitle());
                mWebView.getSettings().setBlockNetworkImage(false);
                dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself, inside this screen.
                return false;
            }
        });

        if (mUrl != null) {
            // For the fixed title, a web URL goes to getRsHtml, which fetches the HTML with an
            // optional auth header and loads it as data instead of through loadUrl.
            if (mUrl.startsWith("http://") || mUrl.startsWith("https://") || RegexUtils.isURL(mUrl)) {
                if (TextUtils.equals(mTitle, "二维码信息")) {
                    showLoading();
                    getRsHtml(mUrl);
                } else
                    mWebView.loadUrl(mUrl);

            } else if (mUrl.startsWith("file://")) {
                mWebView.loadUrl(mUrl);
            } else {
                // Anything that is neither a web URL nor a file URL is used as a category code.
                try {
                    getPublicStatements(mUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first and closes the activity only when there is no
        // history.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 通知消息详情
     */
    public void getPublicStatements(String id) {

        RxHttp.get("https://app.shop.example/api/ContentManager/public/article/PublicStatements")
                .addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"))
                .asList(PublicStatementsEntity.class)
                .to(RxLife.toMain(this))
                .subscribe(entity -> {
                    // Each entry whose categoryCode equals id is loaded in turn, so with several
                    // matches the last one stays shown. With no match the WebView is left
                    // unchanged.
                    if (entity != null && entity.size() > 0) {

                        for (PublicStatementsEntity en : entity) {
                            if (TextUtils.equals(en.categoryCode, id))
                                mWebView.loadDataWithBaseURL(null, en.content, "text/html", "UTF-8", null);
                        }

                    }
                }, (OnError) error -> {
                    error.show("发送失败,请稍后再试!");
                });

    }
    public void getRsHtml(String url) {

        // The request goes to the given URL with "/1" appended, so a URL ending in /detail is
        // fetched as /detail/1.
        RxHttpNoBodyParam request = RxHttp.get(url+"/1");
        if (isApiUrl(url)) {
            request.addHeader("Authorization", SPUtils.getInstance().getString("token_type") + " " + SPUtils.getInstance().getString("access_token"));
        }
        request.asString()
                .to(RxLife.toMain(this))
                .subscribe(entity -> {

                    // The loading indicator shown in init is dismissed on both success and
                    // failure.
                    dismissLoading();
                    if (entity != null) {
                        mWebView.loadDataWithBaseURL(null, entity, "text/html", "UTF-8", null);

                    }

                }, (OnError) error -> {
                    dismissLoading();
                    error.show("发送失败,请稍后再试!");
                });

    }

    private static boolean isApiUrl(String url) {
        Uri uri = Uri.parse(url);
        // Scheme and host are compared case-insensitively. Plain http or any other host returns
        // false, so no token header is sent.
        return "https".equalsIgnoreCase(uri.getScheme()) && API_HOST.equalsIgnoreCase(uri.getHost());
    }
}
