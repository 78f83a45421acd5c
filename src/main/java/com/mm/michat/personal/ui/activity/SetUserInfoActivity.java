/*
 * Keeps one PersonalInfo in the field info as the screen's single copy of the profile. initData
 * replaces it with the server's copy, and showInfo paints every row, switch and radio button from
 * it. A text row opens a dialog through editField, and setField writes the trimmed text into the
 * matching field of info. save then sends info and repaints only if the server accepts. The
 * married radios and the canxxoo switch also write into info and go through save, while the video
 * and voice switches call their own service methods without touching info. A picked avatar comes
 * back through onActivityResult, which uploads the file first and then sets it.
 */
package com.mm.michat.personal.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.SuperTextView;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.utils.PictureSelectorUtil;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.upload.UploadFileService;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import java.io.File;
import java.util.List;

import butterknife.BindView;

/**
 * Edit my data: loaded with get_user_info_byself, each change sent with set_user_info (the whole
 * PersonalInfo), the call switches with setCanvideo/setCanvoice, the avatar uploaded then set.
 * The price rows show for a lady (extra "sex", else the session's sex, "2").
 */
public class SetUserInfoActivity extends MichatBaseActivity {

    /**
     * Request code handed to the picture selector; onActivityResult ignores any result that does
     * not carry it.
     */
    private static final int REQUEST_HEADPHO = 301;

