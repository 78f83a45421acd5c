/*
 * Configures a given WebView for in-app pages. The constructor only captures the view and its
 * settings. configure() sets the user agent from BaseHttpService and enables JavaScript, wide
 * viewport, zoom without on-screen controls, file access and UTF-8. It also installs a
 * WebViewClient that logs page events and decides which links the app takes over. configure()
 * resets the cache mode to LOAD_DEFAULT, so setCacheMode has a lasting effect only when called
 * after it.
 */
package unnamed;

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

import java.util.HashMap;
import java.util.Map;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.base.BaseHttpService;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.utils.StringUtil;

public class WebViewConfigurer {
    /**
     * Null until configure() runs; the same instance is installed on the view.
     */
    public WebViewClient webViewClient;
    public WebView webView;
    public WebSettings settings=null;

    public WebViewConfigurer(WebView webView){
        this.webView =webView;
        // Settings are fetched once here, so setCacheMode can be called even before configure().
        settings = webView.getSettings();
    }

    public void setCacheMode(int mode){
        settings.setCacheMode(mode);
    }
    public void configure(){

        settings.setUserAgentString(BaseHttpService.getUserAgent());
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);//设置可以缩放
        settings.setDisplayZoomControls(false);//不显示放大缩小
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);     //支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                KLog.debug("onPageStarted",s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                 KLog.debug("onPageFinished",s);
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                /**
                 * API服务器的http链接带上用户头信息在当前WebView中加载，
                 * 它和 goto://、in:// 由应用接管，返回true；其他链接由WebView照常加载
                 */
                {
                    boolean consumed = false;
                    if (!StringUtil.isEmpty(url)) {
                        // Only plain http links whose host equals the API base host are reloaded
                        // in this view, with the session user id and password as headers. An https
                        // link to the same host, or a link to any other host, gets the default
                        // handling. Returning true stops the original load, so only the request
                        // with the headers runs.
                        if (url.startsWith("http://") && Uri.parse(HttpApi.BASE_URL).getHost().equals(Uri.parse(url).getHost())) {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("X-API-PASSWORD", UserSession.getPassword());
                            extraHeaders.put("X-API-USERID", UserSession.getUserid());
                            webView.loadUrl(url, extraHeaders);
                            return true;
                        } else if (url.startsWith("goto://")) {
                            consumed = true;
                        } else if (url.startsWith("in://")) {
                            DeepLinkHandler.handleUrl(url, WebViewConfigurer.this.webView.getContext());
                            consumed = true;
                        }
                    }
                    // The base WebViewClient returns false, so the WebView loads every other link
                    // itself.
                    return consumed || super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                KLog.debug("onReceivedError",i);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                KLog.debug("onReceivedSslError",sslError.toString());

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                KLog.debug("shouldInterceptRequest",s);
                // Returning null lets the WebView fetch the resource normally; this overload only
                // logs the url.
                return null;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        };
        webView.setWebViewClient(webViewClient);
    }





}
