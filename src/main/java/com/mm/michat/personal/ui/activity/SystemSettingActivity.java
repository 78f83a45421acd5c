/*
 * The sound and vibration switches read and write only local preferences, as int 1 or 0. The
 * do-not-disturb switch first sends setUserConfig and writes its local value only after the server
 * accepts, putting the switch back on failure. The lower list is filled from getSysParam's menu
 * entries, each row showing a title, and tapping a row opens its url in a web view. The blacklist
 * row opens the denial list.
 */
package com.mm.michat.personal.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.personal.service.SettingService;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.MySharedPreferences;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.UserIntentManager;

import butterknife.BindView;

/**
 * New-message sound and vibration (local, MySharedPreferences, 1 = on), do-not-disturb (local and
 * the user config "disturbenable"), the blacklist, and the menu rows of get_sys_param (web pages).
 */
public class SystemSettingActivity extends MichatBaseActivity {

    /**
     * Used both as the server config key and as the local preference key.
     */
    private static final String DISTURB_ENABLE = "disturbenable";

    @BindView(R.id.easyrectclerview)
    public EasyRecyclerView easyrectclerview;
    @BindView(R.id.sb_newmsgvoice)
    public SwitchButton sbNewmsgvoice;
    @BindView(R.id.sb_newmsgshake)
    public SwitchButton sbNewmsgshake;
    @BindView(R.id.disturbenable)
    public SwitchButton sbdisturbenable;
    @BindView(R.id.stv_denial)
    public SuperTextView stvDenial;
    @BindView(R.id.ll_disturbenable)
    public LinearLayout llDisturbenable;

    private RecyclerArrayAdapter<SysParamBean.MenuBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_systemsetting;
    }

    @Override
    protected void initView() {
        // Any stored value other than 1 shows the switch off.
        sbNewmsgvoice.setChecked(MySharedPreferences.readSP(MySharedPreferences.new_mesage_voice) == 1);
        sbNewmsgshake.setChecked(MySharedPreferences.readSP(MySharedPreferences.new_message_virbrator) == 1);
        // Unlike the two above, do-not-disturb is off until set.
        sbdisturbenable.setChecked(MySharedPreferences.readSP(DISTURB_ENABLE) == 2);
        sbNewmsgvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySharedPreferences.writeSP(MySharedPreferences.new_mesage_voice, sbNewmsgvoice.isChecked() ? 1 : 0);
            }
        });
        sbNewmsgshake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySharedPreferences.writeSP(MySharedPreferences.new_message_virbrator, sbNewmsgshake.isChecked() ? 1 : 0);
            }
        });
        sbdisturbenable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is captured in a final local so both callbacks act on the value
                // that was sent.
                final boolean on = sbdisturbenable.isChecked();
                new UserService().setUserConfig(DISTURB_ENABLE, on ? "Y" : "N", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String content) {
                        // Stored locally as 2 for on and 0 for off, matching the == 2 check when
                        // the screen opens; written only after the server accepts.
                        MySharedPreferences.writeSP(DISTURB_ENABLE, on ? 2 : 0);
                    }

                    @Override
                    public void onFail(int errno, String msg) {
                        // On failure the switch goes back to its previous state and the stored
                        // value is left as it was.
                        sbdisturbenable.setChecked(!on);
                        ToastUtil.showShortToastCenter(SystemSettingActivity.this, msg);
                    }
                });
            }
        });
        stvDenial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserIntentManager.navToDenialList(SystemSettingActivity.this);
            }
        });
        easyrectclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerArrayAdapter<SysParamBean.MenuBean>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Reuses the account row layout, hiding the picture and remove views so only the
                // title shows.
                return new BaseViewHolder<SysParamBean.MenuBean>(parent, R.layout.item_account_user) {
                    @Override
                    public void setData(SysParamBean.MenuBean menu) {
                        ((TextView) $(R.id.tv_nickname)).setText(menu.title);
                        $(R.id.iv_headpho).setVisibility(View.GONE);
                        $(R.id.tv_remove).setVisibility(View.GONE);
                    }
                };
            }
        };
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The web view gets null as its first argument, followed by the menu's title and
                // url.
                SysParamBean.MenuBean menu = adapter.getItem(position);
                UserIntentManager.navToWebViewActivity(null, menu.title, menu.url, SystemSettingActivity.this);
            }
        });
        easyrectclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Clearing before addAll means a repeated success replaces the rows rather than appending
        // to them.
        new SettingService().getSysParam(false, new ReqCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean param) {
                adapter.clear();
                adapter.addAll(param.menu);
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(SystemSettingActivity.this, msg);
            }
        });
    }
}
