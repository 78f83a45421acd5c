/*
 * Applies the app's settings and a WebViewClient to a given WebView. Construct it with the view,
 * then call setWebviewSetting once to set the user agent, JavaScript, zoom and cache and to
 * install the client. Call setWebCacheType after that, because setWebviewSetting resets the cache
 * mode to LOAD_DEFAULT.
 */
package com.mm.michat.common.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.utils.StringUtil;

import unnamed.DeepLinkHandler;

import java.util.HashMap;
import java.util.Map;

public class WebVIewSetting {

    public WebView webView;
    public WebSettings webSettings = null;
    public WebViewClient adWebViewClient;

    public WebVIewSetting(WebView webView) {
        this.webView = webView;
        webSettings = webView.getSettings();
    }

    public void setWebCacheType(int type) {
        webSettings.setCacheMode(type);
    }

    public void setWebviewSetting() {
        // Uses the same User-Agent as the HTTP requests so the server sees one client identity.
        webSettings.setUserAgentString(BaseHttpService.getUserAgent());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setDefaultTextEncodingName("utf-8");

        // Kept in a public field so callers can reach the installed client.
        adWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                KLog.debug("onPageStarted", url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                KLog.debug("onPageFinished", url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (!StringUtil.isEmpty(url)) {

                    // Plain http pages on the same host as HttpApi.BASE_URL are reloaded with the
                    // session headers. For example, a host matching BASE_URL gives loadUrl with
                    // X-API-PASSWORD and X-API-USERID and returns true. An https link to that host
                    // falls through to the default.
                    if (url.startsWith("http://") && Uri.parse(HttpApi.BASE_URL).getHost().equals(Uri.parse(url).getHost())) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("X-API-PASSWORD", UserSession.getPassword());
                        extraHeaders.put("X-API-USERID", UserSession.getUserid());
                        view.loadUrl(url, extraHeaders);
                        return true;
                    }

                    if (url.startsWith("goto://")) {
                        return true;
                    }
                    if (url.startsWith("in://")) {
                        DeepLinkHandler.handleUrl(url, webView.getContext());
                        return true;
                    }
                }
                // Every other URL gets the default behaviour, so the WebView loads it itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                KLog.debug("onReceivedError", errorCode);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Only logs the error; proceed or cancel is never called on the handler here.
                KLog.debug("onReceivedSslError", error.toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                KLog.debug("shouldInterceptRequest", url);

                // Returning null lets the WebView fetch the resource normally.
                return null;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The API 21+ overload defers to the default handling.
                return super.shouldInterceptRequest(view, request);
            }
        };

        webView.setWebViewClient(adWebViewClient);
    }


}
