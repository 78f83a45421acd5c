/*
 * Contract for sharing given content, with the outcome reported through a callback.
 */
package com.mm.michat.common.share.interfaces;

import com.mm.michat.common.share.ShareContent;

/**
 * 分享接口
 */
public interface IShare {

    void share(ShareContent shareContent, IShareCallBack shareCallBack);
}
