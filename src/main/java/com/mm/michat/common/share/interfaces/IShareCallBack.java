package com.mm.michat.common.share.interfaces;

/** Outcome of a share. */
public interface IShareCallBack {
    void onComplete(Object result);

    void onError(Exception e);

    void onCancel();
}
