/*
 * Carries what a share needs: WeChat and QQ app ids and keys, plus the link's title, text, picture
 * and address.
 */
package com.mm.michat.common.entity;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    public String wx_shareappid;
    public String wx_shareapp_key;
    public String qq_shareappid;
    public String qq_shareapp_key;
    public String title;
    public String body;
    public String imgurl;
    public String url;
}
