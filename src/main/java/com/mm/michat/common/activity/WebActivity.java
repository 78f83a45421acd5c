/*
 * Reads the page address, title and right-hand link from the intent, then sets up a title bar and
 * a WebView. The WebView's chrome client drives a progress bar and, when no title was passed, the
 * bar's title. Title-bar clicks are sorted by view id in onViewClicked: back, close, reload, or
 * load the right-hand link. Back first walks the WebView's history and finishes the screen only
 * when there is none left.
 */
package com.mm.michat.common.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.base.WebVIewSetting;
import com.mm.michat.utils.StringUtil;

import butterknife.BindView;

/**
 * A web page with a title bar. Extras: "URI", "title", and the optional right title "righttitle"
 * whose link "righturl" opens in the same page.
 */
public class WebActivity extends MichatBaseActivity {

    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.iv_title_goback)
    public ImageView ivTitleGoback;
    @BindView(R.id.iv_title_close)
    public ImageView ivTitleClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_reghttitle)
    public TextView tvReghttitle;
    @BindView(R.id.iv_reload)
    public ImageView ivReload;
    @BindView(R.id.rl_webview_title)
    public RelativeLayout rlWebviewTitle;
    @BindView(R.id.webview_progress)
    public ProgressBar webviewprogress;

    private String url;
    private String title;
    private String rightTitle;
    private String rightUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    protected void getIntentData() {
        url = getIntent().getStringExtra("URI");
        // a web:// link from DeepLinkHandler/PaseJsonData carries its page after the prefix
        if (url != null && url.startsWith("web://")) {
            url = url.substring("web://".length());
        }
        title = getIntent().getStringExtra("title");
        rightTitle = getIntent().getStringExtra("righttitle");
        rightUrl = getIntent().getStringExtra("righturl");
    }

    @Override
    protected void initView() {
        tvTitle.setText(title);
        tvReghttitle.setText(rightTitle);
        // The right title is hidden when empty, so an absent "righttitle" leaves no blank area to
        // tap.
        tvReghttitle.setVisibility(StringUtil.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
        // in:// links (from the page or its scripts) go to DeepLinkHandler
        new WebVIewSetting(webView).setWebviewSetting();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webviewprogress.setProgress(newProgress);
                // The bar shows while loading and hides once progress reaches 100; for example, 60
                // shows a bar at 60 and 100 hides it.
                webviewprogress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed in the intent wins; the page's own title is used only when
                // "title" was empty or missing.
                if (StringUtil.isEmpty(title)) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // With no "URI" extra nothing is loaded and the view stays blank.
        if (!StringUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_goback) {
            onBackPressed();
        } else if (id == R.id.iv_title_close) {
            finish();
        } else if (id == R.id.iv_reload) {
            webView.reload();
        } else if (id == R.id.tv_reghttitle && !StringUtil.isEmpty(rightUrl)) {
            webView.loadUrl(rightUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // Both hardware back and the back arrow step back through pages before closing the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
