/*
 * Shows another user's profile and the actions on it. initView takes the user id or a serialized
 * OtherUserInfoReqParam from the intent, wires the clicks and builds four horizontal lists.
 * initData binds any cached profile from OtherUserInfoDB, then fetches a fresh one through
 * UserService and binds it again. bindUserInfo is the one place that turns reqParam into views: it
 * picks a layout by sex "2" and sets the isFollowed, blacklisted, femaleUser and selfVisible
 * flags, which the click handlers read and flip only after a FriendshipService or UserService call
 * succeeds. Voice memos are downloaded into FileUtil.VOICE_PATH and played through the shared
 * MediaPlayerUtile, while a Handler runnable shows the elapsed seconds. EventBus events refetch
 * the profile, change the nickname, or unlock photo and trend items.
 */
package com.mm.michat.home.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.BottomTabView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.call.entity.SendCallCustomParam;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.base.GiftBaseActivity;
import com.mm.michat.common.dialog.SayHellowDialog;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.entity.FriendInfo;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoHonors;
import com.mm.michat.home.entity.OtherUserInfoTrends;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.ChooseGiftCountDialog;
import com.mm.michat.home.ui.fragment.KickingOtherFriendDialog;
import com.mm.michat.home.ui.fragment.SetMemoNameDialog;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.common.widget.MZbanner.holder.MZHolderCreator;
import com.mm.michat.common.widget.MZbanner.holder.MZViewHolder;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.utils.FileUtil;
import com.mm.shanai.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.mm.michat.utils.AppUtil;
import com.mm.michat.common.utils.MediaPlayerUtile;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.michat.chat.ChatIntentManager;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.FileDownloader;
import org.greenrobot.eventbus.EventBus;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.common.constants.AppConstants;
import com.bumptech.glide.Glide;
import com.mm.michat.personal.UserIntentManager;
import com.mm.framework.klog.KLog;
import com.mm.michat.home.event.NicknameEvent;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.michat.utils.StringUtil;
import org.greenrobot.eventbus.Subscribe;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.login.entity.UserSession;

/**
 * A single onClick serves every view registered in initView and switches on the view id.
 */
