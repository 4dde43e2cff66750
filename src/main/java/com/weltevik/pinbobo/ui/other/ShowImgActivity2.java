/*
 * Displays one image from the "img" extra by wrapping it in a minimal HTML page and loading that
 * into a WebView. The "title" extra is shown in the toolbar, or an empty title when it is missing.
 * Without any extras the screen sets only its back button and returns.
 */
package com.weltevik.pinbobo.ui.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltevik.pinbobo.R;
import com.weltevik.pinbobo.app.base.BaseActivity;
import com.weltevik.pinbobo.databinding.ActivityShowImgWebBinding;
import com.weltevik.pinbobo.utils.StringUtils;

public class ShowImgActivity2 extends BaseActivity<ActivityShowImgWebBinding> {

    @Override
    public void initData() {
        enableDefaultBack();
        if (getIntent() == null || getIntent().getExtras() == null) return;

        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(getIntent().getExtras().getString("title")) ? "" : getIntent().getExtras().getString("title"));
        WebSettings webSettings = binding.tbsContent.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript脚本。
        // Wide viewport together with overview mode zooms the page out so the image fits the
        // screen width.
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小。
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.tbsContent.setWebViewClient(new WebViewClient());
        StringBuilder sb = new StringBuilder();
        // Zero body margin and padding keep the image flush with the view edges.
        sb.append("<html>\n" +
                "    <head>\n" +
                "        <title>\n" +
                "        </title>\n" +
                "        <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"/>\n" +
                "        <meta name=\"viewport\" content=\"width=device-width,user-scalble=no\"/>\n" +
                "    </head>\n" +
                "<body   style=\"margin:0;padding:0\">\n" +
                "<img src=\"" +
                getIntent().getExtras().getString("img")+
                "\"/>\n" +
                "</body>\n" +
                "</html>");
        String data = StringUtils.getHTMLContent(sb.toString());
        binding.tbsContent.loadDataWithBaseURL("file://", data, "text/html", "UTF-8", "about:blank");

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_img_web;
    }
}
