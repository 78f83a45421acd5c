/*
 * Sets the creation order for subclasses and owns two pieces of per-screen state: the ButterKnife
 * unbinder and a loading dialog created on first use, both released in onDestroy. Subclasses
 * supply only the layout id and override whichever hooks they need; the other hooks are empty by
 * default.
 */
package com.mm.michat.common.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Template of every screen: beforeCreate, the layout, the bound views, then getIntentData,
 * initView and initData. Views are bound before getIntentData, which some screens read views in.
 */
public abstract class MichatBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // beforeCreate runs ahead of super.onCreate, so it is the place for work that has to come
        // before the platform's own setup.
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
    }

    protected void beforeCreate(Bundle savedInstanceState) {
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected abstract int getLayoutResId();

    protected void getIntentData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /** Colours the status bar; dark icons when lightBar is set. */
    protected void setImmersive(int color, boolean lightBar) {
        // The status bar colour needs API 21 and the light-bar flag needs API 23; on older
        // versions each step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
        if (lightBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void showLoading(String message) {
        // One dialog per screen is reused. The user cannot cancel it, so every showLoading needs a
        // matching dismissLoading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed so its window is not left
        // attached.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
