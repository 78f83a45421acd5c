/*
 * Screen that shows the installed version, links to feedback and checks for an upgrade. initView
 * fills the version label and wires two rows. The check row calls SettingService.upGradeInfo,
 * whose reply either ends in a toast when it carries no version or the installed one, or opens an
 * AlertDialog whose positive button views the reply's url. A failed request shows the service's
 * message as a toast.
 */
package com.mm.michat.personal.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.framework.actionsheet.AlertDialog;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.entity.Upgrade;
import com.mm.michat.personal.service.SettingService;
import com.mm.michat.utils.AppUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

import butterknife.BindView;

/**
 * The app's version, help, and the upgrade check.
 */
public class AboutActivity extends MichatBaseActivity {

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_versionname)
    public TextView tvVersionname;
    @BindView(R.id.stv_userhelp)
    public SuperTextView stvUserhelp;
    @BindView(R.id.stv_checkversion)
    public SuperTextView stvCheckversion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // Prefixes a V to the version name, so 1.0.3 shows as V1.0.3; the unprefixed name is what
        // checkVersion compares against.
        tvVersionname.setText("V" + AppUtil.getAppVersionName(this));
        stvUserhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToFeedBackActivit(AboutActivity.this);
            }
        });
        stvCheckversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVersion();
            }
        });
    }

    private void checkVersion() {
        new SettingService().upGradeInfo(new ReqCallback<Upgrade>() {
            @Override
            public void onSuccess(final Upgrade upgrade) {
                // Only equality is tested: an installed 2.1 against a reply of 2.0 still differs,
                // so the dialog appears; an empty or missing version ends with the up-to-date
                // toast.
                if (StringUtil.isEmpty(upgrade.version) || upgrade.version.equals(AppUtil.getAppVersionName(AboutActivity.this))) {
                    ToastUtil.showShortToastCenter(AboutActivity.this, "已是最新版本");
                    return;
                }
                new AlertDialog(AboutActivity.this).builder()
                        .setTitle(upgrade.title)
                        .setMsg(upgrade.message)
                        .setNegativeButton("以后再说", null)
                        .setPositiveButton("立即升级", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_VIEW lets the system pick an app able to open the reply's
                                // url, such as a browser.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.url)));
                            }
                        })
                        .show();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showShortToastCenter(AboutActivity.this, msg);
            }
        });
    }
}
