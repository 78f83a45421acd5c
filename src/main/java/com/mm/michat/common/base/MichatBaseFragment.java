package com.mm.michat.common.base;

import android.os.Bundle;
import android.view.View;

import com.mm.framework.base.BaseFragment;

/**
 * Template of the app's fragments: the framework's BaseFragment, with initListener run after
 * initView and initData.
 */
public abstract class MichatBaseFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
    }

    protected abstract void initListener();
}
