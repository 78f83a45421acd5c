// Stand-in for the maker's qcloud TLSConfiguration: the WeChat app id and secret, placeholder values.
package com.mm.qcloud.sdk;

public class TLSConfiguration {
    public static final String WX_APP_ID = "wx_app_id_placeholder";
    public static final String WX_APP_SECRET = "wx_app_secret_placeholder";
}
