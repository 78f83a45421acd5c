/*
 * Shows one gift, lets the user pick or type how many to send, and sends it to the user named in
 * the intent. initView fills the picture, name and hint from a parcelable gift bean in the intent,
 * and gives the count field an adapter over two parallel lists of preset counts and labels.
 * Pressing the commit button parses the count and calls the gift service. On success it posts an
 * animation event with the gift bitmap, starts QuickSendServer to send a custom message, posts a
 * refresh event and closes. Event bus subscriptions let other parts of the app close this screen;
 * registering in onCreate pairs with unregistering in onDestroy.
 */
package com.mm.michat.home.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SquareImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.event.CloseCallAudioEvent;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.event.ChooseGiftCountActivityEvent;
import com.mm.michat.chat.event.SendGiftsEvent;
import com.mm.michat.chat.service.QuickSendServer;
import com.mm.michat.common.base.MichatBaseActivity;
import unnamed.DeepLinkHandler;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.home.service.GiftsService;
import com.mm.michat.home.ui.widget.DropEditText;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseGiftCountActivity extends MichatBaseActivity implements View.OnClickListener {

    /**
     * This is the intent extra key under which callers pass the parcelable gift. It is read once,
     * in initView.
     */
    public static String GIFTBEAN = "giftbean";
    public String TAG = "ChooseGiftCountActivity";
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.siv_giftpic)
    SquareImageView sivGiftpic;
    @BindView(R.id.tv_giftname)
    TextView tvGiftname;
    @BindView(R.id.tv_gifthint)
    TextView tvGifthint;
    @BindView(R.id.drop_edit)
    DropEditText dropEdit;
    @BindView(R.id.rb_commitsend)
    RoundButton rbCommitsend;
    String userid;
    String classname;
    /**
     * getIntentData overwrites this default. getStringExtra returns null when the extra is absent,
     * so immode becomes null in that case, not empty.
     */
    String immode = "";
    /**
     * Holds the raw text last read from the count field. This string, not giftNum, goes to the
     * gift service and to the animation event.
     */
    String count = "1";
    List<String> mNameList;
    List<String> mSizeList;
    BaseAdapter adapter;
    LayoutInflater inflater;
    /**
     * Starts as an empty bean, so the isEmpty checks in initView still have an object to read when
     * no gift extra was passed.
     */
    private GiftsListsInfo.GiftBean giftBean = new GiftsListsInfo.GiftBean();
    GiftsService giftsService = new GiftsService();
    /**
     * Holds the parsed count. -1 marks text that did not parse as an int.
     */
    int giftNum = -1;


    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        userid = this.getIntent().getStringExtra("userid");
        immode = this.getIntent().getStringExtra("immode");
        classname = this.getIntent().getStringExtra("classname");
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before the content view is set, so this hook has to run
        // before the layout is attached, or Android throws.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choosegiftcount;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in pairs under the activity's simple class name,
        // matching the calls in onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {

        if (getIntent().hasExtra(GIFTBEAN)) giftBean = this.getIntent().getParcelableExtra(GIFTBEAN);

        adapter = new BaseAdapter() {

            @Override
            public int getCount() {
                // mNameList is only assigned further down. The adapter is first handed out by
                // dropEdit.setAdapter, by which time both lists exist.
                return mNameList.size();
            }

            @Override
            public Object getItem(int position) {
                return mNameList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //Item布局
                TextView textView = (TextView) inflater.inflate(R.layout.item_choosegiftcount_forcount, parent, false);
                textView.setText(mNameList.get(position));
                return textView;
            }

        };

        // Kept parallel to mNameList by index, and both are handed to dropEdit, so the two lists
        // must stay the same length (8). The last value is empty and pairs with the last label,
        // which carries no fixed number.
        mSizeList = new ArrayList<String>() {
            {
                add("1");
                add("10");
                add("99");
                add("100");
                add("188");
                add("520");
                add("1314");
                add("");
            }
        };
        mNameList = new ArrayList<String>() {
            {
                add("1      一心一意");
                add("10     十全十美");
                add("99     天长地久");
                add("100    百依百顺");
                add("188    要抱抱");
                add("520    我爱你");
                add("1314   一生一世");
                add("其他数量");
            }
        };
        // inflater is only used inside getView, so it just has to be set before the list is first
        // shown.
        inflater = LayoutInflater.from(this);
        ibClose.setOnClickListener(this);
        rbCommitsend.setOnClickListener(this);

        // The image skips the memory cache but keeps the source data on disk, and shows the
        // empty-gift image if loading fails. With no url, the picture stays as laid out.
        if (!StringUtil.isEmpty(giftBean.url)) {
            Glide.with(this)
                    .load(giftBean.url)
                    .dontAnimate()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.recycleview_giftsenpty)
                    .into(new GlideDrawableImageViewTarget(sivGiftpic));
        }


        if (!StringUtil.isEmpty(giftBean.name)) {
            tvGiftname.setText(giftBean.name);
        }

        if (!StringUtil.isEmpty(giftBean.hint)) {
            tvGifthint.setText(giftBean.hint);
        } else {
            // With no hint the view is set to GONE rather than left blank, so it takes no space.
            tvGifthint.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(giftBean.defaultnum)) {
            // Pre-fills the count with the gift's default: a defaultnum of "10" starts the field
            // at 10. Otherwise the field starts at "1".
            dropEdit.setText(giftBean.defaultnum);
        } else {
            dropEdit.setText("1");
        }
        dropEdit.setAdapter(adapter, mSizeList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // This must be matched by the unregister in onDestroy, so that events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CloseCallAudioEvent closeCallAudioEvent) {
        // The screen closes only when CloseEvent() returns true; other audio-close events are
        // ignored here.
        if (closeCallAudioEvent.CloseEvent()) {
            this.finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ChooseGiftCountActivityEvent chooseGiftCountActivityEvent) {
        Log.i(TAG, "onEventBus chooseGiftCountActivityEvent");
        // isDestroyed needs API 17, hence the version check. An already destroyed activity is not
        // finished again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !isDestroyed()) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;

            case R.id.rb_commitsend:

                count = dropEdit.getText();
                try {
                    // parseInt does not trim, so text with spaces, like " 10", also ends as -1.
                    giftNum = Integer.parseInt(count);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    giftNum = -1;
                }

                // Worked cases: "10" gives giftNum 10 and is sent. "", "abc" or a number past int
                // range throw and fall back to -1. "0" and "-5" parse but fail the > 0 test.
                // Rejected input does nothing and shows no message.
                if (!StringUtil.isEmpty(count) && giftNum > 0) {
                    // The count goes out as typed, so "010" passes the check as 10 but is sent as
                    // "010".
                    giftsService.sendGift(userid, giftBean.id, count, immode, new ReqCallback<String>() {
                        @Override
                        public void onSuccess(String data) {

                            // finish() runs right after this load starts, so the application
                            // context is used rather than the activity. The animation event is
                            // posted only when the bitmap arrives, so a failed load posts none.
                            Glide.with(MiChatApplication.getContext())
                                    .load(giftBean.url)
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation(classname, count, bitmap, 1));
                                }
                            });
                            // Passes the parsed int count, while the animation event above carries
                            // the text.
                            if (giftBean != null && giftNum > 0) {
                                serverSendCustomIM(giftBean.url, giftNum, giftBean.id, giftBean.name, userid, QuickSendServer.TYPE_CUSTOM_GIFT);
                            }
                            EventBus.getDefault().post(new RefreshOtherUserInfoEvent(true));
                            finish();
                        }

                        @Override
                        public void onFail(int error, String msg) {
                            // Error -1 gets a fixed network toast and the screen stays open for
                            // another try.
                            if (error == -1) {
                                ToastUtil.showShortToastCenter(ChooseGiftCountActivity.this, "网络连接失败，请检查您的网络");
                            } else {
                                // Only messages without "://" are shown as a toast.
                                if (msg != null && !msg.contains("://")) ToastUtil.showShortToastCenter(ChooseGiftCountActivity.this, msg);
                                // Any other error with a message goes to
                                // DeepLinkHandler.handleUrl, and the screen closes. A null
                                // message leaves it open with no feedback.
                                if (msg != null) {

                                    DeepLinkHandler.handleUrl(msg, ChooseGiftCountActivity.this);
                                    finish();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Packs the gift's url, count, id and name, the target user and the send type into an intent,
     * then starts QuickSendServer as a service, so the send does not depend on this activity,
     * which finishes right after. Here count is an int extra, unlike the string sent to the gift
     * service.
     */
    void serverSendCustomIM(String gifturl, int count, String giftid, String name, String userId, int type) {
        Intent intent = new Intent(this, QuickSendServer.class);
        intent.putExtra(QuickSendServer.QUICK_SEND_TYPE, type);
        intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_URL, gifturl);
        intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NUM, count);
        intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_ID, giftid);
        intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NAME, name);
        intent.putExtra(QuickSendServer.SERVICE_USER_ID, userId);
        startService(intent);
    }
}
