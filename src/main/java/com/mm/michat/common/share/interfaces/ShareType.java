package com.mm.michat.common.share.interfaces;

/** WECHAT shares to a chat, WECHAT_FRIENDS to the moments timeline. */
public enum ShareType {
    WECHAT, WECHAT_FRIENDS
}
