/*
 * Shows another user's profile screen. It takes a user id or a whole profile object from the
 * Intent, draws any cached copy from OtherUserInfoDB, then requests the profile from UserService
 * and redraws everything through fillUserInfo when the result arrives. The reqParam field is the
 * shared state: fillUserInfo, the click handlers, startCall, the memo player and the EventBus
 * handlers all read it, and some of them replace or edit it. A banner and four horizontal lists
 * (photos, trends, gifts, honors) are filled through inner holder classes, and vertical scrolling
 * slides the header up behind the toolbar. EventBus is registered from onCreate to onDestroy so
 * that unlock, relation and nickname events can update the screen.
 */
package com.mm.michat.home.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.framework.widget.BottomTabView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.dialog.SayHellowDialog;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.entity.FriendInfo;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.entity.OtherUserInfoTrends;
import com.mm.michat.home.entity.SendGiftBean;
import com.mm.michat.home.entity.UserHeadphoBean;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.KickingOtherFriendDialog;
import com.mm.michat.home.ui.fragment.RelieveFriendlyDialog;
import com.mm.michat.home.ui.fragment.SetMemoNameDialog;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.home.ui.widget.RoundImageView;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.utils.FileUtil;
import com.mm.shanai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.mm.michat.utils.AppUtil;
import com.mm.michat.common.utils.MediaPlayerUtile;
import com.mm.michat.common.widget.MZbanner.holder.MZHolderCreator;
import com.mm.michat.common.widget.MZbanner.holder.MZViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.chat.ChatIntentManager;
import android.support.v4.content.ContextCompat;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.FileDownloader;
import org.greenrobot.eventbus.EventBus;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.home.event.FriendRelationEvent;
import com.bumptech.glide.Glide;
import com.mm.michat.personal.UserIntentManager;
import com.mm.framework.klog.KLog;
import com.mm.michat.common.dialog.MessageDialog;
import com.mm.michat.home.event.NicknameEvent;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.luck.picture.lib.PictureSelector;
import com.mm.michat.home.params.RelieveParam;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.mm.michat.utils.SPUtil;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.michat.utils.StringUtil;
import org.greenrobot.eventbus.Subscribe;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.entity.AddPhotoCallbackBean;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.login.entity.UserSession;

/**
 * Registered as osvContent's scroll listener in initView, so each scroll step of the content
 * reaches onScrollChanged, which moves the header.
 */
public class OtherUserInfoActivity4 extends MichatBaseActivity implements ObservableScrollView.OnScrollListener {

