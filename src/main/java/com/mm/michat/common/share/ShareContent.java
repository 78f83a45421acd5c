package com.mm.michat.common.share;

import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;

/** What a share sends: a web page link with its title, text and picture. */
public class ShareContent {
    public String content;
    public String title;
    public String url;
    public String imageUrl;
    public ContentType contentType = ContentType.WEBPAG;
    public ShareType shareType;
}