    @BindView(R.id.ib_howtomakemoney)
    public ImageButton ibHowtomakemoney;
    @BindView(R.id.iv_headpho)
    public RoundImageView ivHeadpho;
    @BindView(R.id.tv_reference)
    public TextView tvReference;
    @BindView(R.id.iv_checkheadpho)
    public RoundImageView ivCheckheadpho;
    @BindView(R.id.videopricecid)
    public SuperTextView stv_videopricecid;
    @BindView(R.id.sb_videopricecid)
    public SwitchButton sbVideopricecid;
    @BindView(R.id.soundpricecid)
    public SuperTextView stv_soundpricecid;
    @BindView(R.id.sb_soundpricecid)
    public SwitchButton sbSoundpricecid;
    @BindView(R.id.stv_bindweixin)
    public SuperTextView stvbindweixin;
    @BindView(R.id.stv_bindqq)
    public SuperTextView stvbindqq;
    @BindView(R.id.divider01)
    public ImageView divider01;
    @BindView(R.id.stv_nickname)
    public SuperTextView stvNickname;
    @BindView(R.id.stv_birthday)
    public SuperTextView stvBirthday;
    @BindView(R.id.stv_area)
    public SuperTextView stvArea;
    @BindView(R.id.stv_height)
    public SuperTextView stvHeight;
    @BindView(R.id.stv_wc)
    public SuperTextView stvWc;
    @BindView(R.id.stv_work)
    public SuperTextView stvWork;
    @BindView(R.id.stv_memotext)
    public SuperTextView stvMemotext;
    @BindView(R.id.addheadpho)
    public ImageButton addheadpho;
    @BindView(R.id.addcheckheadpho)
    public ImageButton addcheckheadpho;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.layout_check)
    public RelativeLayout layoutCheck;
    @BindView(R.id.layout_price)
    public LinearLayout layoutPrice;
    @BindView(R.id.layout_makemoney)
    public RelativeLayout layoutMakemoney;
    @BindView(R.id.layout_nomemovoice)
    public RelativeLayout layoutNomemovoice;
    @BindView(R.id.ib_transcribe)
    public ImageButton ibTranscribe;
    @BindView(R.id.layout_hasmemovoice)
    public RelativeLayout layoutHasmemovoice;
    @BindView(R.id.tv_memotime)
    public TextView tvMemotime;
    @BindView(R.id.seekbar_time)
    public AppCompatSeekBar seekbarTime;
    @BindView(R.id.ib_play)
    public ImageButton ibPlay;
    @BindView(R.id.ib_replace)
    public ImageButton ibReplace;
    @BindView(R.id.stv_interest)
    public SuperTextView stvInterest;
    @BindView(R.id.sb_canxxoo)
    public SwitchButton sbCanxxoo;
    @BindView(R.id.rb_married)
    public RadioButton rbMarried;
    @BindView(R.id.rb_spinsterhood)
    public RadioButton rbSpinsterhood;
    @BindView(R.id.rb_divorced)
    public RadioButton rbDivorced;
    @BindView(R.id.rg_married)
    public RadioGroup rgMarried;

    /**
     * Read by initView to show or hide the price and make-money rows; only "2" shows them.
     */
    private String sex;
    /**
     * Starts as an empty PersonalInfo passed to getUserinfoByself. The success callback replaces
     * the reference with the returned object, so later edits and saves work on the server's copy.
     */
    private PersonalInfo info = new PersonalInfo();
    private final UserService userService = new UserService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setuserinfo;
    }

    @Override
    protected void getIntentData() {
        sex = getIntent().getStringExtra("sex");
        // An empty or missing "sex" extra falls back to the logged-in user's sex from UserSession.
        if (StringUtil.isEmpty(sex)) {
            sex = UserSession.getUserSex();
        }
    }

    @Override
    protected void initView() {
        // Only the exact string "2" counts; null, "1" or any other value hides both rows.
        boolean lady = "2".equals(sex);
        layoutPrice.setVisibility(lady ? View.VISIBLE : View.GONE);
        layoutMakemoney.setVisibility(lady ? View.VISIBLE : View.GONE);
        // Each of the eight text rows passes itself to editField, and setField later tells them
        // apart by reference comparison.
        for (final SuperTextView row : new SuperTextView[]{stvNickname, stvBirthday, stvArea, stvHeight, stvWc, stvWork, stvMemotext, stvInterest}) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editField(row);
                }
            });
        }
        sbVideopricecid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch's checked state at click time is sent as "1" or "0" straight to
                // setCanvideo. info is not touched, and the callback only shows a toast either
                // way.
                userService.setCanvideo(sbVideopricecid.isChecked() ? "1" : "0", toastCallback());
            }
        });
        sbSoundpricecid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userService.setCanvoice(sbSoundpricecid.isChecked() ? "1" : "0", toastCallback());
            }
        });
        sbCanxxoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the two call switches, this one is stored in info as "Y" or "N" and saved
                // with the whole profile.
                info.canxxoo = sbCanxxoo.isChecked() ? "Y" : "N";
                save();
            }
        });
        View.OnClickListener married = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons and maps by identity: spinsterhood gives
                // "1", married gives "2", and any other button (divorced) gives "3". showInfo
                // reads the same codes back.
                info.married = v == rbSpinsterhood ? "1" : v == rbMarried ? "2" : "3";
                save();
            }
        };
        rbSpinsterhood.setOnClickListener(married);
        rbMarried.setOnClickListener(married);
        rbDivorced.setOnClickListener(married);
        addheadpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen file comes back through onActivityResult under REQUEST_HEADPHO.
                PictureSelectorUtil.selectHeadPho(SetUserInfoActivity.this, REQUEST_HEADPHO);
            }
        });
    }

    @Override
    protected void initData() {
        // On success the returned object replaces info rather than being copied into it. On
        // failure info stays the empty starting object and only a toast appears.
        userService.getUserinfoByself(info, new ReqCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                info = data;
                showInfo();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, msg);
            }
        });
    }

    /**
     * Repaints every bound view from info after the load, after each successful save and after a
     * new avatar is uploaded, so what is shown is what info holds.
     */
    private void showInfo() {
        stvNickname.setRightString(info.nickname);
        stvBirthday.setRightString(info.birthday);
        stvArea.setRightString(info.area);
        stvHeight.setRightString(info.height);
        stvWc.setRightString(info.wc);
        stvWork.setRightString(info.work);
        stvMemotext.setRightString(info.memoText);
        stvInterest.setRightString(info.interest);
        stvbindweixin.setRightString(info.bind_wx_nickname);
        stvbindqq.setRightString(info.bind_qq_nickname);
        // The price is joined to pricedesc with no separator; an empty price shows an empty
        // string, whatever pricedesc holds.
        stv_videopricecid.setRightString(StringUtil.isEmpty(info.videoprice) ? "" : info.videoprice + info.pricedesc);
        stv_soundpricecid.setRightString(StringUtil.isEmpty(info.soundprice) ? "" : info.soundprice + info.pricedesc);
        // Switches and radios are checked only on exact codes, so null or an unknown married value
        // leaves all three radios unchecked.
        sbVideopricecid.setChecked("1".equals(info.canvideo));
        sbSoundpricecid.setChecked("1".equals(info.canvoice));
        sbCanxxoo.setChecked("Y".equals(info.canxxoo));
        rbSpinsterhood.setChecked("1".equals(info.married));
        rbMarried.setChecked("2".equals(info.married));
        rbDivorced.setChecked("3".equals(info.married));
        // Exactly one of the two voice-memo layouts is visible, chosen by whether memoSound is
        // empty.
        boolean hasVoice = !StringUtil.isEmpty(info.memoSound);
        layoutHasmemovoice.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        layoutNomemovoice.setVisibility(hasVoice ? View.GONE : View.VISIBLE);
        // A double quote is appended to the memo time, so a value of 15 shows as 15 followed by a
        // double quote.
        tvMemotime.setText(StringUtil.isEmpty(info.memomemotime) ? "" : info.memomemotime + "\"");
        // Glide shows head_default while the picture loads.
        Glide.with(this).load(info.headpho).placeholder(R.drawable.head_default).into(ivHeadpho);
        Glide.with(this).load(info.checkHeadpho).placeholder(R.drawable.head_default).into(ivCheckheadpho);
    }

    private void editField(final SuperTextView row) {
        // The dialog starts from the row's current right text and takes the left text as its
        // title, so it edits what the row shows rather than reading info.
        final EditText input = new EditText(this);
        input.setText(row.getRightString());
        new AlertDialog.Builder(this)
                .setTitle(row.getLeftString())
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed first, so a value of only spaces becomes empty, which
                        // the nickname branch rejects.
                        setField(row, input.getText().toString().trim());
                    }
                })
                .show();
    }

    private void setField(SuperTextView row, String value) {
        // Rows are matched by reference against the bound fields; a row that is none of the first
        // seven falls to the last branch and is written to interest.
        if (row == stvNickname) {
            if (StringUtil.isEmpty(value)) {
                ToastUtil.showShortToastCenter(this, "昵称不能为空");
                // Returning here skips save, so an empty nickname leaves info and the server
                // untouched.
                return;
            }
            info.nickname = value;
        } else if (row == stvBirthday) {
            info.birthday = value;
        } else if (row == stvArea) {
            info.area = value;
        } else if (row == stvHeight) {
            info.height = value;
        } else if (row == stvWc) {
            info.wc = value;
        } else if (row == stvWork) {
            info.work = value;
        } else if (row == stvMemotext) {
            info.memoText = value;
        } else {
            info.interest = value;
        }
        // The field in info is already changed before the request; the row itself is repainted
        // only when save succeeds.
        save();
    }

    private void save() {
        // Sends the whole info object, so one edit also resends every other field as it is
        // currently held.
        userService.setUserinfo(info, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                showInfo();
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, "保存成功");
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, msg);
            }
        });
    }

    /**
     * Builds a fresh callback for each request that only reports the outcome; neither info nor the
     * views change either way.
     */
    private ReqCallback<String> toastCallback() {
        return new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, "保存成功");
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and cancelled or failed picks, are ignored.
        if (requestCode != REQUEST_HEADPHO || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is used.
        if (media == null || media.isEmpty()) {
            return;
        }
        // Only after the upload returns its URLs does the activity ask the server to set them as
        // the avatar.
        new UploadFileService().uploadFile("image", new File(media.get(0).getPath()), "Y", new ReqCallback<UpLoadBean>() {
            @Override
            public void onSuccess(UpLoadBean bean) {
                // info and the session are updated right away with the three returned URLs,
                // without waiting for setUserHeadpho's reply, which only produces a toast.
                info.headpho = bean.url;
                info.smallheadpho = bean.smallurl;
                info.midleheadpho = bean.midleurl;
                userService.setUserHeadpho(bean.url, bean.smallurl, bean.midleurl, toastCallback());
                UserSession.saveSelfHeadpho(bean.url);
                showInfo();
            }

            @Override
            public void onFail(int errno, String msg) {
                ToastUtil.showShortToastCenter(SetUserInfoActivity.this, msg);
            }
        });
    }
}