    @BindView(R.id.commonTabLayout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.osv_content)
    public ObservableScrollView osvContent;
    @BindView(R.id.headbanner)
    public MZBannerView headbanner;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.ll_header)
    public RelativeLayout llHeader;
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.tv_videoprice)
    public TextView tvVideoprice;
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundprice;
    @BindView(R.id.ll_lady_price)
    public LinearLayout llLadyPrice;
    @BindView(R.id.tvnickname)
    public TextView tvNickname;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;
    @BindView(R.id.rb_heigh)
    public RoundButton rbHeigh;
    @BindView(R.id.rb_ID)
    public RoundButton rbID;
    @BindView(R.id.rb_ladyage)
    public RoundButton rbLadyAge;
    @BindView(R.id.rb_manage)
    public RoundButton rbManAge;
    @BindView(R.id.rb_Wc)
    public RoundButton rbWc;
    @BindView(R.id.rl_ladycharm)
    public RelativeLayout rlLadycharm;
    @BindView(R.id.tv_ladycharm)
    public TextView tvLadycharm;
    @BindView(R.id.rl_ladyresponseRate)
    public RelativeLayout rlLadyresponseRate;
    @BindView(R.id.tv_ladyresponseRate)
    public TextView tvLadyresponseRate;
    @BindView(R.id.rl_ladyassess)
    public RelativeLayout rlLadyassess;
    @BindView(R.id.tv_ladyassess)
    public TextView tvLadyassess;
    @BindView(R.id.ll_lady_params)
    public LinearLayout llLadyParams;
    @BindView(R.id.rl_mancharm)
    public RelativeLayout rlMancharm;
    @BindView(R.id.tv_mancharm)
    public TextView tvMancharm;
    @BindView(R.id.rl_manplute)
    public RelativeLayout rlManplute;
    @BindView(R.id.tv_manplute)
    public TextView tvManplute;
    @BindView(R.id.ll_man_params)
    public LinearLayout llManParams;
    @BindView(R.id.ll_userparams)
    public LinearLayout llUserparams;
    @BindView(R.id.rl_lady_friendly)
    public RelativeLayout rlLadyFriendly;
    @BindView(R.id.riv_friendhead)
    public CircleImageView rivFriendhead;
    @BindView(R.id.tvfriendtitle)
    public TextView tvFriendtitle;
    @BindView(R.id.tvfriend)
    public TextView tvFriend;
    @BindView(R.id.dcb_lady_followuser)
    public DrawableCenterButton dcbLadyFollowuser;
    @BindView(R.id.rl_friend)
    public RelativeLayout rlFriend;
    @BindView(R.id.rl_otherfriend)
    public RelativeLayout rlOtherfriend;
    @BindView(R.id.rl_otherfriendtitle)
    public RelativeLayout rlOtherfriendtitle;
    @BindView(R.id.tv_otherfriendtitle)
    public TextView tvOtherfriendtitle;
    @BindView(R.id.riv_otherfriendhead)
    public CircleImageView rivOtherfriendhead;
    @BindView(R.id.spite_line)
    public View spiteLine;
    @BindView(R.id.content)
    public LinearLayout content;
    @BindView(R.id.ll_interest)
    public LinearLayout llInterest;
    @BindView(R.id.tv_interest)
    public TextView tvInterest;
    @BindView(R.id.ll_city)
    public LinearLayout llCity;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.ll_birthday)
    public LinearLayout llBirthday;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.ll_work)
    public LinearLayout llWork;
    @BindView(R.id.tv_work)
    public TextView tvWork;
    @BindView(R.id.easyrectclerview_photo)
    public EasyRecyclerView easyrectclerviewPhoto;
    @BindView(R.id.easyrectclerview_trends)
    public EasyRecyclerView easyrectclerviewTrends;
    @BindView(R.id.easyrectclerview_gift)
    public EasyRecyclerView easyrectclerviewGift;
    @BindView(R.id.easyrectclerview_honors)
    public EasyRecyclerView easyrectclerviewHonors;
    @BindView(R.id.rl_myself)
    public RelativeLayout rlMyself;
    @BindView(R.id.ll_married)
    public LinearLayout llMarried;
    @BindView(R.id.tv_married)
    public TextView tvMarried;
    @BindView(R.id.ll_canxxoo)
    public LinearLayout llCanxxoo;
    @BindView(R.id.tv_canxxoo)
    public TextView tvCanxxoo;
    @BindView(R.id.rl_myselftitle)
    public RelativeLayout rlMyselftitle;
    @BindView(R.id.tv_selftitle)
    public TextView tvSelftitle;
    @BindView(R.id.tv_friendtitlenext)
    public TextView tvFriendtitlenext;
    @BindView(R.id.riv_myselfheadpho)
    public CircleImageView rivMyselfheadpho;
    @BindView(R.id.tv_otherfriendtitlenext)
    public TextView tvOtherfriendtitlenext;
    @BindView(R.id.stv_morepho)
    public SuperTextView stvMorepho;
    @BindView(R.id.stv_morethends)
    public SuperTextView stvMorethends;
    @BindView(R.id.stv_moregifts)
    public SuperTextView stvMoregifts;
    @BindView(R.id.stv_morehonors)
    public SuperTextView stvMorehonors;
    @BindView(R.id.layout_photo)
    public LinearLayout layoutPhoto;
    @BindView(R.id.layout_trends)
    public LinearLayout layoutTrends;
    @BindView(R.id.layout_gifts)
    public LinearLayout layoutGifts;
    @BindView(R.id.layout_honors)
    public LinearLayout layoutHonors;
    @BindView(R.id.dcb_relieveRelation)
    public DrawableCenterButton dcbRelieveRelation;
    @BindView(R.id.btv_chat)
    public BottomTabView btvChat;
    @BindView(R.id.btv_sayhellow)
    public BottomTabView btvSayhellow;
    @BindView(R.id.btv_phone)
    public BottomTabView btvPhone;
    @BindView(R.id.btv_video)
    public BottomTabView btvVideo;
    @BindView(R.id.dcb_myselfstate)
    public DrawableCenterButton dcbMyselfstate;
    @BindView(R.id.dcb_kicking)
    public DrawableCenterButton dcbKicking;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.rl_memosound)
    public RelativeLayout rlMemosound;
    @BindView(R.id.iv_memosound)
    public ImageView ivMemosound;
    @BindView(R.id.tv_memotext)
    public TextView tvMemotext;


    /**
     * Height of the toolbar content in pixels, set to 49dp in initView. onScrollChanged subtracts
     * it from maxHeaderOffset to find the point where the header stops following the scroll.
     */
    float toolbarHeight;
    /**
     * Largest upward translation the header gets, equal to the screen width in pixels. Once a
     * downward scroll passes the threshold, onScrollChanged pins llHeader at minus this value.
     */
    float maxHeaderOffset;

    /**
     * Screen width in pixels. It is assigned in initView and reused by fillUserInfo to size the
     * header, the banner and the friendly block, and it holds 0 until initView assigns it.
     */
    int screenWidth;
    /**
     * beforeCreate fills this from the system dimen. A value of 0 means the dimen was not found,
     * and initView then stores 20dp here instead.
     */
    int statusBarHeight = 0;//状态栏的高度；


    /**
     * Id of the viewed user. It comes from the "userid" extra and is replaced by reqParam.userid
     * when a profile object comes with the Intent. Follow, block, navigation and dialog actions
     * use it. When it is empty, initData sends no network request.
     */
    private String userid = "";


    /**
     * Adapters for the four horizontal lists, created in initView. Until then they are null, and
     * fillUserInfo checks for that before filling them. unLockPho changes items inside
     * trendsAdapter and photoAdapter in place.
     */
    RecyclerArrayAdapter<OtherUserInfoHonors> honorsAdapter;
    RecyclerArrayAdapter<OtherUserInfoGifts> giftsAdapter;
    RecyclerArrayAdapter<OtherUserInfoTrends> trendsAdapter;
    RecyclerArrayAdapter<PhotoModel> photoAdapter;

    /**
     * Base address for the gift tag images, read from the sys_setting preferences at the start of
     * every fillUserInfo call. The field is static, so all instances share the last value read.
     * GiftsViewHolder adds the mark and ".png" to it.
     */
    static String gifttagUrl = "";

    /**
     * The profile on screen and the state most handlers read. It starts as the Intent object, is
     * replaced by the cached DB copy and then by the server result in initData, and NicknameEvent
     * edits its nickname. Chat, calls, dialogs, sharing and the photo preview read their data from
     * it at click time, so they always use the latest copy.
     */
    OtherUserInfoReqParam reqParam;
    /**
     * Handles the profile request, the photo upload in onActivityResult and the hide/show request
     * in setMyStateVisibility.
     */
    UserService userInfoApi = new UserService();//个人信息接口;
    /**
     * Sends the follow, unfollow, block and unblock requests.
     */
    FriendshipService relationApi = new FriendshipService();
    /**
     * True only when the profile's sex is exactly "2". fillUserInfo uses it to choose between the
     * two sets of chips, prices and parameters.
     */
    private boolean isLady = false;
    /**
     * Whether the viewer follows this user. fillUserInfo sets it from isfollow, and after that
     * only the success callbacks change it. A failed request therefore leaves both the flag and
     * the button as they were.
     */
    private boolean isFollowing = false;
    /**
     * Decides both the label of the second action-sheet item and whether tapping it unblocks or
     * blocks. Like isFollowing, it changes only on a successful response.
     */
    private boolean isBlacklisted = false;
    private boolean isSelf = false;//是否是自己;
    /**
     * Set from friendInfo.friendhide ("1" shown, "0" hidden) and after a successful
     * setMyStateVisibility. The dcb_myselfstate click sends the opposite of this value.
     */
    private boolean isMyStateVisible = false;//是否对自己可见;
    /**
     * True from playStateListener.startPlayer until its stopPlayer. playMemoSound uses it to
     * toggle playback, and onStop and the back button stop the player only while it is set.
     */
    boolean voicePlaying = false;
    /**
     * Shared player instance from MediaPlayerUtile.getInstance. playMemoSound installs
     * playStateListener on it before every start or stop.
     */
    MediaPlayerUtile voicePlayer = MediaPlayerUtile.getInstance();
    /**
     * Local cache file for the voice memo, under FileUtil.VOICE_PATH. It stays null until
     * playMemoSound sees a non-empty memoSound, and later taps reuse it.
     */
    private File memoSoundFile;
    /**
     * Set after a download fails and never reset in this class. From then on, a tap with no local
     * file only shows the failure toast and starts no new download.
     */
    private boolean downloadFailed = false;
    private String memoSoundPath;
    /**
     * The photo list from the last fillUserInfo call; it is the same list object as
     * param.photosList.
     */
    private List<PhotoModel> photoList;
    /**
     * Banner entries built by the last fillUserInfo call. BannerItemHolder's click handler reads
     * the whole list to build the preview URLs, so its order matches the banner pages.
     */
    private List<UserHeadphoBean> headBannerItems = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otheruserinfo4;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Reads the "userid" string and the "otheruserinfo" object. Either one may be absent:
        // initView copes with a null profile, and initData copes with an empty id.
        userid = getIntent().getStringExtra("userid");
        reqParam = (OtherUserInfoReqParam) getIntent().getSerializableExtra("otheruserinfo");
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // The status bar is made translucent so the header image can draw under it. initView then
        // pads the toolbar by statusBarHeight to keep its icons below the bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 设置状态栏透明;
        try {
            // Looks up the platform's status_bar_height dimen by name. An id of 0 means the dimen
            // is absent and statusBarHeight stays 0. Any exception is only logged and leaves the
            // same 0, which initView replaces with 20dp.
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
            }
        } catch (Exception ex) {
            KLog.e(ex.getMessage());
        }
    }

    @Override
    protected boolean hasTitleBar() {
        // The screen draws its own toolbar, so the base class title bar is turned off.
        return false;
    }


    @SuppressLint("ResourceType")
    @Override
    protected void initView() {
        super.initView();
        // With no profile in the Intent, an empty one is created so later code can dereference
        // reqParam. With a profile, its userid overrides the extra and it is drawn at once. The
        // list adapters are built further down, so fillUserInfo finds them null here and leaves
        // the lists empty until a later call.
        if (reqParam == null) {
            reqParam = new OtherUserInfoReqParam();
        } else {
            userid = reqParam.userid;
            fillUserInfo(reqParam);
        }
        // An isappcheck value of "1" hides the video call tab; any other value shows it.
        if (!MiChatApplication.isappcheck.equals("1")) {
            btvVideo.setVisibility(View.VISIBLE);
        } else {
            btvVideo.setVisibility(View.GONE);
        }


        setImmersive(getResources().getColor(R.color.transparent30), false);
        /**
         * toolbar高度设置;
         */
        toolbarHeight = DimenUtil.dp2px(this, 49);

        /**
         * toolbar消失范围设置;
         */
        maxHeaderOffset = DimenUtil.getScreenWidth(this);

        /**
         * 往上滑动的范围;
         */
        screenWidth = DimenUtil.getScreenWidth(this);

        // The toolbar is 49dp plus the status bar tall, with the status bar height as top padding
        // so its content sits below the bar. If dp2px(49) is 147 and the bar is 72px, the toolbar
        // is 219px. When beforeCreate found no height, 20dp is used and written back into
        // statusBarHeight.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) toolbarHeight + statusBarHeight);
            toolbar.setLayoutParams(params);
            toolbar.setPadding(0, statusBarHeight, 0, 0);

        } else {
            statusBarHeight = DimenUtil.dp2px(MiChatApplication.getContext(), 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) toolbarHeight + statusBarHeight);
            toolbar.setLayoutParams(params);
            toolbar.setPadding(0, statusBarHeight, 0, 0);

        }


        /**
         * 下边内容的高度;
         */
        llContent.setPadding(0, screenWidth - DimenUtil.dp2px(this, 16), 0, DimenUtil.dp2px(this, 20));

        /**
         * 封面高度;
         */
        RelativeLayout.LayoutParams llheaderlayout = new RelativeLayout.LayoutParams(screenWidth, screenWidth - DimenUtil.dp2px(this, 16));
        // The content padding just above and this header height are both screenWidth minus 16dp,
        // so the content card starts 16dp above the header's bottom edge. On a 1080px screen where
        // dp2px(16) is 48, both are 1032px.
        llHeader.setLayoutParams(llheaderlayout);

        /**
         * 轮播头像;
         */
        RelativeLayout.LayoutParams newheadbanner = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 4 * 3);
        // The banner and the static header are three quarters of the width. The integer division
        // runs first, so 1082px gives 1082 / 4 = 270, times 3 = 810px, the same result as 1080px.
        headbanner.setLayoutParams(newheadbanner);

        /**
         * 头像;
         */
        RelativeLayout.LayoutParams newHeaderparams = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 4 * 3);
        ivHeader.setLayoutParams(newHeaderparams);

        /**
         * 触碰心动模块高度;
         */
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth - DimenUtil.dp2px(this, 16));
        // The friendly block covers the same area as the header. fillUserInfo later shows or hides
        // it and resizes these views again, depending on whether friendInfo is present.
        rlLadyFriendly.setLayoutParams(params);


        /**
         * 标签的宽度;
         */
        int maxWidth = screenWidth - DimenUtil.dp2px(MiChatApplication.getContext(), 24);
        // Each info label gets half of the width that remains after 24dp. On 1080px, with
        // dp2px(24) at 72, that is (1080 - 72) / 2 = 504px.
        llBirthday.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        llInterest.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        llCity.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        llWork.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        llMarried.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        llCanxxoo.setLayoutParams(new LinearLayout.LayoutParams(maxWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT));


        osvContent.setOnScrollListener(this);

        // All four lists scroll horizontally with 8dp SpaceDecoration between items, and each
        // adapter creates its own inner holder type.
        easyrectclerviewPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewPhoto.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 8)));
        photoAdapter = new RecyclerArrayAdapter<PhotoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhotoViewHolder(parent);
            }
        };
        photoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The preview receives reqParam.photosList and the tapped position. Both are read
                // at tap time, so after a refresh the preview follows the newest profile.
                UserIntentManager.navToPhotoPreviewActivity2(OtherUserInfoActivity4.this, userid, reqParam.photosList, position, false);
            }
        });
        easyrectclerviewPhoto.setAdapter(photoAdapter);


        easyrectclerviewTrends.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewTrends.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 8)));
        trendsAdapter = new RecyclerArrayAdapter<OtherUserInfoTrends>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendsViewHolder(parent);
            }

        };
        trendsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every trend item opens the same trends screen for userid, whatever its position.
                HomeIntentManager.navToOtherUserInfoThends(OtherUserInfoActivity4.this, userid);
            }
        });
        easyrectclerviewTrends.setAdapter(trendsAdapter);

        easyrectclerviewGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewGift.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 8)));
        giftsAdapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GiftsViewHolder(parent);
            }

        };
        giftsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every gift item opens the same gifts screen for userid, whatever its position.
                HomeIntentManager.navToOtherUserInfoGifts(OtherUserInfoActivity4.this, userid);
            }
        });
        easyrectclerviewGift.setAdapter(giftsAdapter);

        easyrectclerviewHonors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        easyrectclerviewHonors.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 8)));
        honorsAdapter = new RecyclerArrayAdapter<OtherUserInfoHonors>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HonorsViewHolder(parent);
            }

        };
        honorsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // No honors screen exists in the app.
            }
        });
        easyrectclerviewHonors.setAdapter(honorsAdapter);

    }

    @Override
    protected void initData() {
        // With no user id nothing is requested; the profile already held is drawn and the method
        // returns.
        if (StringUtil.isEmpty(userid)) {
            if (reqParam != null)
                fillUserInfo(reqParam);
            return;
        }

        isSelf = UserSession.getUserid().equals(userid);
        // A cached profile from OtherUserInfoDB is drawn straight away; with no cache, an empty
        // object is used. In both cases the object then gets the id and the five "Y" flags before
        // it is sent as the request.
        reqParam = OtherUserInfoDB.getOtherInfo(userid);
        if (reqParam != null) {
            fillUserInfo(reqParam);
        } else {
            reqParam = new OtherUserInfoReqParam();
        }
        reqParam.userid = userid;
        reqParam.getfriendly = "Y";
        reqParam.getphotoheader = "Y";
        reqParam.gettrendheader = "Y";
        reqParam.gethonorheader = "Y";
        reqParam.getgiftheader = "Y";
        // The server result replaces reqParam as a whole and is redrawn. Until it arrives, the
        // cached or Intent data stays on screen.
        userInfoApi.getUserinfo(reqParam, new ReqCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam result) {
                OtherUserInfoActivity4.this.reqParam = result;
                fillUserInfo(result);
            }

            @Override
            public void onFail(int code, String msg) {
                // Code -1 shows a fixed network-failure toast; any other code shows the server's
                // message. Either way the screen keeps what it already shows.
                if (code == -1) {
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "网络连接失败，请检查你的网络~");
                } else {
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, msg);
                }
                KLog.d(msg);
            }
        });
    }


    /**
     * Builds the banner pages. It adds at most one head entry, picked in this order: the video
     * (with headpho as its cover), then headpho, then midleheadpho, then smallheadpho. The head
     * URLs come from the reqParam field, not from the list argument. It then adds each photo whose
     * iscover is "1", in list order. Example: no video, headpho set, and photos with iscover "0",
     * "1", "1" give three entries.
     */
    private List<UserHeadphoBean> buildBannerItems(List<PhotoModel> list) {
        List<UserHeadphoBean> bannerList = new ArrayList<>();
        UserHeadphoBean mHeadphoBean = new UserHeadphoBean();
        mHeadphoBean.setIsvideo(false);
        if (!StringUtil.isEmpty(reqParam.videourl)) {
            mHeadphoBean = new UserHeadphoBean(true, reqParam.headpho, reqParam.videourl);
            bannerList.add(mHeadphoBean);
        } else if (!StringUtil.isEmpty(reqParam.headpho)) {
            mHeadphoBean = new UserHeadphoBean(false, reqParam.headpho);
            bannerList.add(mHeadphoBean);
        } else if (!StringUtil.isEmpty(reqParam.midleheadpho)) {
            mHeadphoBean = new UserHeadphoBean(false, reqParam.midleheadpho);
            bannerList.add(mHeadphoBean);
        } else if (!StringUtil.isEmpty(reqParam.smallheadpho)) {
            mHeadphoBean = new UserHeadphoBean(false, reqParam.smallheadpho);
            bannerList.add(mHeadphoBean);
        }

        // A null or empty list returns only the head entry, or an empty list when no head URL is
        // set.
        if (list == null || list.size() == 0) {
            return bannerList;
        }
        for (PhotoModel model : list) {
            if ("1".equals(model.iscover)) {
                mHeadphoBean = new UserHeadphoBean(false, model.url);
                bannerList.add(mHeadphoBean);
            }
        }
        return bannerList;
    }

    /**
     * Collects the url of each photo whose iscover is exactly "1", keeping the list order. Null or
     * empty input gives an empty list.
     */
    private List<String> buildCoverUrls(List<PhotoModel> list) {
        List<String> coverUrls = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return coverUrls;
        }
        for (PhotoModel model : list) {
            if ("1".equals(model.iscover)) {
                coverUrls.add(model.url);
            }
        }
        return coverUrls;
    }

    /**
     * Redraws every section from param. It may run several times in a row (Intent data, DB cache,
     * server result), so each section both shows and hides its views. Text guarded by a non-empty
     * check keeps its previous value when the new one is empty. It touches views, so it has to run
     * on the main thread.
     */
    public void fillUserInfo(OtherUserInfoReqParam param) {
        // Refreshed on every redraw so gift cells bound afterwards use the current setting.
        gifttagUrl = new SPUtil("sys_setting").getString("gifttag_url");

        // Only "2" selects the female layout. Null or any other value counts as male, but the
        // layout switch near the end of this method runs only when sex is non-null.
        if ("2".equals(param.sex)) {
            isLady = true;
        } else {
            isLady = false;
        }

        // A non-empty banner list replaces the static header and starts the banner. An empty list
        // hides the banner and shows ivHeader instead.
        headBannerItems = buildBannerItems(param.photosList);
        if (headBannerItems.size() > 0) {
            headbanner.setPages(headBannerItems, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerItemHolder();
                }
            });
            headbanner.setVisibility(View.VISIBLE);
            headbanner.start();
            ivHeader.setVisibility(View.GONE);
        } else {
            headbanner.setVisibility(View.GONE);
            ivHeader.setVisibility(View.VISIBLE);
        }

        photoList = param.photosList;
        // A section is hidden when its list is null or its count string is "0". Otherwise its
        // header shows the count; for example, photoscount "12" gives "相册 (12)". The adapter is
        // cleared before adding, so a redraw does not duplicate items, and a null adapter leaves
        // the list empty. Trends, gifts and honors below follow the same rule.
        if (photoList == null || param.photoscount.equals("0")) {
            layoutPhoto.setVisibility(View.GONE);
        } else {
            layoutPhoto.setVisibility(View.VISIBLE);
            stvMorepho.setLeftString("相册" + " (" + param.photoscount + ")");
            if (photoAdapter != null) {
                photoAdapter.clear();
                if (photoList != null)
                    photoAdapter.addAll(photoList);
            }
        }


        if (param.trendsList == null || param.trendscount.equals("0")) {
            layoutTrends.setVisibility(View.GONE);
        } else {
            layoutTrends.setVisibility(View.VISIBLE);
            stvMorethends.setLeftString("动态" + " (" + param.trendscount + ")");
            if (trendsAdapter != null) {
                trendsAdapter.clear();
                if (param.trendsList != null)
                    trendsAdapter.addAll(param.trendsList);
            }
        }

        if (param.giftsList == null || param.giftscount.equals("0")) {
            layoutGifts.setVisibility(View.GONE);
        } else {
            layoutGifts.setVisibility(View.VISIBLE);
            stvMoregifts.setLeftString("礼物" + " (" + param.giftscount + ")");
            if (giftsAdapter != null) {
                giftsAdapter.clear();
                if (param.giftsList != null)
                    giftsAdapter.addAll(param.giftsList);
            }
        }

        if (param.medalsList == null || param.medalscount.equals("0")) {
            layoutHonors.setVisibility(View.GONE);
        } else {
            layoutHonors.setVisibility(View.VISIBLE);
            // The honors header shows medalsusercount, while the section's visibility depends on
            // medalscount.
            stvMorehonors.setLeftString("成就" + " (" + param.medalsusercount + ")");
            if (honorsAdapter != null) {
                honorsAdapter.clear();
                if (param.medalsList != null)
                    honorsAdapter.addAll(param.medalsList);
            }
        }

        // Badges show only for the exact value "Y".
        ivGoldcarmen.setVisibility(View.GONE);
        ivBluecarmen.setVisibility(View.GONE);
        ivPurplecarmen.setVisibility(View.GONE);
        ivRedCarmen.setVisibility(View.GONE);
        // All four badges are hidden first, so a redraw without a badge clears one shown earlier.
        // A null vipInfo leaves all four hidden.
        if (param.vipInfo != null) {
            if (!StringUtil.isEmpty(param.vipInfo.yellow) && param.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(param.vipInfo.blue) && param.vipInfo.blue.equals("Y")) {
                ivBluecarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(param.vipInfo.purple) && param.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtil.isEmpty(param.vipInfo.red) && param.vipInfo.red.equals("Y")) {
                ivRedCarmen.setVisibility(View.VISIBLE);
            }

        }

        if (!StringUtil.isEmpty(param.friendtitle)) {
            // The relation title shows inside full-width parentheses. It and the intimacy text
            // change only for non-empty values, and RefreshOtherUserInfo later rewrites both in
            // another format.
            tvFriendtitle.setText("（" + param.friendtitle + "关系）");
        }

        if (!StringUtil.isEmpty(param.friendly)) {
            tvFriend.setText("亲密度：“" + param.friendly + "”");
        }
        if (!StringUtil.isEmpty(param.nickname)) {
            tvNickname.setText(param.nickname);
        }
        if (param.height != null && !StringUtil.isEmpty(param.height)) {
            // The height chip wraps the value, so "170" shows as "身高：170CM"; an empty or null
            // height hides the chip.
            rbHeigh.setText("身高：" + param.height + "CM");
            rbHeigh.setVisibility(View.VISIBLE);
        } else {
            rbHeigh.setVisibility(View.GONE);
        }

        if (param.usernum != null && !StringUtil.isEmpty(param.usernum)) {
            // The ID chip shows usernum after the "ID：" prefix; an empty or null usernum hides it.
            rbID.setText("ID：" + param.usernum);
            rbID.setVisibility(View.VISIBLE);
        } else {
            rbID.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(param.memotext)) {
            tvMemotext.setText(param.memotext);
        } else {
            // An empty memotext shows a fixed placeholder line.
            tvMemotext.setText("这个人很懒，什么都没有留下~");
        }
        if (param.birthday != null && !StringUtil.isEmpty(param.birthday)) {
            tvBirthday.setText(param.birthday);
            llBirthday.setVisibility(View.VISIBLE);
        } else {
            llBirthday.setVisibility(View.GONE);
        }

        if (param.interest != null && !StringUtil.isEmpty(param.interest)) {
            tvInterest.setText(param.interest);
            llInterest.setVisibility(View.VISIBLE);
        } else {
            llInterest.setVisibility(View.GONE);
        }

        // Keeps the area text up to and including the first 市, so "广东省深圳市南山区" becomes "广东省深圳市".
        // Without 市, the full area is shown, and an empty area hides the row.
        if (!StringUtil.isEmpty(param.area)) {
            String resultStr = null;
            if (param.area.contains("市")) {
                resultStr = param.area.substring(0, param.area.indexOf("市") + 1);
            }
            if (!StringUtil.isEmpty(resultStr)) {
                tvCity.setText(resultStr);
            } else {
                tvCity.setText(param.area);
            }
            llCity.setVisibility(View.VISIBLE);
        } else {
            llCity.setVisibility(View.GONE);
        }

        if (param.work != null && !StringUtil.isEmpty(param.work)) {
            tvWork.setText(param.work);
            llWork.setVisibility(View.VISIBLE);
        } else {
            llWork.setVisibility(View.GONE);
        }

        // Only "1" gives the first label; empty or any other value gives the second.
        if (!StringUtil.isEmpty(param.canxxoo) && "1".equals(param.canxxoo)) {
            tvCanxxoo.setText("可约");
        } else {
            tvCanxxoo.setText("不约");
        }

        // Codes "1", "2" and "3" each pick a label, and an empty value gets the same label as "1".
        // Any other non-empty code leaves the previous text.
        if (!StringUtil.isEmpty(param.married)) {
            if ("1".equals(param.married)) {
                tvMarried.setText("未婚");
            } else if ("2".equals(param.married)) {
                tvMarried.setText("结婚");
            } else if ("3".equals(param.married)) {
                tvMarried.setText("离异");
            }
        } else {
            tvMarried.setText("未婚");
        }

        // Exactly "Y" means followed. The flag set here drives the follow/unfollow toggle in
        // onViewClicked, and the button text and icon are updated together with it.
        if (!StringUtil.isEmpty(param.isfollow) && param.isfollow.equals("Y")) {
            isFollowing = true;
            dcbLadyFollowuser.setText("已关注");
            Drawable drawableUp = getResources().getDrawable(R.drawable.ic_follow_p);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            dcbLadyFollowuser.setCompoundDrawables(drawableUp, null, null, null);
        } else {
            isFollowing = false;
            dcbLadyFollowuser.setText("关注");
            Drawable drawableUp = getResources().getDrawable(R.drawable.ic_follow_n);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            dcbLadyFollowuser.setCompoundDrawables(drawableUp, null, null, null);
        }


        // Exactly "Y" means blocked; the flag sets the action-sheet label and decides which
        // request the sheet sends.
        if (!StringUtil.isEmpty(param.isblack) && param.isblack.equals("Y")) {
            isBlacklisted = true;
        } else {
            isBlacklisted = false;
        }

        // The memo row shows only when memoSound is non-empty, which is also the value
        // playMemoSound reads.
        if (!StringUtil.isEmpty(param.memoSound)) {
            rlMemosound.setVisibility(View.VISIBLE);
        } else {
            rlMemosound.setVisibility(View.GONE);
        }

        // When friendInfo is present, the other-relation row hides for a null othersmallheadpho;
        // otherwise showOtherFriend fills it. A friendhide of "0" or "1" sets the state button and
        // isMyStateVisible, and any other value leaves both as they were.
        if (param.friendInfo != null) {
            if (param.friendInfo.othersmallheadpho == null) {
                rlOtherfriend.setVisibility(View.GONE);
                rlOtherfriendtitle.setVisibility(View.GONE);
            } else {
                showOtherFriend(param.friendInfo);
            }

            showMyFriend(param.friendInfo);
            if (!StringUtil.isEmpty(param.friendInfo.friendhide) && param.friendInfo.friendhide.equals("0")) {
                dcbMyselfstate.setText("已隐身");
                isMyStateVisible = false;
            } else if (!StringUtil.isEmpty(param.friendInfo.friendhide) && param.friendInfo.friendhide.equals("1")) {
                dcbMyselfstate.setText("已现身");
                isMyStateVisible = true;
            }

            // With friendInfo, the header keeps the screenWidth minus 16dp height and the friendly
            // block is shown. On 1080px where dp2px(16) is 48, that is 1032px.
            llContent.setPadding(0, screenWidth - DimenUtil.dp2px(this, 16), 0, DimenUtil.dp2px(this, 20));
            RelativeLayout.LayoutParams llheaderlayout = new RelativeLayout.LayoutParams(screenWidth, screenWidth - DimenUtil.dp2px(this, 16));
            llHeader.setLayoutParams(llheaderlayout);

            RelativeLayout.LayoutParams newheadbanner = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 4 * 3);
            headbanner.setLayoutParams(newheadbanner);

            RelativeLayout.LayoutParams newHeaderparams = new RelativeLayout.LayoutParams(screenWidth, screenWidth / 4 * 3);
            ivHeader.setLayoutParams(newHeaderparams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth - DimenUtil.dp2px(this, 16));
            rlLadyFriendly.setLayoutParams(params);
            rlLadyFriendly.setVisibility(View.VISIBLE);

        } else {
            // Without friendInfo, the header, the banner and the static header become squares of
            // screenWidth, and the content starts exactly at the header's bottom. On 1080px all of
            // them are 1080px.
            llContent.setPadding(0, screenWidth, 0, DimenUtil.dp2px(this, 20));
            RelativeLayout.LayoutParams llheaderlayout = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            llHeader.setLayoutParams(llheaderlayout);

            RelativeLayout.LayoutParams newheadbanner = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            headbanner.setLayoutParams(newheadbanner);

            RelativeLayout.LayoutParams newHeaderparams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            ivHeader.setLayoutParams(newHeaderparams);
            rlLadyFriendly.setVisibility(View.GONE);

        }


        // A null sex skips the whole layout switch, so the chips and parameter views keep their
        // previous visibility.
        if (param.sex != null) {
            if (!isLady) {
                rbWc.setVisibility(View.GONE);
                llLadyParams.setVisibility(View.GONE);
                llLadyPrice.setVisibility(View.GONE);
                rbLadyAge.setVisibility(View.GONE);
                rbManAge.setVisibility(View.VISIBLE);
                llManParams.setVisibility(View.VISIBLE);
                dcbRelieveRelation.setVisibility(View.VISIBLE);
                dcbMyselfstate.setVisibility(View.GONE);
                rbLadyverify.setVisibility(View.GONE);
                // A null age or "0" leaves the age chip's previous text.
                if (param.age != null && !param.age.equals("0")) {
                    rbManAge.setText(param.age);
                }
                if (!StringUtil.isEmpty(param.charmvalue)) {
                    tvMancharm.setText(param.charmvalue);
                } else {
                    tvMancharm.setText("0.0");
                }
                if (!StringUtil.isEmpty(param.plutevalue)) {
                    tvManplute.setText(param.plutevalue);
                } else {
                    tvManplute.setText("0.0");
                }

            } else {
                rbWc.setVisibility(View.VISIBLE);
                llLadyParams.setVisibility(View.VISIBLE);
                llLadyPrice.setVisibility(View.VISIBLE);
                rbManAge.setVisibility(View.GONE);
                rbLadyAge.setVisibility(View.VISIBLE);
                llManParams.setVisibility(View.GONE);
                dcbRelieveRelation.setVisibility(View.GONE);
                dcbMyselfstate.setVisibility(View.VISIBLE);
                rbLadyverify.setVisibility(View.VISIBLE);

                // The verify chip reads reqParam.verify: "0" hides it, "1" and "4" set a label and
                // a background color, and any other non-empty value hides it. An empty verify
                // hides it too.
                if (!StringUtil.isEmpty(reqParam.verify)) {
                    rbLadyverify.setVisibility(View.VISIBLE);
                    // The chip's background has to be a GradientDrawable for this cast. Its color
                    // is set once after the branches, so "1" and "4" recolor it while hidden cases
                    // keep the default color.
                    GradientDrawable myGrad = (GradientDrawable) rbLadyverify.getBackground();
                    int bgcolor = getResources().getColor(R.color.TextColorbf);
                    if (reqParam.verify != null && reqParam.verify.equals("0")) {
                        rbLadyverify.setText("未认证");
                        bgcolor = getResources().getColor(R.color.TextColorbf);
                        myGrad.setColor(bgcolor);
                        rbLadyverify.setVisibility(View.GONE);
                    } else if (reqParam.verify != null && reqParam.verify.equals("1")) {
                        rbLadyverify.setText("已认证");
                        bgcolor = getResources().getColor(R.color.bgverify1);
                    } else if (reqParam.verify != null && reqParam.verify.equals("4")) {
                        rbLadyverify.setText("官方");
                        bgcolor = getResources().getColor(R.color.bgverify4);
                    } else {
                        rbLadyverify.setVisibility(View.GONE);
                    }
                    myGrad.setColor(bgcolor);
                } else {
                    rbLadyverify.setVisibility(View.GONE);
                }

                if (param.age != null && !param.age.equals("0")) {
                    rbLadyAge.setText(param.age);
                }
                if (param.wc != null && !StringUtil.isEmpty(param.wc)) {
                    // The bust chip shows "胸围：" plus wc; an empty wc hides it.
                    rbWc.setText("胸围：" + param.wc);
                    rbWc.setVisibility(View.VISIBLE);
                } else {
                    rbWc.setVisibility(View.GONE);
                }

                // A price shows as the value, a space and pricedesc. An empty value or "0" makes
                // it INVISIBLE, which keeps its space in the row.
                if (!StringUtil.isEmpty(param.videoprice) && !param.videoprice.equals("0")) {
                    tvVideoprice.setText(param.videoprice + " " + param.pricedesc);
                    tvVideoprice.setVisibility(View.VISIBLE);
                } else {
                    tvVideoprice.setVisibility(View.INVISIBLE);
                }

                if (!StringUtil.isEmpty(param.soundprice) && !param.soundprice.equals("0")) {
                    tvSoundprice.setText(param.soundprice + " " + param.pricedesc);
                    tvSoundprice.setVisibility(View.VISIBLE);
                } else {
                    tvSoundprice.setVisibility(View.INVISIBLE);
                }

                if (!StringUtil.isEmpty(param.charmvalue)) {
                    tvLadycharm.setText(param.charmvalue);
                } else {
                    tvLadycharm.setText("0.0");
                }
                if (!StringUtil.isEmpty(param.responseRate)) {
                    // The rate is a fraction turned into a rounded percent: "0.856" becomes 85.6,
                    // rounds to 86 and shows "86%". A value that does not parse as a float throws
                    // NumberFormatException out of fillUserInfo.
                    String responseRateText = Math.round(Float.valueOf(param.responseRate) * 100) + "%";
                    tvLadyresponseRate.setText(responseRateText);
                } else {
                    tvLadyresponseRate.setText("0%");
                }

                // An empty assess or "0" sets "0.0" and makes the row INVISIBLE, so it keeps its
                // place in the layout.
                if (!StringUtil.isEmpty(param.assess) && !param.assess.equals("0")) {
                    tvLadyassess.setText(param.assess);
                    rlLadyassess.setVisibility(View.VISIBLE);
                } else {
                    tvLadyassess.setText("0.0");
                    rlLadyassess.setVisibility(View.INVISIBLE);
                }

            }

        }

    }


    /**
     * One banner page per UserHeadphoBean. createView inflates item_otheruserheadbanner once and
     * keeps its three image views, and onBind fills them for each page. normalBannerImage is
     * always hidden; the cover image and the preview view carry the content.
     */
    public final class BannerItemHolder implements MZViewHolder<UserHeadphoBean> {
        private ImageView normalBannerImage;
        private ImageView recordPreview;
        private ImageView coverImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_otheruserheadbanner, null);
            normalBannerImage = view.findViewById(R.id.normal_banner_image);
            recordPreview = view.findViewById(R.id.record_preview);
            coverImage = view.findViewById(R.id.cover);
            return view;
        }

        @Override
        public void onBind(final Context context, final int position, final UserHeadphoBean item) {
            normalBannerImage.setVisibility(View.GONE);
            recordPreview.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            // A non-empty head URL loads with the default head as placeholder; an empty one loads
            // the default head itself.
            if (!StringUtil.isEmpty(item.getHeadpho())) {
                Glide.with(context).load(item.getHeadpho()).asBitmap().skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).priority(Priority.HIGH).placeholder(R.drawable.head_default).into(coverImage);
            } else {
                Glide.with(context).load(R.drawable.head_default).asBitmap().
                        skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESULT).priority(Priority.HIGH).into(coverImage);
            }
            // Video pages show the preview view, and tapping it plays the video with the head
            // photo as cover. Photo pages hide it and make the cover open a preview of every
            // banner head at this page's position. The video entry's headpho is in that list too,
            // so the positions match the banner pages.
            if (item.isIsvideo()) {
                recordPreview.setVisibility(View.VISIBLE);
                recordPreview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserIntentManager.navToVideoPlayerActivity(OtherUserInfoActivity4.this, item.getVideourl(), item.getHeadpho());
                    }
                });
            } else {
                recordPreview.setVisibility(View.GONE);
                coverImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<String> uris = new ArrayList<>();
                        for (UserHeadphoBean headbean : headBannerItems) {
                            uris.add(headbean.getHeadpho());
                        }
                        UserIntentManager.navToHeadphoPreviewActivity(OtherUserInfoActivity4.this, uris, position);
                    }
                });
            }
        }
    }

    /**
     * Shows the other-relation row and its title. fillUserInfo calls this only when
     * othersmallheadpho is non-null. The avatar loads only when that URL is non-empty, the network
     * is up and the activity is not finishing, and each title changes only when its value is
     * non-empty.
     */
    public void showOtherFriend(FriendInfo info) {
        rlOtherfriend.setVisibility(View.VISIBLE);
        rlOtherfriendtitle.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(info.othersmallheadpho) && AppUtil.isNetworkAvailable() && !isFinishing()) {
            Glide.with(rivOtherfriendhead.getContext()).load(info.othersmallheadpho).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().priority(Priority.HIGH).into(rivOtherfriendhead);
        }
        if (!StringUtil.isEmpty(info.otherfriendtitle)) {
            tvOtherfriendtitle.setText(info.otherfriendtitle);
        }

        if (!StringUtil.isEmpty(info.othernexttitle)) {
            tvOtherfriendtitlenext.setText(info.othernexttitle);
        }
    }

    /**
     * Loads the current user's avatar from UserSession and the viewed user's avatar from
     * reqParam.smallheadpho, then fills the two relation titles when they are non-empty.
     */
    public void showMyFriend(FriendInfo info) {
        String myHeadpho = UserSession.getSelfHeadpho();
        // The viewer's own avatar is skipped while offline or finishing, which leaves whatever the
        // view held.
        if (!StringUtil.isEmpty(myHeadpho) && AppUtil.isNetworkAvailable() && !isFinishing()) {
            Glide.with(rivMyselfheadpho.getContext()).load(myHeadpho).skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().error(R.drawable.head_default).
                    priority(Priority.HIGH).into(rivMyselfheadpho);
        }

        if (!StringUtil.isEmpty(info.friendtitle)) {
            tvSelftitle.setText(info.friendtitle);
        }

        if (!StringUtil.isEmpty(info.nexttitle)) {
            tvFriendtitlenext.setText(info.nexttitle);
        }

        // The error drawable covers a missing or failed smallheadpho; like the other loads, this
        // one is skipped while offline or finishing.
        if (AppUtil.isNetworkAvailable() && !isFinishing()) {
            Glide.with(rivFriendhead.getContext()).load(reqParam.smallheadpho).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).
                    dontAnimate().error(R.drawable.head_default).priority(Priority.HIGH).into(rivFriendhead);
        }


    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, boolean isScrollUp) {
        // newTop is the scroll distance at which the header's bottom reaches the toolbar:
        // screenWidth minus the toolbar height, for example 1080 - 147 = 933. Below it, the header
        // moves up by the scroll amount, so scrollY 500 puts it at -500. Scrolling down past it
        // pins the header at -maxHeaderOffset (-1080). Scrolling up below it moves the header back
        // and resets the back and more icons.
        float newTop = maxHeaderOffset - toolbarHeight; // 开始往上滑去的范围;
        if (!isScrollUp && scrollY <= newTop) {
            // A downward scroll below the threshold also sets the translucent toolbar background.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent15));// 设置透明背景;
            updateTitleAlpha(scrollY, newTop);
            updateHeaderTranslation(scrollY);
        } else if (!isScrollUp && scrollY > newTop) {
            updateTitleAlpha(1, 1);
            updateHeaderTranslation(maxHeaderOffset);
        } else if (isScrollUp && scrollY > newTop) {

        } else if (isScrollUp && scrollY <= newTop) {
            updateTitleAlpha(scrollY, newTop);
            updateHeaderTranslation(scrollY);
            ivBack.setImageResource(R.drawable.ic_userinfo_return);
            ivMore.setImageResource(R.drawable.ic_userinfo_more);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy. The @Subscribe methods below receive events only
        // during that span, and they are delivered on the main thread, so they can change views.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback so the memo does not keep playing after the screen is left.
        if (voicePlaying)
            voicePlayer.stopPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void updateTitleAlpha(int scrollY, float newTop) {
        float fraction = Math.abs(scrollY) / Math.abs(newTop);
        int alpha = (int) (fraction * 255);
    }


    private void updateHeaderTranslation(float scrollY) {
        // A negative translation slides the header up by the given distance; 0 puts it back in
        // place.
        llHeader.setTranslationY(-scrollY);
    }


    @OnClick({R.id.btv_chat, R.id.btv_sayhellow, R.id.btv_phone, R.id.iv_back, R.id.stv_morepho, R.id.dcb_lady_followuser, R.id.stv_morethends, R.id.stv_moregifts, R.id.stv_morehonors,
            R.id.dcb_myselfstate, R.id.btv_video, R.id.dcb_kicking, R.id.dcb_relieveRelation, R.id.iv_more, R.id.riv_otherfriendhead, R.id.rl_memosound})
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // Stops a playing memo before the screen closes.
                if (voicePlaying)
                    voicePlayer.stopPlayer();
                finish();
                break;
            case R.id.stv_morepho:
                HomeIntentManager.navToOtherUserInfoPhoto(this, userid);
                break;
            case R.id.stv_morethends:
                HomeIntentManager.navToOtherUserInfoThends(this, userid);
                break;
            case R.id.stv_moregifts:
                HomeIntentManager.navToOtherUserInfoGifts(this, userid);
                break;
            case R.id.stv_morehonors:
                // No honors screen exists in the app.
                break;
            case R.id.rl_memosound:
                playMemoSound();
                break;
            case R.id.dcb_lady_followuser:  // 关注
                // Sends unfollow or follow according to the current flag, and an empty userid
                // sends nothing. The button text, icon and flag change only in onSuccess, so a
                // failure leaves the screen as it was.
                if (isFollowing) {
                    if (!StringUtil.isEmpty(userid)) {
                        relationApi.cancelFollowUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                ToastUtil.showShortToastCenter("取消关注~");
                                isFollowing = false;
                                dcbLadyFollowuser.setText("关注");
                                Drawable drawableUp = getResources().getDrawable(R.drawable.ic_follow_n);
                                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                                dcbLadyFollowuser.setCompoundDrawables(drawableUp, null, null, null);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtil.showShortToastCenter("取消关注失败，稍后再试下吧~");
                            }
                        });
                    }
                } else {
                    if (!StringUtil.isEmpty(userid)) {
                        relationApi.followUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                ToastUtil.showShortToastCenter("关注成功");
                                isFollowing = true;
                                dcbLadyFollowuser.setText("已关注");
                                Drawable drawableUp = getResources().getDrawable(R.drawable.ic_follow_p);
                                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                                dcbLadyFollowuser.setCompoundDrawables(drawableUp, null, null, null);
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                ToastUtil.showShortToastCenter(msg);
                            }
                        });
                    }
                }
                break;
            case R.id.dcb_myselfstate:
                // Sends the opposite of the current state: a visible viewer sends "0" (hide) and a
                // hidden one sends "1" (show).
                if (isMyStateVisible) {
                    setMyStateVisibility("0");
                } else {
                    setMyStateVisibility("1");
                }
                break;

            case R.id.dcb_relieveRelation:
                // Needs friendInfo. An empty friendly or the exact text "0.0" only shows a toast.
                // Otherwise the dialog gets the nickname, relation title, goldcoin and userid.
                if (reqParam != null && reqParam.friendInfo != null) {
                    if (StringUtil.isEmpty(reqParam.friendInfo.friendly) || reqParam.friendInfo.friendly.equals("0.0")) {
                        ToastUtil.showShortToastCenter("亲密度为0，无法解除");
                    } else {
                        RelieveParam relieveParam = new RelieveParam();
                        relieveParam.nickname = reqParam.nickname;
                        relieveParam.friendtitle = reqParam.friendInfo.friendtitle;
                        relieveParam.goldcoin = reqParam.friendInfo.goldcoin;
                        relieveParam.userid = reqParam.userid;
                        RelieveFriendlyDialog relieveFriendlyDialog = new RelieveFriendlyDialog(relieveParam);
                        relieveFriendlyDialog.show(getSupportFragmentManager());
                    }
                }
                break;

            case R.id.btv_chat:   //私聊
                // The chat screen receives the whole profile object.
                ChatIntentManager.navToMiChatActivity(this, reqParam);
                break;
            case R.id.btv_sayhellow:
                // The greeting dialog gets the id, nickname and head photo of the viewed user.
                new SayHellowDialog(userid, reqParam.nickname, reqParam.headpho)
                        .show(getSupportFragmentManager());
                break;
            case R.id.btv_phone:
                // When the viewer's sex is "2", a notice comes first unless ladycallhintswitch in
                // sys_setting is true; the dialog is given that same key through setHintKey. The
                // return leaves onViewClicked right after the call starts. Other viewers call at
                // once. This button passes 1001 to startCall.
                if (UserSession.getUserSex().equals("2")) {
                    SPUtil settingHepler = new SPUtil("sys_setting");
                    boolean isNoHint = settingHepler.getBoolean("ladycallhintswitch", false);
                    if (isNoHint) {
                        startCall(1001);
                        return;
                    }

                    // The dialog is made non-cancelable, and its positive button is the only path
                    // here that starts the call.
                    MessageDialog dialog = new MessageDialog(OtherUserInfoActivity4.this);
                    dialog.setPositiveButton("我知道了", new MessageDialog.PositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            startCall(1001);
                        }
                    });
                    dialog.setNegativeButton("取消", new MessageDialog.NegativeListener() {
                        @Override
                        public void onNegativeClick() {
                            return;
                        }
                    });
                    dialog.setCheckBox("下次不在提醒!", new MessageDialog.CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean isChecked) {

                        }
                    });
                    dialog.setHintKey("ladycallhintswitch");
                    dialog.setMessage("主动向男神拨打语音通话,视频通话,\n将不会获得元宝收益!");
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    startCall(1001);
                }


                break;

            case R.id.btv_video:
                // Same flow as btv_phone, but this button passes 1000 to startCall.
                if (UserSession.getUserSex().equals("2")) {
                    SPUtil settingHepler = new SPUtil("sys_setting");
                    boolean isNoHint = settingHepler.getBoolean("ladycallhintswitch", false);
                    if (isNoHint) {
                        startCall(1000);
                        return;
                    }

                    MessageDialog dialog = new MessageDialog(OtherUserInfoActivity4.this);
                    dialog.setPositiveButton("我知道了", new MessageDialog.PositiveListener() {
                        @Override
                        public void onPositiveClick() {
                            startCall(1000);
                        }
                    });
                    dialog.setNegativeButton("取消", new MessageDialog.NegativeListener() {
                        @Override
                        public void onNegativeClick() {
                            return;
                        }
                    });
                    dialog.setCheckBox("下次不在提醒!", new MessageDialog.CheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(boolean isChecked) {

                        }
                    });
                    dialog.setHintKey("ladycallhintswitch");
                    dialog.setMessage("主动向男神拨打语音通话,视频通话,\n将不会获得元宝收益!");
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    startCall(1000);
                }

                break;

            case R.id.dcb_kicking:
                // This button and the other-relation avatar open the same dialog with the id, the
                // profile and this activity.
                new KickingOtherFriendDialog(userid, reqParam, OtherUserInfoActivity4.this).show(getSupportFragmentManager());
                break;
            case R.id.riv_otherfriendhead:


                new KickingOtherFriendDialog(userid, reqParam, OtherUserInfoActivity4.this).show(getSupportFragmentManager());

                break;
            case R.id.iv_more:
                // The switch takes which as the 1-based position of the four items added below: 1
                // memo name, 2 block toggle, 3 report, 4 share.
                ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:  //设置备注及标签
                                new SetMemoNameDialog(userid, reqParam.headpho, reqParam.nickname, OtherUserInfoActivity4.this).show(getSupportFragmentManager());
                                break;
                            case 2:  //拉入/取消黑名单
                                // Unblocks or blocks according to the current flag. The flag flips
                                // only on success, and the sheet label is chosen when the sheet
                                // opens, so the next opening shows the new choice.
                                if (isBlacklisted) {// 取消拉黑
                                    relationApi.revertDenial(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            isBlacklisted = false;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "已取消~");
                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "取消失败~");
                                        }
                                    });
                                } else {// 拉黑
                                    relationApi.denialUser(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            isBlacklisted = true;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "拉黑成功~");
                                            KLog.d(result);


                                        }

                                        @Override
                                        public void onFail(int code, String msg) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "拉黑失败~");
                                            KLog.d(msg);
                                        }
                                    });
                                }
                                break;
                            case 3://举报
                                HomeIntentManager.navToAccusationUser(OtherUserInfoActivity4.this, userid);
                                break;
                            case 4: // 分享
                                // The share dialog receives reqParam.share from the latest
                                // profile.
                                ShareBottomDialog shareDialog = new ShareBottomDialog(OtherUserInfoActivity4.this, reqParam.share);
                                shareDialog.show(getSupportFragmentManager());
                                break;
                            default:
                                break;
                        }

                    }
                };
                // The sheet closes on an outside touch; its second label is chosen from
                // isBlacklisted at the moment it opens.
                new ActionSheetDialog(this)
                        .builder().setCancelable(false).setCanceledOnTouchOutside(true)
                        .addSheetItem("设置备注及标签", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem(isBlacklisted ? "取消黑名单" : "拉入黑名单", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, listener).show();
                break;
            default:
                break;
        }
    }

    /**
     * Copies the viewed user's fields from reqParam into a SendCallCustomParam, then asks
     * MiChatActivity's instance to start a call with the style, that user id and the tag
     * "userinfo". Only 1001 and 1000 are handled; any other style does nothing.
     */
    private void startCall(int callStyle) {
        if (callStyle == 1001) {
            SendCallCustomParam mSendCallCustomParam = new SendCallCustomParam();
            mSendCallCustomParam.userid = reqParam.userid;
            mSendCallCustomParam.sex = reqParam.sex;
            mSendCallCustomParam.headpho = reqParam.headpho;
            mSendCallCustomParam.plutevalue = reqParam.plutevalue;
            mSendCallCustomParam.charmvalue = reqParam.charmvalue;
            mSendCallCustomParam.nickname = reqParam.nickname;
            MiChatActivity.getInstance().startCall(OtherUserInfoActivity4.this, 1001, mSendCallCustomParam.userid, "userinfo");


        } else if (callStyle == 1000) {
            SendCallCustomParam mSendCallCustomParam = new SendCallCustomParam();
            mSendCallCustomParam.userid = reqParam.userid;
            mSendCallCustomParam.sex = reqParam.sex;
            mSendCallCustomParam.headpho = reqParam.headpho;
            mSendCallCustomParam.plutevalue = reqParam.plutevalue;
            mSendCallCustomParam.charmvalue = reqParam.charmvalue;
            mSendCallCustomParam.nickname = reqParam.nickname;
            MiChatActivity.getInstance().startCall(OtherUserInfoActivity4.this, 1000, mSendCallCustomParam.userid, "userinfo");
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and only request code 108.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 108:
                // 图片选择结果回调
                showLoading("上传照片中");
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection closes the loading indicator and returns.
                if (selectList.size() == 0) {
                    dismissLoading();
                    return;
                }
                // Each picked file uploads on its own, with "N" as the first argument. The
                // compressed path is used when the media was compressed, a null file is skipped,
                // and each failed upload shows its own server message.
                for (LocalMedia media : selectList) {
                    File file;
                    if (media.isCompressed()) {
                        file = FileUtil.getFile(media.getCompressPath());
                    } else {
                        file = FileUtil.getFile(media.getPath());
                    }
                    if (file == null) {
                        continue;
                    }

                    userInfoApi.addMyPhoto("N", file, new ReqCallback<AddPhotoCallbackBean>() {
                        @Override
                        public void onSuccess(AddPhotoCallbackBean result) {


                        }

                        @Override
                        public void onFail(int code, String msg) {
                            KLog.d(msg);
                            ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, msg);
                        }
                    });
                }
                dismissLoading();
                break;

            default:
                break;
        }

    }


    /**
     * "0" hides the viewer and any other value shows them. Both branches send setUserFriendly for
     * userid and differ only in icon, text, flag and toast. A null result counts as a failure, a
     * non-empty istop hides the other-relation row, and isMyStateVisible changes only for a
     * non-null result.
     */
    private void setMyStateVisibility(String visible) {
        if ("0".equals(visible)) {
            userInfoApi.setUserFriendly(userid, visible, new ReqCallback<FriendInfo>() {
                @Override
                public void onSuccess(FriendInfo result) {
                    if (result != null) {
                        if (!StringUtil.isEmpty(result.istop)) {
                            rlOtherfriend.setVisibility(View.GONE);
                            rlOtherfriendtitle.setVisibility(View.GONE);
                        } else if (!StringUtil.isEmpty(result.otherfriendly)) {
                        }
                        Drawable drawableUp = getResources().getDrawable(R.drawable.ic_hide_p);
                        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                        dcbMyselfstate.setCompoundDrawables(drawableUp, null, null, null);
                        dcbMyselfstate.setText("已隐身");
                        isMyStateVisible = false;
                        ToastUtil.showShortToastCenter("隐身成功,你已在她的资料中隐藏~");
                    } else {
                        ToastUtil.showShortToastCenter("隐身失败，稍后再试下吧");
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showShortToastCenter("网络请求失败，请检查下您的网络哦~");
                }
            });
        } else {
            userInfoApi.setUserFriendly(userid, visible, new ReqCallback<FriendInfo>() {
                @Override
                public void onSuccess(FriendInfo result) {
                    if (result != null) {
                        if (!StringUtil.isEmpty(result.istop)) {
                            rlOtherfriend.setVisibility(View.GONE);
                            rlOtherfriendtitle.setVisibility(View.GONE);
                        } else if (!StringUtil.isEmpty(result.otherfriendly)) {
                        }
                        Drawable drawableUp = getResources().getDrawable(R.drawable.ic_hide_n);
                        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                        dcbMyselfstate.setCompoundDrawables(drawableUp, null, null, null);
                        dcbMyselfstate.setText("已隐身");
                        dcbMyselfstate.setText("已现身");
                        isMyStateVisible = true;
                        ToastUtil.showShortToastCenter("现身成功,你已在她的资料中显示");
                    } else {
                        ToastUtil.showShortToastCenter("现身失败，稍后再试下吧");
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.showShortToastCenter("网络请求失败，请检查下您的网络哦~");
                }
            });
        }

    }

    //播放声音头像
    private void playMemoSound() {
        if (!StringUtil.isEmpty(reqParam.memoSound)) {
            // The file name is the last path segment of the URL. For example, ".../a/123.mp3"
            // becomes VOICE_PATH + "123.mp3". An empty memoSound reuses the file from the previous
            // tap.
            String fileName = reqParam.memoSound.substring(reqParam.memoSound.lastIndexOf("/") + 1, reqParam.memoSound.length());
            memoSoundPath = FileUtil.VOICE_PATH + fileName;
            memoSoundFile = new File(memoSoundPath);
        }

        // memoSoundFile stays null when memoSound was never set, and the tap then does nothing. A
        // tap while playing stops playback. Otherwise a file that exists plays, a missing one
        // downloads to memoSoundPath and plays when done, and after one failed download later taps
        // only show the toast. ivMemosound's background has to be an AnimationDrawable for the
        // casts here and in playStateListener.
        if (memoSoundFile != null) {
            // The listener is installed before each toggle, so startPlayer and stopPlayer keep
            // voicePlaying and the animation in step.
            voicePlayer.setPlayerListener(playStateListener);
            if (voicePlaying) {
                voicePlayer.stopPlayer();
                ((AnimationDrawable) ivMemosound.getBackground()).stop();
            } else {
                try {
                    if (memoSoundFile.exists()) {
                        voicePlayer.openPlayer(memoSoundPath, completionListener, errorListener);
                    } else {
                        if (!downloadFailed) {
                            FileDownloader downloadTask = new FileDownloader(reqParam.memoSound, new FileDownloader.DownloaderCallback() {
                                @Override
                                public void downloading(int progress) {

                                }

                                @Override
                                public void downloadComplete(String filePath) {
                                    // The downloaded file plays from the path the downloader
                                    // reports.
                                    voicePlayer.openPlayer(filePath, completionListener, errorListener);
                                }

                                @Override
                                public void downloadFailed(int statusCode) {
                                    // A leftover file is deleted so that exists() does not report
                                    // a failed download as a playable memo.
                                    if (memoSoundFile != null && memoSoundFile.exists()) {
                                        memoSoundFile.delete();
                                    }
                                    downloadFailed = true;
                                    ToastUtil.showShortToastCenter(OtherUserInfoActivity4.this, "语音加载失败~");
                                }
                            }, true);
                            downloadTask.setSavePath(memoSoundPath);
                            downloadTask.downFile();
                        } else
                            ToastUtil.showShortToastCenter(this, "语音加载失败~");
                    }
                } catch (Exception e) {
                    // Any exception while opening or starting the download deletes the local file
                    // and shows the same failure toast.
                    if (memoSoundFile != null && memoSoundFile.exists())
                        memoSoundFile.delete();
                    ToastUtil.showShortToastCenter(this, "语音加载失败~");
                }
            }
        }
    }

    /**
     * Keeps voicePlaying and the memo animation in step with the player; onException changes
     * neither.
     */
    MediaPlayerUtile.OnPlayerListener playStateListener = new MediaPlayerUtile.OnPlayerListener() {
        @Override
        public void startPlayer() {
            ((AnimationDrawable) ivMemosound.getBackground()).start();
            voicePlaying = true;
        }

        @Override
        public void onException() {

        }

        @Override
        public void stopPlayer() {
            ((AnimationDrawable) ivMemosound.getBackground()).stop();
            voicePlaying = false;
        }
    };

    /**
     * A finished clip goes through playStateListener's stopPlayer, so the flag and the animation reset.
     */
    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            voicePlayer.stopPlayer();
        }
    };

    /**
     * Returning false reports the error as not handled. Under MediaPlayer's contract that leads to
     * the completion callback, which stops the player and so resets the flag and the animation
     * through the listeners above.
     */
    final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {

            return false;
        }

    };

    /**
     * A honor cell. An is_own value ending in "1" shows image_owner, and anything else shows
     * image. Views are looked up with $ when the holder is built.
     */
    public class HonorsViewHolder extends BaseViewHolder<OtherUserInfoHonors> {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview = (ImageView) $(R.id.roundimageview);
        @BindView(R.id.tv_honorsname)
        public TextView tvHonorsname = (TextView) $(R.id.tv_honorsname);

        public HonorsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfohonors);
        }

        @Override
        public void setData(OtherUserInfoHonors data) {
            super.setData(data);
            if (!StringUtil.isEmpty(data.is_own) && data.is_own.endsWith("1")) {
                Glide.with(getContext()).load(data.image_owner).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(roundimageview);
            } else {
                Glide.with(getContext()).load(data.image).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(roundimageview);
            }
            // The name changes only when it is non-empty.
            if (!StringUtil.isEmpty(data.name)) {
                tvHonorsname.setText(data.name);
            }
        }
    }

    /**
     * Gift cell built from item_otheruserinfogifts, showing an image, an optional tag image, a
     * name and a count; setData hands each item to bindGift.
     */
    public class GiftsViewHolder extends BaseViewHolder<OtherUserInfoGifts> {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview = (ImageView) $(R.id.roundimageview);
        @BindView(R.id.iv_newgift)
        public ImageView ivNewgift = (ImageView) $(R.id.iv_newgift);
        @BindView(R.id.tv_giftname)
        public TextView tvGiftname = (TextView) $(R.id.tv_giftname);
        @BindView(R.id.rb_giftnum)
        public RoundButton rbGiftnum = (RoundButton) $(R.id.rb_giftnum);

        public GiftsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfogifts);
        }

        @Override
        public void setData(OtherUserInfoGifts data) {
            bindGift(data);
        }


        public void bindGift(OtherUserInfoGifts bean) {
            // An empty url skips the image load.
            if (!StringUtil.isEmpty(bean.url)) {
                Glide.with(getContext()).load(bean.url).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).placeholder(R.drawable.head_default).into(roundimageview);
            }

            // The tag image address is gifttagUrl + mark + ".png"; a mark of "3" gives gifttagUrl
            // + "3.png". An empty mark, a "0" mark or an empty gifttagUrl hides the tag.
            if (!StringUtil.isEmpty(bean.mark) && !bean.mark.equals("0")) {
                String url = "";
                if (!StringUtil.isEmpty(gifttagUrl)) {
                    url = gifttagUrl + bean.mark + ".png";
                }
                if (!StringUtil.isEmpty(url)) {
                    Glide.with(ivNewgift.getContext()).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).into(ivNewgift);
                    ivNewgift.setVisibility(View.VISIBLE);
                } else {
                    ivNewgift.setVisibility(View.GONE);
                }
            } else {
                ivNewgift.setVisibility(View.GONE);
            }


            // The name and the count change only when non-empty; the count shows as "x" plus num,
            // so "5" becomes "x5".
            if (!StringUtil.isEmpty(bean.name)) {
                tvGiftname.setText(bean.name);
            }
            if (!StringUtil.isEmpty(bean.num)) {
                rbGiftnum.setText("x" + bean.num);
            }
        }

    }


    /**
     * Trend thumbnail that reuses item_otheruserinfopho, the layout the photo cells use.
     */
    public class TrendsViewHolder extends BaseViewHolder<OtherUserInfoTrends> {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview = (ImageView) $(R.id.roundimageview);

        public TrendsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
        }

        @Override
        public void setData(OtherUserInfoTrends data) {
            bindTrend(data);
        }

        public void bindTrend(OtherUserInfoTrends bean) {
            // Locked items (islock "Y") load with rounded corners of radius 4 and margin 3, and
            // unlocked ones load without the transform. converurl is used when non-null, otherwise
            // url. unLockPho sets islock to "N" and rebinds the row, which reloads it on the
            // unlocked path.
            if (bean.islock.equals("Y")) {
                if (bean.converurl != null) {
                    Glide.with(getContext()).load(bean.converurl).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3)).into(roundimageview);
                } else {
                    Glide.with(getContext()).load(bean.url).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3)).into(roundimageview);
                }

            } else {
                if (bean.converurl != null) {
                    Glide.with(getContext()).load(bean.converurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).placeholder(R.drawable.head_default).into(roundimageview);
                } else {
                    Glide.with(getContext()).load(bean.url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).placeholder(R.drawable.head_default).into(roundimageview);
                }
            }

        }

    }

    public class PhotoViewHolder extends BaseViewHolder<PhotoModel> {
        @BindView(R.id.roundimageview)
        public RoundImageView roundimageview = (RoundImageView) $(R.id.roundimageview);

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
        }

        @Override
        public void setData(PhotoModel data) {
            bindPhoto(data);
        }

        public void bindPhoto(PhotoModel bean) {
            // Same rules as TrendsViewHolder.bindTrend, applied to PhotoModel items in a
            // RoundImageView.
            if (bean.islock.equals("Y")) {
                if (bean.converurl != null) {
                    Glide.with(getContext()).load(bean.converurl).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3)).into(roundimageview);
                } else {
                    Glide.with(getContext()).load(bean.url).priority(Priority.HIGH).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3)).into(roundimageview);
                }

            } else {
                if (bean.converurl != null) {
                    Glide.with(getContext()).load(bean.converurl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).placeholder(R.drawable.head_default)
                            .into(roundimageview);
                } else {
                    Glide.with(getContext()).load(bean.url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).placeholder(R.drawable.head_default)
                            .into(roundimageview);
                }
            }

        }
    }


    /**
     * A true isTrends() matches trends by trendid, and false matches photos by id. Every match is
     * set to "N" and redrawn in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLockPho(UnlockEvent event) { // 接收相册解锁的消息
        if (event.isTrends()) { //动态解锁
            List<OtherUserInfoTrends> list = trendsAdapter.getAllData();
            for (int i = 0; i < list.size(); i++) {
                OtherUserInfoTrends dynamicBean = list.get(i);
                if (dynamicBean.trendid.equals(event.getId())) {
                    dynamicBean.islock = "N"; //将bean中的状改为  未锁定（解锁了）
                    // notifyItemChanged rebinds only that row, so the rest of the list keeps its
                    // loaded images.
                    trendsAdapter.notifyItemChanged(i);  //更新对应位置的 图片
                }
            }

        } else {  //相册解锁
            String pho_id = event.getId();
            //遍历 解锁 返回的图片id 更新adapter 中对应的Bean
            for (int i = 0; i < photoAdapter.getAllData().size(); i++) {
                if (photoAdapter.getAllData().get(i).id.equals(pho_id)) {
                    photoAdapter.getAllData().get(i).islock = "N";
                    // Each photo whose id equals the event id is marked unlocked and rebound at
                    // its position.
                    photoAdapter.notifyItemChanged(i);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOtherUserInfo(FriendRelationEvent Event) {
        // isDestroyed exists from API 17, so the check runs only on API 18 and up; older devices
        // handle the event without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        if (Event != null) {
            // Only a non-null SendGiftBean updates the text, and each field changes only when
            // non-empty, using a different wording from fillUserInfo.
            SendGiftBean mSendGiftBean = Event.getBean();
            if (mSendGiftBean != null) {
                if (!StringUtil.isEmpty(mSendGiftBean.friendlytitle)) {
                    tvFriendtitle.setText("关系：“" + mSendGiftBean.friendlytitle + "”");
                }
                if (!StringUtil.isEmpty(mSendGiftBean.friendly)) {
                    tvFriend.setText(",亲密度：“" + mSendGiftBean.friendly + "”");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(NicknameEvent nicknameevent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }
        if (nicknameevent != null && !StringUtil.isEmpty(nicknameevent.getNickname())) {
            // Storing the new name in reqParam keeps later dialogs, calls and the relieve dialog
            // on the updated nickname.
            reqParam.nickname = nicknameevent.getNickname();
            tvNickname.setText(nicknameevent.getNickname());
        }
    }

}