public class OtherUserInfoActivity extends GiftBaseActivity implements View.OnClickListener {
    /**
     * This is the profile currently on screen. It is replaced as a whole by the intent extra, the
     * cache or the server response. initView leaves it non-null, and initData leaves it non-null
     * whenever it runs with a user id. The click handlers read nickname, head photos, share data
     * and the memo sound from it.
     */
    OtherUserInfoReqParam reqParam;
    @BindView(R.id.btv_sayhellow)
    public BottomTabView btvSayhellow;
    @BindView(R.id.btv_chat)
    public BottomTabView btvChat;
    @BindView(R.id.btv_phone)
    public BottomTabView btvPhone;
    @BindView(R.id.btv_video)
    public BottomTabView btvVideo;
    /**
     * Shown only when buildBannerUrls returns no URLs. bindUserInfo toggles it against headbanner
     * so exactly one of the two is visible.
     */
    @BindView(R.id.iv_headpho)
    public ImageView ivHeadpho;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_interest)
    public TextView tvInterest;
    @BindView(R.id.tv_work)
    public TextView tvWork;
    @BindView(R.id.tv_canxxoo)
    public TextView tvCanxxoo;
    @BindView(R.id.tv_married)
    public TextView tvMarried;
    @BindView(R.id.headbanner)
    public MZBannerView headbanner;
    /**
     * The two price views are filled only in the female layout. They are INVISIBLE when the price
     * is empty or "0", so the row keeps its space.
     */
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundpricec;
    @BindView(R.id.tv_videoprice)
    public TextView tvVideopricec;
    /**
     * Each list section has a divider that bindUserInfo hides and shows together with its layout_*
     * container. The honors section has no divider.
     */
    @BindView(R.id.iv_div_forphoto)
    public ImageView ivDivforphoto;
    @BindView(R.id.easyrectclerview_photo)
    public EasyRecyclerView photoEasyrectclerview;
    @BindView(R.id.easyrectclerview_trends)
    public EasyRecyclerView trendsEasyrectclerview;
    @BindView(R.id.easyrectclerview_gift)
    public EasyRecyclerView giftEasyrectclerview;
    @BindView(R.id.easyrectclerview_honors)
    public EasyRecyclerView honorsEasyrectclerview;
    @BindView(R.id.stv_moregifts)
    public SuperTextView stvMoregifts;
    @BindView(R.id.stv_morepho)
    public SuperTextView stvMorepho;
    @BindView(R.id.stv_morethends)
    public SuperTextView stvMorethends;
    @BindView(R.id.iv_div_formanparams)
    public ImageView ivDivformanparams;
    @BindView(R.id.iv_div_forgifts)
    public ImageView ivDivforgifts;
    @BindView(R.id.iv_div_fortrends)
    public ImageView ivDivfortrends;
    @BindView(R.id.rb_lady_charmvalue)
    public RoundButton rbLadycharmvalue;
    @BindView(R.id.rb_responseRate)
    public RoundButton rbResponseRate;
    @BindView(R.id.rb_assess)
    public RoundButton rbAssess;
    @BindView(R.id.rb_man_charmvalue)
    public RoundButton rbMancharmvalue;
    @BindView(R.id.rb_plutevalue)
    public RoundButton rbPlutevalue;
    @BindView(R.id.aftv_man_memotext)
    public AutofitTextView aftvManmemotext;
    @BindView(R.id.dcb_lady_followuser)
    public DrawableCenterButton dcbLadyFollowuser;//女用户关注
    @BindView(R.id.tv_man_nickname)
    public TextView tvMannickname;//男用户昵称
    @BindView(R.id.tv_lady_nickname)
    public TextView tvLadynickname;//女用户昵称
    @BindView(R.id.tv_man_usernum)
    public TextView tvManusernum;//男用户情侣号
    @BindView(R.id.tv_lady_usernum)
    public TextView tvLadyusernum;//女用户情侣号
    @BindView(R.id.tv_lady_memotext)
    public TextView tvLadymemotext;//女用户备注信息
    @BindView(R.id.dcb_lady_memosound)
    public RoundButton dcbLadymemosound;//女用户备注语音
    @BindView(R.id.ib_topmore)
    public ImageView ibTopmore;//更多
    @BindView(R.id.ib_topback)
    public ImageView ibTopback;//返回
    @BindView(R.id.dcb_kicking)
    public DrawableCenterButton dcbKicking;//踢出亲密好友
    @BindView(R.id.dcb_myselfstate)
    public DrawableCenterButton dcbMyselfstate;//自己现身状态
    @BindView(R.id.iv_man_verify)
    public ImageView ivManverify;//男用户视频认证
    @BindView(R.id.dcb_man_followuser)
    public DrawableCenterButton dcbManfollowuser;//关注用户
    @BindView(R.id.dcb_man_memosound)
    public RoundButton dcbManmemosound;//男用户备注语音

    @BindView(R.id.ll_lady_price)
    public LinearLayout llLadyprice;//女用户价格

    @BindView(R.id.stv_morehonors)
    public SuperTextView stvMorehonors;
    @BindView(R.id.layout_otherinfo)
    public LinearLayout layoutOtherInfo;
    @BindView(R.id.layout_trends)
    public LinearLayout layoutTrends;
    @BindView(R.id.layout_photo)
    public LinearLayout layoutPhoto;
    @BindView(R.id.layout_gifts)
    public LinearLayout layoutGifts;
    @BindView(R.id.layout_honors)
    public LinearLayout layoutHonors;
    @BindView(R.id.ll_lady_params)
    public LinearLayout llLadyparams;
    @BindView(R.id.ll_man_friendly)
    public LinearLayout llManfriendly;//男用户情侣值
    @BindView(R.id.rl_lady_friendly)
    public RelativeLayout rlLadyfriendly;//女用户情侣值
    @BindView(R.id.ll_man_params)
    public LinearLayout llManparams;//男用户参数列表（魅力，财富）
    @BindView(R.id.ll_lady_info)
    public LinearLayout llLadyinfo;
    @BindView(R.id.ll_man_info)
    public LinearLayout llManinfo;//男用户信息

    @BindView(R.id.ll_lady_wc)
    public LinearLayout ll_Ladywc;//女用户胸围

    @BindView(R.id.rb_man_friendtitle)
    public RoundButton rbManfriendtitle;//亲密用户称号
    @BindView(R.id.rb_man_nexttitle)
    public RoundButton rbMannexttitle;//下个亲密称号
    @BindView(R.id.tv_man_nextvalue)
    public TextView tvMannextvalue;//距离下个称号所需数值
    @BindView(R.id.tv_selftitle)
    public TextView tvSelftitle;//自己情侣度称号
    @BindView(R.id.tv_friendtitlenext)
    public TextView tvFriendtitlenext;//下一级情侣度
    @BindView(R.id.tv_otherfriendtitle)
    public TextView tvOtherfriendtitle;//对方情侣度称号
    @BindView(R.id.tv_otherfriendtitlenext)
    public TextView tvOtherfriendtitlenext;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_wc)
    public TextView tvWc;//三围中的胸围
    @BindView(R.id.rl_friend)
    public RelativeLayout rlFriend;//情侣度父控件
    @BindView(R.id.rl_myself)
    public RelativeLayout rlMyself;//包括自己的头像和称号
    @BindView(R.id.rl_myselftitle)//自己的称号
    public RelativeLayout rlMyselftitle;
    @BindView(R.id.riv_myselfheadpho)
    public CircleImageView rivMyselfheadpho;//我自己的头像
    @BindView(R.id.riv_friendhead)
    public CircleImageView rivFriendhead;//对方用户头像
    @BindView(R.id.rl_headpho)
    public RelativeLayout rlHeadpho;

    @BindView(R.id.rl_bgforfriendly)
    public RelativeLayout rlBgforfriendly;//亲密度父容器

    @BindView(R.id.rl_otherfriend)
    public RelativeLayout rlOtherfriend;//包括对方用户的头像和称号
    @BindView(R.id.riv_otherfriendhead)
    public CircleImageView rivOtherfriendhead;//对方用户头像
    @BindView(R.id.rl_otherfriendtitle)
    public RelativeLayout rlOtherfriendtitle;//亲密度称号
    /**
     * Replaced on every bind. onResume and onPause start or pause the banner only when this list
     * is non-empty, and the page-click listener reads this field at click time, so it always uses
     * the latest list.
     */
    private List<String> bannerUrls = new ArrayList<>();//轮播图
    private List<PhotoModel> photoList;//相册

    /**
     * Set only by playStateListener's startPlayer and stopPlayer callbacks. playMemoSound uses it
     * to choose between stop and play, and onStop and the back button use it to decide whether to
     * stop the player.
     */
    boolean isPlaying = false;
    /**
     * Set only when a memo download fails, and nothing sets it back to false. After one failure,
     * later taps show the failure toast without trying to download again, for the life of this
     * activity.
     */
    private boolean downloadFailed = false;
    /**
     * A shared singleton. playMemoSound gives it this screen's playStateListener on every tap,
     * replacing any listener set before.
     */
    MediaPlayerUtile audioPlayer = MediaPlayerUtile.getInstance();
    /**
     * Both follow buttons read this one flag. bindUserInfo sets it from isfollow "Y", and the
     * click handlers flip it only when a follow or unfollow request succeeds.
     */
    private boolean isFollowed = false;//用户默认未关注
    /**
     * Set from friendInfo.friendhide only in the female layout: "0" gives false and "1" gives
     * true. Any other value leaves it unchanged. setSelfState flips it after a successful request.
     */
    private boolean selfVisible = false;//自己状态默认为隐身状态
    /**
     * Set from isblack "Y" on each bind. The action sheet reads it twice: once to label item 2
     * when the sheet is built, and again when that item is tapped, to choose between revertDenial
     * and denialUser.
     */
    private boolean blacklisted = false;//标识用户是否已经添加了黑名单
    /**
     * True only for sex "2". Besides choosing the layout, it decides which memo button the player
     * callbacks, progressUpdater and the nickname event update.
     */
    private boolean femaleUser = false; //是否是女性用户
    FriendshipService followService = new FriendshipService();
    /**
     * Starts empty. initView overwrites it with the "userid" extra, which may be null, and then
     * with reqParam.userid when the serialized param is present. Every network call is skipped
     * while StringUtil.isEmpty reports it empty.
     */
    private String userid = "";
    /**
     * Reset to false at the start of each bind. Any non-zero stat sets it to true, and the stats
     * row is shown only when it is true. For example, charmvalue "0" with plutevalue "15" still
     * shows the male row.
     */
    private boolean hasValue = false; //是否含有男、女神值或接通率，评价值
    UserService userInfoApi = new UserService();

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    /**
     * requestWindowFeature only takes effect before the content view is set, so this hook has to
     * run before the layout is inflated.
     */
    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otheruserinfo3;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The null check covers a resume before the views are bound. Pages exist only if a bind
        // produced URLs, and starting an empty banner is skipped.
        if (bannerUrls.size() > 0 && headbanner != null) {
            headbanner.start();//开始轮播
        }
        // The page-start and resume calls are paired with the page-end and pause calls in onPause,
        // under the same simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (bannerUrls.size() > 0 && headbanner != null) {
            headbanner.pause();//停止轮播
        }
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        // The serialized "otheruserinfo" param wins over the plain "userid" extra. When it is
        // present, the screen is bound at once from it.
        userid = getIntent().getStringExtra("userid");
        reqParam = (OtherUserInfoReqParam) getIntent().getSerializableExtra("otheruserinfo");

        if (reqParam != null) {
            userid = reqParam.userid;
            // The list adapters are created further down in this method, so here they are still
            // null. That is why bindUserInfo null-checks each adapter, and the lists stay empty
            // until the next bind.
            bindUserInfo(reqParam);
        } else {
            // An empty param keeps later reads of reqParam fields, such as in the click handlers,
            // from hitting a null reqParam.
            reqParam = new OtherUserInfoReqParam();
        }

        btvSayhellow.setOnClickListener(this);
        btvChat.setOnClickListener(this);
        btvPhone.setOnClickListener(this);
        btvVideo.setOnClickListener(this);

        ibTopmore.setOnClickListener(this);
        ibTopback.setOnClickListener(this);

        stvMorehonors.setOnClickListener(this);
        stvMoregifts.setOnClickListener(this);
        stvMorethends.setOnClickListener(this);
        stvMorepho.setOnClickListener(this);
        dcbManfollowuser.setOnClickListener(this);
        dcbLadyFollowuser.setOnClickListener(this);

        dcbLadymemosound.setOnClickListener(this);
        dcbManmemosound.setOnClickListener(this);
        dcbKicking.setOnClickListener(this);
        dcbMyselfstate.setOnClickListener(this);

        // All four lists scroll horizontally. Photos, trends and gifts get 4 dp item spacing,
        // while honors has no decoration.
        photoEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));
        trendsEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        trendsEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));
        giftEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));
        honorsEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        photoAdapter = new RecyclerArrayAdapter<PhotoModel>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhotoViewHolder(parent);
            }
        };

        photoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Position i is used as an index into reqParam.photosList. This relies on the
                // adapter having been filled from that same list during the last bind.
                UserIntentManager.navToPhotoPreviewActivity2(OtherUserInfoActivity.this, userid, reqParam.photosList, i, false);
            }
        });

        photoEasyrectclerview.setAdapter(photoAdapter);


        trendsAdapter = new RecyclerArrayAdapter<OtherUserInfoTrends>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendsViewHolder(parent);
            }
        };

        trendsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Any trend tap opens the full trends screen for this user. The tapped position is
                // not used.
                HomeIntentManager.navToOtherUserInfoThends(OtherUserInfoActivity.this, userid);
            }
        });

        trendsEasyrectclerview.setAdapter(trendsAdapter);

        giftsAdapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GiftsViewHolder(parent);
            }
        };
        giftsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Copies only the id, name and url of the tapped gift into a GiftBean, then opens
                // the count chooser to send that gift to the viewed user in message mode.
                GiftsListsInfo.GiftBean bean = new GiftsListsInfo.GiftBean();
                OtherUserInfoGifts gifts = giftsAdapter.getAllData().get(i);
                bean.id = gifts.id;
                bean.name = gifts.name;
                bean.url = gifts.url;
                ChooseGiftCountDialog cfd = new ChooseGiftCountDialog(OtherUserInfoActivity.this, bean, userid, AppConstants.GIFTMODE_TYPE_MESSAGE);
                cfd.show(getSupportFragmentManager());
            }
        });

        giftEasyrectclerview.setAdapter(giftsAdapter);

        honorsAdapter = new RecyclerArrayAdapter<OtherUserInfoHonors>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HonorsViewHolder(parent);
            }

        };

        honorsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // No honors screen exists in the app.
            }
        });

        honorsEasyrectclerview.setAdapter(honorsAdapter);
    }

    /**
     * Refetches the profile whenever a user id is known. A cached profile, if found, is bound
     * first so the screen fills before the response arrives. The get*header flags are set to "Y"
     * on every request. RefreshOtherUserInfoEvent also runs this again.
     */
    @Override
    protected void initData() {
        if (!StringUtil.isEmpty(userid)) {
            // When a cached profile exists, it replaces whatever reqParam came from the intent, so
            // the cached copy is what gets shown first.
            reqParam = OtherUserInfoDB.getOtherInfo(userid);

            if (reqParam != null) {
                bindUserInfo(reqParam);
            } else {
                reqParam = new OtherUserInfoReqParam();
            }
            // The user id is written back because the cache may be missing and a fresh param has
            // no id. The "Y" flags ask the server to include the friendship data and the photo,
            // trend, honor and gift sections.
            reqParam.userid = userid;
            reqParam.getfriendly = "Y";
            reqParam.getphotoheader = "Y";
            reqParam.gettrendheader = "Y";
            reqParam.gethonorheader = "Y";
            reqParam.getgiftheader = "Y";

            userInfoApi.getUserinfo(reqParam, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {
                    // The response replaces reqParam before binding. Code that reads reqParam
                    // directly, such as buildBannerUrls and the memo timing, then agrees with the
                    // bound data.
                    reqParam = data;
                    bindUserInfo(data);
                }

                @Override
                public void onFail(int errno, String message) {
                    // An errno of -1 shows a fixed local message. Any other errno shows the
                    // server's message.
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, errno == -1 ? "\u7f51\u7edc\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5~" : message);
                    KLog.d(message);
                }
            });

        } else {
            // With no user id, nothing is fetched and only the param already in hand is bound
            // again.
            if (reqParam != null) {
                bindUserInfo(reqParam);
            }
        }
    }

    /**
     * Fills the viewed user's side of the friendship panel. The female layout calls it only when
     * othersmallheadpho is non-null. Empty titles leave the previous text in place. The avatar
     * load is skipped when images may not be loaded or the activity is finishing, so no Glide
     * request starts for a screen that is going away.
     */
    public void bindOtherFriend(FriendInfo friendInfo) {

        rlOtherfriend.setVisibility(View.VISIBLE);
        rlOtherfriendtitle.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(friendInfo.othersmallheadpho) && AppUtil.canLoadImage() && !isFinishing()) {

            Glide.with(rivOtherfriendhead.getContext())
                    .load(friendInfo.othersmallheadpho)
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .priority(Priority.HIGH)
                    .into(rivOtherfriendhead);
        }
        if (!StringUtil.isEmpty(friendInfo.otherfriendtitle)) {
            tvOtherfriendtitle.setText(friendInfo.otherfriendtitle);
        }
        if (!StringUtil.isEmpty(friendInfo.othernexttitle)) {
            tvOtherfriendtitlenext.setText(friendInfo.othernexttitle);
        }
    }

    /**
     * Fills the current user's side of the friendship panel. The own avatar comes from
     * UserSession, the own titles come from friendInfo, and the viewed user's small avatar from
     * reqParam.
     */
    public void bindSelfFriend(FriendInfo friendInfo) {
        String headpho = UserSession.getSelfHeadpho();
        if (!StringUtil.isEmpty(headpho) && AppUtil.canLoadImage() && !isFinishing()) {
            Glide.with(rivMyselfheadpho.getContext())
                    .load(headpho)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .priority(Priority.HIGH)
                    .into(rivMyselfheadpho);
        }

        if (!StringUtil.isEmpty(friendInfo.friendtitle)) {
            tvSelftitle.setText(friendInfo.friendtitle);
        }
        if (!StringUtil.isEmpty(friendInfo.nexttitle)) {
            tvFriendtitlenext.setText(friendInfo.nexttitle);
        }
        // The viewed user's small avatar is loaded from reqParam rather than friendInfo. If the
        // load fails, head_default is shown.
        if (AppUtil.canLoadImage() && !isFinishing()) {
            Glide.with(rivFriendhead.getContext())
                    .load(reqParam.smallheadpho)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate().error(R.drawable.head_default)
                    .priority(Priority.HIGH)
                    .into(rivFriendhead);
        }

    }

    /**
     * Rebuilds the whole screen from one profile, in this order: flags, banner, the four lists,
     * the basic fields, the blacklist flag, and then the male or female layout. Every caller
     * passes the current reqParam, and some steps read reqParam directly (buildBannerUrls and the
     * memo durations), so passing any other object would mix two profiles. Calling it again is
     * allowed: each list is cleared before it is refilled.
     */
    public void bindUserInfo(OtherUserInfoReqParam param) {
        //首先判断用户是男用户还是女用户
        hasValue = false;
        // Any sex value other than "2", including null, sets the male flag. However, the layout
        // section further down is skipped entirely when sex is null.
        if ("2".equals(param.sex)) {
            femaleUser = true;
        } else {
            femaleUser = false;
        }
        bannerUrls = buildBannerUrls(param.photosList);

        if (bannerUrls.size() > 0) {
            headbanner.setVisibility(View.VISIBLE);
            ivHeadpho.setVisibility(View.GONE);
            // Each URL becomes one BannerPageHolder page. The setDelayedTime(3000) call below sets
            // 3000 ms per page before the banner starts.
            headbanner.setPages(bannerUrls, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerPageHolder();
                }
            });

            headbanner.setDelayedTime(3000);
            headbanner.start();//开始轮播
        } else {
            headbanner.setVisibility(View.GONE);
            ivHeadpho.setVisibility(View.VISIBLE);
        }

        if (bannerUrls.size() > 0) {
            // Opens the head-photo preview at the tapped position. The listener reads the
            // bannerUrls field when the tap happens, not when it was set.
            headbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    UserIntentManager.navToHeadphoPreviewActivity(OtherUserInfoActivity.this, bannerUrls, position);
                }
            });
        }

        photoList = param.photosList;
        // The section is hidden when the list is null or the server count is "0". The label shows
        // the server count, not the list size: photoscount "12" with 5 items in the list reads
        // (12) but shows 5 thumbnails.
        if (photoList == null || param.photoscount.equals("0")) {
            layoutPhoto.setVisibility(View.GONE);
            ivDivforphoto.setVisibility(View.GONE);
        } else {
            layoutPhoto.setVisibility(View.VISIBLE);
            ivDivforphoto.setVisibility(View.VISIBLE);
            stvMorepho.setLeftString("\u76f8\u518c" + " (" + param.photoscount + ")");

            if (photoAdapter != null) {
                // Clearing before addAll keeps repeated binds, such as cache then network, from
                // duplicating rows.
                photoAdapter.removeAll();
                if (photoList != null) {
                    photoAdapter.addAll(photoList);
                }
            }
        }

        // Trends and gifts follow the same rule as photos: hidden on a null list or a count of
        // "0", and labelled with the server count.
        if (param.trendsList == null || param.trendscount.equals("0")) {
            ivDivfortrends.setVisibility(View.GONE);
            layoutTrends.setVisibility(View.GONE);
        } else {
            layoutTrends.setVisibility(View.VISIBLE);
            ivDivfortrends.setVisibility(View.VISIBLE);
            stvMorethends.setLeftString("\u52a8\u6001" + " (" + param.trendscount + ")");
            if (trendsAdapter != null) {
                trendsAdapter.removeAll();
                if (param.trendsList != null) {
                    trendsAdapter.addAll(param.trendsList);
                }
            }
        }

        if (param.giftsList == null || param.giftscount.equals("0")) {
            layoutGifts.setVisibility(View.GONE);
            ivDivforgifts.setVisibility(View.GONE);
        } else {
            layoutGifts.setVisibility(View.VISIBLE);
            ivDivforgifts.setVisibility(View.VISIBLE);
            stvMoregifts.setLeftString("\u793c\u7269" + " (" + param.giftscount + ")");

            if (giftsAdapter != null) {
                giftsAdapter.removeAll();
                if (param.giftsList != null) {
                    giftsAdapter.addAll(param.giftsList);
                }
            }
        }

        //成就
        if (param.medalsList == null || param.medalscount.equals("0")) {
            // Visibility is decided by medalscount, but the label shows medalsusercount. The two
            // are separate server fields.
            layoutHonors.setVisibility(View.GONE);
        } else {
            layoutHonors.setVisibility(View.VISIBLE);
            stvMorehonors.setLeftString("\u6210\u5c31" + " (" + param.medalsusercount + ")");

            if (honorsAdapter != null) {
                honorsAdapter.removeAll();
                if (param.medalsList != null) {
                    honorsAdapter.addAll(param.medalsList);
                }
            }
        }

        //年龄
        if (param.age != null && !param.age.equals("0")) {
            // A null age or "0" gets the fallback text. Any other value gets the unit suffix
            // appended, for example "25" followed by the suffix.
            tvAge.setText(param.age + "\u5c81");
        } else {
            tvAge.setText("\u4f60\u731c\uff1f");
        }

        //地区
        if (!StringUtil.isEmpty(param.area)) {
            // The area is cut just after the first occurrence of the marker character checked on
            // the next line. For a 5-character area whose marker sits at index 2, substring(0, 3)
            // keeps the first three characters. When the marker is absent, the full area is shown.
            String section = null;
            if (param.area.contains("\u5e02")) {
                int endindex = param.area.indexOf("\u5e02");
                section = param.area.substring(0, endindex + 1);
            }

            if (!StringUtil.isEmpty(section)) {
                tvArea.setText(section);
            } else {
                tvArea.setText(param.area);
            }
        } else {
            tvArea.setText("\u672a\u77e5");
        }

        //生日
        if (param.birthday != null && !StringUtil.isEmpty(param.birthday)) {
            tvBirthday.setText(param.birthday);
        } else {
            tvBirthday.setText("\u672a\u77e5");
        }

        //身高
        if (param.height != null && !StringUtil.isEmpty(param.height)) {
            // Height is shown as-is with " CM" appended, so "170" becomes "170 CM".
            tvHeight.setText(param.height + " CM");
        } else {
            tvHeight.setText("\u672a\u77e5");
        }

        //兴趣
        if (param.interest != null && !StringUtil.isEmpty(param.interest)) {
            tvInterest.setText(param.interest);
        } else {
            tvInterest.setText("\u4f60\u731c\uff1f");
        }

        //职业
        if (param.work != null && !StringUtil.isEmpty(param.work)) {
            tvWork.setText(param.work);
        } else {
            tvWork.setText("");
        }

        // Only the exact value "1" picks the first text. Empty, null and every other value get the
        // second.
        if (!StringUtil.isEmpty(param.canxxoo) && "1".equals(param.canxxoo)) {
            tvCanxxoo.setText("\u53ef\u7ea6");
        } else {
            tvCanxxoo.setText("\u4e0d\u7ea6");
        }

        // Values "1", "2" and "3" each pick a text. Any other non-empty value leaves whatever text
        // the view already had. An empty value gets the same text as "1".
        if (!StringUtil.isEmpty(param.married)) {
            if ("1".equals(param.married)) {
                tvMarried.setText("\u672a\u5a5a");
            } else if ("2".equals(param.married)) {
                tvMarried.setText("\u7ed3\u5a5a");
            } else if ("3".equals(param.married)) {
                tvMarried.setText("\u79bb\u5f02");
            }
        } else {
            tvMarried.setText("\u672a\u5a5a");
        }

        if (!StringUtil.isEmpty(param.isblack) && param.isblack.equals("Y")) {
            blacklisted = true;
        } else {
            blacklisted = false;
        }

        //男女用户情侣信息设置
        if (param.sex != null) {
            if (!femaleUser) {
                // The cast requires rlHeadpho's parent to be a LinearLayout. Under any other
                // parent, getLayoutParams returns another type and the cast throws
                // ClassCastException.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlHeadpho.getLayoutParams();
                // The header is 300 dp tall for male profiles and 400 dp for female ones.
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = DimenUtil.dp2px(this, 300);
                rlHeadpho.setLayoutParams(params);
                // INVISIBLE keeps the chest and female-info slots occupying space in the male
                // layout, while GONE removes the friendship and info blocks entirely.
                tvWc.setVisibility(View.INVISIBLE);
                rlLadyfriendly.setVisibility(View.GONE);
                rlBgforfriendly.setVisibility(View.GONE);
                llLadyinfo.setVisibility(View.GONE);
                tvLadynickname.setVisibility(View.GONE);
                ll_Ladywc.setVisibility(View.INVISIBLE);

                llManparams.setVisibility(View.VISIBLE);
                llManinfo.setVisibility(View.VISIBLE);

                tvSex.setText("\u7537");
                if (!StringUtil.isEmpty(param.nickname)) {
                    tvMannickname.setText(param.nickname);
                }
                if (!StringUtil.isEmpty(param.usernum)) {
                    tvManusernum.setText("\u60c5\u4fa3\u53f7:" + param.usernum);
                }

                //男用户加载亲密title
                if (!UserSession.getUserid().equals(userid)) {
                    if (!StringUtil.isEmpty(param.friendtitle)) {
                        llManfriendly.setVisibility(View.VISIBLE);
                        tvMannextvalue.setText(param.nextvalue);
                        rbManfriendtitle.setText(param.friendtitle);
                        rbMannexttitle.setText(param.nexttitle);
                    } else {
                        llManfriendly.setVisibility(View.GONE);
                    }
                } else {
                    llManfriendly.setVisibility(View.GONE);
                }

                // In the male layout, stats that are zero or empty become INVISIBLE so the
                // remaining one keeps its position. Each stat that is shown sets hasValue.
                if (!StringUtil.isEmpty(param.charmvalue) && !param.charmvalue.equals("0")) {
                    rbMancharmvalue.setText("\u7537\u795e\u503c: " + param.charmvalue);
                    rbMancharmvalue.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbMancharmvalue.setVisibility(View.INVISIBLE);
                }
                if (!StringUtil.isEmpty(param.plutevalue) && !param.plutevalue.equals("0")) {
                    rbPlutevalue.setText("\u5bcc\u8c6a\u503c: " + param.plutevalue);
                    rbPlutevalue.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbPlutevalue.setVisibility(View.INVISIBLE);
                }
                if (hasValue) {
                    llManparams.setVisibility(View.VISIBLE);
                    ivDivformanparams.setVisibility(View.VISIBLE);
                } else {
                    llManparams.setVisibility(View.GONE);
                    ivDivformanparams.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(param.memotext)) {
                    aftvManmemotext.setText(param.memotext);
                } else {
                    aftvManmemotext.setText("\u8fd9\u4e2a\u4eba\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u6709\u7559\u4e0b~");
                }

                // The button's label is reqParam.memomemotime with a seconds suffix. It appears
                // only when memoSound is non-empty.
                if (!StringUtil.isEmpty(param.memoSound)) {
                    dcbManmemosound.setText(reqParam.memomemotime + "\u79d2");
                    dcbManmemosound.setVisibility(View.VISIBLE);
                } else {
                    dcbManmemosound.setVisibility(View.GONE);
                }
                // The icon bounds must be set by hand because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws nothing when the bounds are empty.
                if (!StringUtil.isEmpty(param.isfollow) && param.isfollow.equals("Y")) {
                    isFollowed = true;
                    dcbManfollowuser.setText("\u5df2\u5173\u6ce8");
                    Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow2_p);
                    followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                    dcbManfollowuser.setCompoundDrawables(followdrab, null, null, null);
                } else {
                    isFollowed = false;
                    dcbManfollowuser.setText("\u5173\u6ce8");
                    Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow2_n);

                    followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                    dcbManfollowuser.setCompoundDrawables(followdrab, null, null, null);
                }
            } else {
                // The female header uses the same layout-params cast as the male branch, with a
                // 400 dp height.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlHeadpho.getLayoutParams();
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.height = DimenUtil.dp2px(this, 400);
                rlHeadpho.setLayoutParams(params);

                tvSex.setText("\u5973");

                tvWc.setVisibility(View.VISIBLE);

                llManfriendly.setVisibility(View.GONE);
                llManinfo.setVisibility(View.GONE);
                llManparams.setVisibility(View.GONE);
                rlLadyfriendly.setVisibility(View.VISIBLE);
                llLadyinfo.setVisibility(View.VISIBLE);
                tvLadynickname.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(param.nickname)) {
                    tvLadynickname.setText(param.nickname);
                }

                ll_Ladywc.setVisibility(View.VISIBLE);

                // An empty or null chest value shows a fixed text instead of a number.
                if (param.wc != null && !StringUtil.isEmpty(param.wc)) {
                    tvWc.setText(param.wc + " CM");
                } else {
                    tvWc.setText("\u4fdd\u5bc6");
                }
                if (!StringUtil.isEmpty(param.usernum)) {
                    tvLadyusernum.setText("\u60c5\u4fa3\u53f7: " + param.usernum);
                }

                if (!StringUtil.isEmpty(param.videoprice) && !param.videoprice.equals("0")) {
                    // A price is shown with pricedesc appended after a space. For example,
                    // videoprice "50" with pricedesc "X" shows "50 X".
                    tvVideopricec.setText(param.videoprice + " " + param.pricedesc);
                    tvVideopricec.setVisibility(View.VISIBLE);
                } else {
                    tvVideopricec.setVisibility(View.INVISIBLE);
                }

                if (!StringUtil.isEmpty(param.soundprice) && !param.soundprice.equals("0")) {
                    tvSoundpricec.setText(param.soundprice + " " + param.pricedesc);
                    tvSoundpricec.setVisibility(View.VISIBLE);
                } else {
                    tvSoundpricec.setVisibility(View.INVISIBLE);
                }

                // Unlike the male layout, stats that are zero or empty here are GONE, so the ones
                // shown close up. The whole row is hidden when none are set.
                if (!StringUtil.isEmpty(param.charmvalue) && !param.charmvalue.equals("0")) {
                    rbLadycharmvalue.setText("\u9b45\u529b\u503c: " + param.charmvalue);
                    rbLadycharmvalue.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbLadycharmvalue.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(param.responseRate) && !param.responseRate.equals("0")) {
                    rbResponseRate.setText("\u63a5\u901a\u7387: " + param.responseRate);
                    rbResponseRate.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbResponseRate.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(param.assess) && !param.assess.equals("0")) {
                    rbAssess.setText("\u8bc4\u4ef7\u503c: " + param.assess);
                    rbAssess.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbAssess.setVisibility(View.GONE);
                }
                llLadyparams.setVisibility(hasValue ? View.VISIBLE : View.GONE);
                if (!StringUtil.isEmpty(param.memotext)) {
                    tvLadymemotext.setText(param.memotext);
                } else {
                    tvLadymemotext.setText("\u8fd9\u4e2a\u4eba\u5f88\u61d2\uff0c\u4ec0\u4e48\u90fd\u6ca1\u6709\u7559\u4e0b~");
                }
                if (!StringUtil.isEmpty(param.memoSound)) {
                    dcbLadymemosound.setText(reqParam.memomemotime + "\u79d2");
                    dcbLadymemosound.setVisibility(View.VISIBLE);
                } else {
                    dcbLadymemosound.setVisibility(View.GONE);
                }
                // The female follow button uses the ic_follow_* drawables, while the male button
                // uses ic_follow2_*. The click handlers keep that same pairing.
                if (!StringUtil.isEmpty(param.isfollow) && param.isfollow.equals("Y")) {
                    isFollowed = true;
                    dcbLadyFollowuser.setText("\u5df2\u5173\u6ce8");
                    Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow_p);
                    followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                    dcbLadyFollowuser.setCompoundDrawables(followdrab, null, null, null);
                } else {
                    isFollowed = false;
                    dcbLadyFollowuser.setText("\u5173\u6ce8");
                    Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow_n);
                    followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                    dcbLadyFollowuser.setCompoundDrawables(followdrab, null, null, null);
                }

                // Friendship data is handled only in the female layout. A null othersmallheadpho
                // hides the viewed user's side, while the current user's side is always bound.
                if (param.friendInfo != null) {
                    //对方友情值
                    if (param.friendInfo.othersmallheadpho == null) {
                        rlOtherfriend.setVisibility(View.GONE);
                        rlOtherfriendtitle.setVisibility(View.GONE);
                    } else {
                        bindOtherFriend(param.friendInfo);
                    }

                    //用户自己的情侣值
                    bindSelfFriend(param.friendInfo);

                    //用户自己的情侣值规则
                    if (!StringUtil.isEmpty(param.friendInfo.friendhide) && param.friendInfo.friendhide.equals("0")) {
                        selfVisible = false;
                        dcbMyselfstate.setText("\u5df2\u9690\u8eab");
                    } else if (!StringUtil.isEmpty(param.friendInfo.friendhide) && param.friendInfo.friendhide.equals("1")) {
                        selfVisible = true;
                        dcbMyselfstate.setText("\u5df2\u73b0\u8eab");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound after super.onCreate. Registration here is paired with unregister in
        // onDestroy, and the @Subscribe methods run on the main thread.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //发消息
            case R.id.btv_chat:
                // The chat screen receives the whole current profile, not just the id.
                ChatIntentManager.navToMiChatActivity(OtherUserInfoActivity.this, reqParam);
                break;

            case R.id.stv_morepho:
                HomeIntentManager.navToOtherUserInfoPhoto(this, userid);
                break;

            case R.id.stv_morethends:
                UserIntentManager.navToTrendsActivity(userid, this);
                break;

            case R.id.stv_moregifts:
                HomeIntentManager.navToOtherUserInfoGifts(this, userid);
                break;

            case R.id.stv_morehonors:
                // No honors screen exists in the app.
                break;

            //关注/取消用户
            case R.id.dcb_lady_followuser:
                // Follow and unfollow are chosen by isFollowed. No request is sent while userid is
                // empty. The flag, text and icon change only in onSuccess, so a failure leaves the
                // button as it was.
                if (isFollowed) {
                    if (!StringUtil.isEmpty(userid)) {
                        followService.cancelFollowUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u53d6\u6d88\u5173\u6ce8~");
                                isFollowed = false;
                                dcbLadyFollowuser.setText("\u5173\u6ce8");
                                Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow_n);
                                followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                                dcbLadyFollowuser.setCompoundDrawables(followdrab, null, null, null);
                            }

                            @Override
                            public void onFail(int errno, String message) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u53d6\u6d88\u5173\u6ce8\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427~");
                            }
                        });
                    }
                } else {
                    if (!StringUtil.isEmpty(userid)) {
                        followService.followUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5173\u6ce8\u6210\u529f");
                                isFollowed = true;
                                dcbLadyFollowuser.setText("\u5df2\u5173\u6ce8");
                                Drawable followdrab = getResources().getDrawable(R.drawable.ic_follow_p);
                                followdrab.setBounds(0, 0, followdrab.getMinimumWidth(), followdrab.getMinimumHeight());
                                dcbLadyFollowuser.setCompoundDrawables(followdrab, null, null, null);
                            }

                            @Override
                            public void onFail(int errno, String message) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5173\u6ce8\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427~");
                            }
                        });
                    }
                }
                break;

            //设置现身/隐身状态
            case R.id.dcb_myselfstate:
                // Pass "0" to hide when currently visible, and "1" to show when hidden.
                // selfVisible changes only after the server confirms.
                if (selfVisible) {
                    setSelfState("0");
                } else {
                    setSelfState("1");
                }
                break;
            //点击打招呼
            case R.id.btv_sayhellow:
                // The greeting dialog takes the nickname and head photo from reqParam, so a
                // nickname changed by NicknameEvent is used here.
                SayHellowDialog shd = new SayHellowDialog(userid, reqParam.nickname, reqParam.headpho);
                shd.show(getSupportFragmentManager());
                break;
            case R.id.btv_phone:
                SendCallCustomParam customParam = new SendCallCustomParam();
                customParam.userid = reqParam.userid;
                customParam.sex = reqParam.sex;
                customParam.headpho = reqParam.headpho;
                customParam.plutevalue = reqParam.plutevalue;
                customParam.charmvalue = reqParam.charmvalue;
                customParam.nickname = reqParam.nickname;
                // startCall receives the user id, a mode of 1001 and the source tag "userinfo".
                // The video button below passes 1000 with the same tag.
                MiChatActivity.getInstance().startCall(this, 1001, customParam.userid, "userinfo");
                break;
            case R.id.btv_video:
                SendCallCustomParam customParam2 = new SendCallCustomParam();
                customParam2.userid = reqParam.userid;
                customParam2.sex = reqParam.sex;
                customParam2.headpho = reqParam.headpho;
                customParam2.plutevalue = reqParam.plutevalue;
                customParam2.charmvalue = reqParam.charmvalue;
                customParam2.nickname = reqParam.nickname;
                MiChatActivity.getInstance().startCall(OtherUserInfoActivity.this, 1000, customParam2.userid, "userinfo");
                break;

            case R.id.dcb_kicking:
                KickingOtherFriendDialog kickingOtherFriendDialog = new KickingOtherFriendDialog(userid, reqParam, this);
                kickingOtherFriendDialog.show(getSupportFragmentManager());
                break;
            //关注男用户
            case R.id.dcb_man_followuser:
                // This has the same flow as the female follow button, but updates dcbManfollowuser
                // and uses the ic_follow2_* drawables.
                if (isFollowed) {
                    if (!StringUtil.isEmpty(userid)) {
                        followService.cancelFollowUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5df2\u53d6\u6d88\u5173\u6ce8~");
                                isFollowed = false;
                                dcbManfollowuser.setText("\u5173\u6ce8");
                                Drawable manfollowdrab = getResources().getDrawable(R.drawable.ic_follow2_n);
                                manfollowdrab.setBounds(0, 0, manfollowdrab.getMinimumWidth(), manfollowdrab.getMinimumHeight());
                                dcbManfollowuser.setCompoundDrawables(manfollowdrab, null, null, null);
                            }

                            @Override
                            public void onFail(int errno, String message) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u53d6\u6d88\u5173\u6ce8\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427~");
                            }
                        });
                    }
                } else {

                    if (!StringUtil.isEmpty(userid)) {
                        followService.followUser(userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5173\u6ce8\u6210\u529f");
                                isFollowed = true;
                                dcbManfollowuser.setText("\u5df2\u5173\u6ce8");
                                Drawable manfollowdrab = getResources().getDrawable(R.drawable.ic_follow2_p);
                                manfollowdrab.setBounds(0, 0, manfollowdrab.getMinimumWidth(), manfollowdrab.getMinimumHeight());
                                dcbManfollowuser.setCompoundDrawables(manfollowdrab, null, null, null);
                            }

                            @Override
                            public void onFail(int errno, String message) {
                                ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5173\u6ce8\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427~");
                            }
                        });
                    }
                }
                break;

            case R.id.dcb_man_memosound:
                playMemoSound();
                break;
            case R.id.dcb_lady_memosound:
                playMemoSound();
                break;
            case R.id.ib_topback:
                // Stopping the player and its progress callbacks before finish keeps the runnable
                // from touching the views after the activity is gone.
                if (isPlaying) {
                    audioPlayer.stopPlayer();
                    handler.removeCallbacks(progressUpdater);
                }
                finish();
                break;
            case R.id.ib_topmore:
                ActionSheetDialog.OnSheetItemClickListener mOnSheetItemClickListener = new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Positions are 1-based in the order of the addSheetItem calls below: 1
                        // memo name, 2 blacklist toggle, 3 report, 4 share.
                        switch (position) {
                            case 1:
                                SetMemoNameDialog setMemoNameDialog =
                                        new SetMemoNameDialog(userid, reqParam.headpho, reqParam.nickname, OtherUserInfoActivity.this);
                                setMemoNameDialog.show(getSupportFragmentManager());
                                break;
                            case 2:
                                // blacklisted is read when the item is tapped. On success it
                                // flips, so the next sheet shows the opposite label. A failure
                                // leaves it unchanged.
                                if (blacklisted) {
                                    followService.revertDenial(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            blacklisted = false;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u5df2\u53d6\u6d88~");
                                        }

                                        @Override
                                        public void onFail(int errno, String message) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u53d6\u6d88\u5931\u8d25~");
                                        }
                                    });
                                } else {
                                    followService.denialUser(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            blacklisted = true;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u62c9\u9ed1\u6210\u529f~");
                                            KLog.d(data);
                                        }

                                        @Override
                                        public void onFail(int errno, String message) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u62c9\u9ed1\u5931\u8d25~");
                                            KLog.d(message);
                                        }
                                    });
                                }
                                break;
                            case 3:
                                HomeIntentManager.navToAccusationUser(OtherUserInfoActivity.this, userid);
                                break;
                            case 4:
                                // Share uses reqParam.share from the last bound profile.
                                new ShareBottomDialog(OtherUserInfoActivity.this, reqParam.share)
                                        .show(getSupportFragmentManager());
                        }
                    }
                };
                // The sheet is not cancelable with the back key, but it can be dismissed by
                // touching outside. The blacklist label is fixed when the sheet is built.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("\u8bbe\u7f6e\u5907\u6ce8\u53ca\u6807\u7b7e", ActionSheetDialog.SheetItemColor.Blue, mOnSheetItemClickListener)
                        .addSheetItem(blacklisted ? "\u53d6\u6d88\u9ed1\u540d\u5355" : "\u62c9\u5165\u9ed1\u540d\u5355", ActionSheetDialog.SheetItemColor.Blue, mOnSheetItemClickListener)
                        .addSheetItem("\u4e3e\u62a5", ActionSheetDialog.SheetItemColor.Blue, mOnSheetItemClickListener)
                        .addSheetItem("\u5206\u4eab", ActionSheetDialog.SheetItemColor.Blue, mOnSheetItemClickListener)
                        .show();

            default:
                break;
        }
    }

    /**
     * Toggles the voice memo. The local file is the last path segment of memoSound under
     * FileUtil.VOICE_PATH; for example, ".../v/abc.amr" becomes VOICE_PATH + "abc.amr". With no '/',
     * lastIndexOf gives -1 and the whole string is used.
     */
    private void playMemoSound() {
        if (!StringUtil.isEmpty(reqParam.memoSound)) {
            String audioname = reqParam.memoSound.substring((reqParam.memoSound.lastIndexOf("/") + 1), reqParam.memoSound.length());
            savePath = FileUtil.VOICE_PATH + audioname;
            saveFile = new File(savePath);
        }

        // saveFile is a field. If memoSound is empty on this tap, the file chosen on an earlier
        // tap is still used.
        if (saveFile != null) {
            audioPlayer.setPlayerListener(playStateListener);
            // While playing, a tap only stops. playStateListener.stopPlayer then restores the play
            // icon and clears isPlaying.
            if (isPlaying) {
                audioPlayer.stopPlayer();
            } else {
                try {
                    // A cached file is played directly. Otherwise it is downloaded to savePath and
                    // played from the path given to downloadComplete.
                    if (saveFile.exists()) {
                        audioPlayer.openPlayer(savePath, completionListener, errorListener);
                    } else {
                        if (!downloadFailed) {
                            FileDownloader downloadTask = new FileDownloader(reqParam.memoSound, new FileDownloader.DownloaderCallback() {
                                @Override
                                public void downloading(int progress) {
                                }

                                @Override
                                public void downloadComplete(String savePath) {
                                    audioPlayer.openPlayer(savePath, completionListener, errorListener);
                                }

                                @Override
                                public void downloadFailed(int errorCode) {
                                    // A failed download deletes any partial file and sets
                                    // downloadFailed, so the next tap toasts without retrying.
                                    if (saveFile != null && saveFile.exists()) {
                                        saveFile.delete();//删除文件
                                    }
                                    downloadFailed = true;
                                    ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u8bed\u97f3\u52a0\u8f7d\u5931\u8d25~");
                                }
                            }, true);
                            downloadTask.setSavePath(savePath);
                            downloadTask.downFile();
                        } else {
                            ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u8bed\u97f3\u52a0\u8f7d\u5931\u8d25~");
                        }
                    }
                } catch (Exception e) {
                    // Any exception, whether opening a cached file or starting a download, deletes
                    // the file. Because downloadFailed stays false here, the next tap finds no
                    // file and downloads it again.
                    if (saveFile != null && saveFile.exists()) {
                        saveFile.delete();//删除文件
                    }
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u8bed\u97f3\u52a0\u8f7d\u5931\u8d25~");
                }
            }
        }
    }

    /**
     * Both branches send the same request and differ only in the texts and the resulting
     * selfVisible. "0" hides and any other state shows. A successful response with a null
     * FriendInfo is treated as failure: a toast is shown and the flag is left unchanged. A
     * non-empty istop hides the viewed user's side of the panel.
     */
    private void setSelfState(String state) {
        if ("0".equals(state)) {
            userInfoApi.setUserFriendly(userid, state, new ReqCallback<FriendInfo>() {
                @Override
                public void onSuccess(FriendInfo friendInfo) {
                    if (friendInfo != null) {
                        if (!StringUtil.isEmpty(friendInfo.istop)) {
                            rlOtherfriend.setVisibility(View.GONE);
                            rlOtherfriendtitle.setVisibility(View.GONE);
                        } else {
                            if (!StringUtil.isEmpty(friendInfo.otherfriendly)) {
                            }
                        }
                        dcbMyselfstate.setText("\u5df2\u9690\u8eab");
                        selfVisible = false;
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u9690\u8eab\u6210\u529f,\u4f60\u5df2\u5728\u5979\u7684\u8d44\u6599\u4e2d\u9690\u85cf~");
                    } else {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u9690\u8eab\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427");
                    }
                }

                @Override
                public void onFail(int errno, String message) {
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e0b\u60a8\u7684\u7f51\u7edc\u54e6~");
                }
            });
        } else {
            userInfoApi.setUserFriendly(userid, state, new ReqCallback<FriendInfo>() {
                @Override
                public void onSuccess(FriendInfo friendInfo) {
                    if (friendInfo != null) {
                        if (!StringUtil.isEmpty(friendInfo.istop)) {
                            rlOtherfriend.setVisibility(View.GONE);
                            rlOtherfriendtitle.setVisibility(View.GONE);
                        } else {
                            if (!StringUtil.isEmpty(friendInfo.otherfriendly)) {
                            }
                        }
                        dcbMyselfstate.setText("\u5df2\u73b0\u8eab");
                        selfVisible = true;
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u73b0\u8eab\u6210\u529f,\u4f60\u5df2\u5728\u5979\u7684\u8d44\u6599\u4e2d\u663e\u793a");
                    } else {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u73b0\u8eab\u5931\u8d25\uff0c\u7a0d\u540e\u518d\u8bd5\u4e0b\u5427");
                    }
                }

                @Override
                public void onFail(int errno, String message) {
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity.this, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4e0b\u60a8\u7684\u7f51\u7edc\u54e6~");
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped only while playing, but progress callbacks are removed in every
        // case so none stay queued after the screen stops.
        if (isPlaying) {
            audioPlayer.stopPlayer();
        }

        handler.removeCallbacks(progressUpdater);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLockPho(UnlockEvent event) {
        if (event.isTrends()) {
            List<OtherUserInfoTrends> pl = trendsAdapter.getAllData();
            for (int i = 0; i < pl.size(); i++) {
                if (pl.get(i).trendid.equals(event.getId())) {
                    pl.get(i).islock = "N";
                    trendsAdapter.notifyItemChanged(i);
                }
            }
        } else {
            String id = event.getId();

            for (int i = 0; i < photoAdapter.getAllData().size(); i++) {
                if (photoAdapter.getAllData().get(i).id.equals(id)) {
                    photoAdapter.getAllData().get(i).islock = "N";
                    photoAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOtherUserInfo(RefreshOtherUserInfoEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed()) {//女神都销毁了 你还搞事情
                return;
            }
        }

        if (event != null) {
            // A refresh reruns initData, which binds the cached copy first and then the server
            // response.
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(NicknameEvent nicknameEvent) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed()) {//女神都销毁了 你还搞事情
                return;
            }
        }

        if (nicknameEvent != null && !StringUtil.isEmpty(nicknameEvent.getNickname())) {
            // reqParam is updated too, so later dialogs and chat use the new nickname. femaleUser
            // picks which of the two nickname views is changed.
            reqParam.nickname = nicknameEvent.getNickname();
            if (femaleUser) {
                tvLadynickname.setText(nicknameEvent.getNickname());
            } else {
                tvMannickname.setText(nicknameEvent.getNickname());
            }
        }
    }

    /**
     * The list starts with the first non-empty value among headpho, midleheadpho, smallheadpho and
     * videourl, then adds each photo whose iscover is "1", in list order. For example, with
     * headpho empty, midleheadpho "m" and photos [cover a, plain b, cover c], the result is [m, a,
     * c]. The head photo is read from reqParam, not from the list's owner.
     */
    private List<String> buildBannerUrls(List<PhotoModel> photoModelList) {
        List<String> bannerUrls = new ArrayList<>();
        if (!StringUtil.isEmpty(reqParam.headpho)) {
            bannerUrls.add(reqParam.headpho);
        } else if (!StringUtil.isEmpty(reqParam.midleheadpho)) {
            bannerUrls.add(reqParam.midleheadpho);
        } else if (!StringUtil.isEmpty(reqParam.smallheadpho)) {
            bannerUrls.add(reqParam.smallheadpho);
        } else if (!StringUtil.isEmpty(reqParam.videourl)) {
            bannerUrls.add(reqParam.videourl);
        }

        if (photoModelList == null || photoModelList.size() == 0) {
            return bannerUrls;
        }

        for (PhotoModel photoModel : photoModelList) {
            if ("1".equals(photoModel.iscover)) {
                bannerUrls.add(photoModel.url);
            }
        }
        return bannerUrls;
    }

    /**
     * Builds one view per holder: createView must run before onBind, because onBind loads the URL
     * into the image view that createView stored.
     */
    public static final class BannerPageHolder implements MZViewHolder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            final View rootView = LayoutInflater.from(context).inflate(R.layout.item_otheruserheadbanner, null);
            imageView = (ImageView) rootView.findViewById(R.id.normal_banner_image);
            return rootView;
        }

        @Override
        public void onBind(Context context, int i, String data) {
            Glide.with(context).load(data).placeholder(R.drawable.head_default).into(imageView);

        }
    }

    /**
     * Created while the activity is being constructed, so it posts to the Looper of the thread
     * that constructed the activity.
     */
    final Handler handler = new Handler();
    /**
     * Every 100 ms, shows elapsed whole seconds; for example, 2750 ms shows 2. It reschedules
     * itself until removed in playStateListener's stopPlayer, onStop or the back button.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int currentPosition = MediaPlayerUtile.getCurrentPosition();
            if (femaleUser) {
                dcbLadymemosound.setText(currentPosition / 1000 + "\u79d2");
            } else {
                dcbManmemosound.setText(currentPosition / 1000 + "\u79d2");
            }
            // Rescheduling every 100 ms continues until removeCallbacks is called, so each stop
            // path must remove it.
            handler.postDelayed(progressUpdater, 100);
        }
    };


    /**
     * startPlayer switches to the pause icon, shows the full memo duration, starts progressUpdater
     * and sets isPlaying. stopPlayer restores the play icon, removes progressUpdater and clears
     * isPlaying. Both pick the button through femaleUser.
     */
    MediaPlayerUtile.OnPlayerListener playStateListener = new MediaPlayerUtile.OnPlayerListener() {
        @Override
        public void startPlayer() {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_otheruserinfo_pause);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (femaleUser) {
                dcbLadymemosound.setCompoundDrawables(drawable, null, null, null);
                dcbLadymemosound.setText(reqParam.memomemotime);
            } else {
                dcbManmemosound.setCompoundDrawables(drawable, null, null, null);
                dcbManmemosound.setText(reqParam.memomemotime);
            }
            handler.post(progressUpdater);

            isPlaying = true;
        }

        @Override
        public void onException() {

        }

        @Override
        public void stopPlayer() {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_otheruserinfo_play);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            if (femaleUser) {
                dcbLadymemosound.setCompoundDrawables(drawable, null, null, null);
            } else {
                dcbManmemosound.setCompoundDrawables(drawable, null, null, null);
            }
            handler.removeCallbacks(progressUpdater);
            isPlaying = false;
        }
    };

    /**
     * playMemoSound writes both fields. The savePath parameter of downloadComplete shadows this
     * field inside that callback.
     */
    private File saveFile;
    private String savePath;

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Stopping at the end of the track triggers playStateListener.stopPlayer, which resets
            // the icon and the progress callbacks.
            audioPlayer.stopPlayer();
        }
    };

    final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Under MediaPlayer's contract, returning false marks the error as unhandled, so the
            // completion listener is called and stops the player.
            return false;
        }
    };

    /**
     * Views are looked up with $ in the constructor. setData casts the item and delegates to
     * bindHonors.
     */
    public class HonorsViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;
        @BindView(R.id.tv_honorsname)
        public TextView tvHonorsname;

        public HonorsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfohonors);
            roundimageview = (ImageView) $(R.id.roundimageview);
            tvHonorsname = (TextView) $(R.id.tv_honorsname);
        }

        @Override
        public void setData(Object data) {
            bindHonors((OtherUserInfoHonors) data);
        }

        public void bindHonors(OtherUserInfoHonors honors) {
            super.setData(honors);
            // An is_own ending in "1", such as "1" or "01", loads image_owner. Anything else loads
            // image.
            if (!StringUtil.isEmpty(honors.is_own) && honors.is_own.endsWith("1")) {
                Glide.with(getContext())
                        .load(honors.image_owner)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(roundimageview);
            } else {
                Glide.with(getContext())
                        .load(honors.image)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .into(roundimageview);
            }
            // An empty name leaves the text from whatever item this recycled holder showed before.
            if (!StringUtil.isEmpty(honors.name)) {
                tvHonorsname.setText(honors.name);
            }
        }
    }

    /**
     * Views are looked up with $ in the constructor. setData casts each item to
     * OtherUserInfoGifts.
     */
    public class GiftsViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;//礼物头像
        @BindView(R.id.iv_newgift)
        public ImageView ivNewgift;//礼物的最新标签

        @BindView(R.id.tv_giftname)
        public TextView tvGiftname;
        @BindView(R.id.rb_giftnum)
        public RoundButton rbGiftnum;
        public GiftsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfogifts);
            roundimageview = (ImageView) $(R.id.roundimageview);
            ivNewgift = (ImageView) $(R.id.iv_newgift);
            tvGiftname = (TextView) $(R.id.tv_giftname);
            rbGiftnum = (RoundButton) $(R.id.rb_giftnum);
        }

        @Override
        public void setData(Object data) {
            bindGifts((OtherUserInfoGifts) data);
        }

        public void bindGifts(OtherUserInfoGifts gifts) {
            // With an empty url, no load starts, so a recycled row can keep the previous gift's
            // image.
            if (!StringUtil.isEmpty(gifts.url)) {
                Glide.with(getContext())
                        .load(gifts.url)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.head_default)
                        .into(roundimageview);
            }
            // Only "new", "hot", "sale" and "custom" show a tag; other values, empty included,
            // hide it.
            if (!StringUtil.isEmpty(gifts.mark)) {
                if (gifts.mark.equals("new")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_new);
                } else if (gifts.mark.equals("hot")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_hot);
                } else if (gifts.mark.equals("sale")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_sale);
                } else if (gifts.mark.equals("custom")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_custom);
                } else {
                    ivNewgift.setVisibility(View.GONE);
                }
            } else {
                ivNewgift.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(gifts.name)) {
                tvGiftname.setText(gifts.name);
            }
            // The count gets an "x" prefix, so "3" shows "x3". An empty count leaves the recycled
            // row's earlier text.
            if (!StringUtil.isEmpty(gifts.num)) {
                rbGiftnum.setText("x" + gifts.num);//礼物数
            }
        }
    }

    /**
     * Shares the photo row layout. A trend whose islock is exactly "Y" gets a rounded-corner
     * transform with radius 4 and margin 3, and any other value loads without it. converurl is
     * used whenever it is non-null, even if empty, and url only when it is null.
     */
    public class TrendsViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;

        public TrendsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
            roundimageview = (ImageView) $(R.id.roundimageview);
        }

        @Override
        public void setData(Object data) {
            bindTrends((OtherUserInfoTrends) data);
        }

        public void bindTrends(OtherUserInfoTrends trends) {
            if (trends.islock.equals("Y")) {
                if (trends.converurl != null) {
                    Glide.with(getContext())
                            .load(trends.converurl)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(trends.url)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                }
            } else {
                if (trends.converurl != null) {
                    Glide.with(getContext())
                            .load(trends.converurl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(trends.url)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                }
            }

        }
    }

    /**
     * Shares item_otheruserinfopho with the trends holder, and setData casts each item to
     * PhotoModel.
     */
    public class PhotoViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
            roundimageview = (ImageView) $(R.id.roundimageview);
        }

        @Override
        public void setData(Object data) {
            bindPhoto((PhotoModel) data);
        }

        /**
         * Same rules as trends. A UnlockEvent flips islock to "N", so the rebind drops the
         * corner transform.
         */
        public void bindPhoto(PhotoModel photo) {
            if (photo.islock.equals("Y")) {
                if (photo.converurl != null) {
                    Glide.with(getContext())
                            .load(photo.converurl)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(photo.url)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                }
            } else {
                if (photo.converurl != null) {
                    Glide.with(getContext())
                            .load(photo.converurl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(photo.url)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                }
            }
        }
    }

    /**
     * These are assigned in initView and are null before that, which is why bindUserInfo checks
     * each adapter before filling it.
     */
    RecyclerArrayAdapter<PhotoModel> photoAdapter;
    RecyclerArrayAdapter<OtherUserInfoTrends> trendsAdapter;
    RecyclerArrayAdapter<OtherUserInfoGifts> giftsAdapter;
    RecyclerArrayAdapter<OtherUserInfoHonors> honorsAdapter;
}
