/*
 * Describes one page of a paged view and supplies its view on request. If a
 * PageViewInstantiateListener has been set, instantiateItem hands creation to it. Otherwise it
 * returns the stored root view, which is null if none was given.
 */
package com.mm.michat.chat.ui.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import com.mm.michat.chat.ui.keyboard.interfaces.PageViewInstantiateListener;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener pageViewInstantiateListener) {
        this.mPageViewInstantiateListener = pageViewInstantiateListener;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public PageEntity() {
    }

    public PageEntity(View view) {
        this.mRootView = view;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity) {
        if (null != mPageViewInstantiateListener) {
            // Passes this instance rather than the pageEntity argument, so the listener receives
            // the page that owns it.
            return mPageViewInstantiateListener.instantiateItem(container, position, this);
        } else {
            return getRootView();
        }
    }
}
