/*
 * Shows another user's profile screen. initView reads a userid and an optional serialized profile
 * from the intent, wires the click listeners and builds the horizontal photo, trend and gift
 * lists. initData first draws the locally stored OtherUserInfoDB copy and then asks UserService
 * for fresh data. Every source ends in bindUserInfo, which switches between a male and a female
 * layout and fills the banner, the lists and the detail rows. onClick routes buttons to follow,
 * greet, chat, call, guard and menu actions, and the memo-sound player shares isPlaying, handler
 * and progressUpdater with its listeners. EventBus events unlock items, reload the profile or
 * rename the user.
 */
package com.mm.michat.home.ui.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.mm.michat.home.entity.GuardDetailInfo;
import com.mm.michat.home.entity.OtherUserInfoGifts;
import com.mm.michat.home.entity.OtherUserInfoTrends;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.fragment.ChooseGiftCountDialog;
import com.mm.michat.home.ui.fragment.GuardDialog;
import com.mm.michat.home.ui.fragment.SetMemoNameDialog;
import com.mm.michat.home.ui.widget.MyScrollview;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.utils.FileUtil;
import com.mm.shanai.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.Glide;
import com.mm.michat.utils.AppUtil;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.mm.framework.easyrecyclerview.decoration.SpaceDecoration;
import com.mm.framework.klog.KLog;
import com.mm.michat.chat.ChatIntentManager;
import com.mm.michat.chat.service.FriendshipService;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.constants.AppConstants;
import com.mm.michat.common.utils.MediaPlayerUtile;
import com.mm.michat.common.widget.MZbanner.holder.MZHolderCreator;
import com.mm.michat.common.widget.MZbanner.holder.MZViewHolder;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.event.NicknameEvent;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.FileDownloader;
import com.mm.michat.utils.ClickUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the single click listener for every view wired in initView; onClick tells the views
 * apart by their id.
 */
public class OtherUserInfoActivity2 extends GiftBaseActivity implements View.OnClickListener {
    /**
     * Id of the shown user, read from the "userid" extra. When it is empty, initData makes no
     * request and toggleFollow does nothing.
     */
    private String userid;
    @BindView(R.id.sc_allinfo)
    public MyScrollview scAllinfo;
    @BindView(R.id.headbanner)
    public MZBannerView headbanner;

    @BindView(R.id.layout_otherinfo)
    public LinearLayout layoutOtherInfo;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_work)
    public TextView tvWork;
    @BindView(R.id.tv_interest)
    public TextView tvInterest;
    @BindView(R.id.tv_canxxoo)
    public TextView tvCanxxoo;
    @BindView(R.id.tv_married)
    public TextView tvMarried;
    @BindView(R.id.layout_photo)
    public LinearLayout layoutPhoto;
    @BindView(R.id.iv_div_forphoto)
    public ImageView ivDivforphoto;
    @BindView(R.id.stv_morepho)
    public SuperTextView stvMorepho;
    @BindView(R.id.easyrectclerview_photo)
    public EasyRecyclerView photoEasyrectclerview;
    @BindView(R.id.layout_trends)
    public LinearLayout layoutTrends;
    @BindView(R.id.iv_div_fortrends)
    public ImageView ivDivfortrends;
    @BindView(R.id.stv_morethends)
    public SuperTextView stvMorethends;
    @BindView(R.id.easyrectclerview_trends)
    public EasyRecyclerView trendsEasyrectclerview;
    @BindView(R.id.layout_gifts)
    public LinearLayout layoutGifts;
    @BindView(R.id.iv_div_forgifts)
    public ImageView ivDivforgifts;
    @BindView(R.id.stv_moregifts)
    public SuperTextView stvMoregifts;
    @BindView(R.id.easyrectclerview_gift)
    public EasyRecyclerView giftEasyrectclerview;
    @BindView(R.id.layout_honors)
    public LinearLayout layoutHonors;
    @BindView(R.id.easyrectclerview_honors)
    public EasyRecyclerView honorsEasyrectclerview;
    @BindView(R.id.btv_follow)
    public BottomTabView btvFollow;
    @BindView(R.id.btv_chat)
    public BottomTabView btvChat;
    @BindView(R.id.ib_topback)
    public ImageView ibTopback;
    @BindView(R.id.ib_topmore)
    public ImageView ibTopmore;
    @BindView(R.id.stv_morehonors)
    public SuperTextView stvMorehonors;
    @BindView(R.id.btv_phone)
    public BottomTabView btvPhone;
    @BindView(R.id.btv_video)
    public BottomTabView btvVideo;
    @BindView(R.id.btv_sayhellow)
    public BottomTabView btvSayhellow;
    @BindView(R.id.rl_headpho)
    public RelativeLayout rlHeadpho;
    @BindView(R.id.iv_headpho)
    public ImageView ivHeadpho;
    @BindView(R.id.iv_man_verify)
    public ImageView ivManverify;
    @BindView(R.id.aftv_man_memotext)
    public AutofitTextView aftvManmemotext;
    @BindView(R.id.tv_man_nickname)
    public TextView tvMannickname;

    @BindView(R.id.tv_man_nextvalue)
    public TextView tvMannextvalue;
    @BindView(R.id.rb_man_nexttitle)
    public RoundButton rbMannexttitle;
    @BindView(R.id.rb_man_friendtitle)
    public RoundButton rbManfriendtitle;
    @BindView(R.id.ll_man_friendly)
    public LinearLayout llManfriendly;

    @BindView(R.id.iv_div_formanparams)
    public ImageView ivDivformanparams;
    @BindView(R.id.tv_man_usernum)
    public TextView tvManusernum;
    @BindView(R.id.ll_man_info)
    public LinearLayout llManinfo;
    @BindView(R.id.rb_plutevalue)
    public RoundButton rbPlutevalue;
    @BindView(R.id.rb_man_charmvalue)
    public RoundButton rbMancharmvalue;
    @BindView(R.id.ll_man_params)
    public LinearLayout llManparams;

    @BindView(R.id.tv_videoprice)
    public TextView tvVideopricec;
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundpricec;
    @BindView(R.id.rl_ladyinfo)
    public RelativeLayout rlLadyinfo;
    @BindView(R.id.rb_lady_charmtitle)
    public RoundButton rbLadycharm;
    @BindView(R.id.rb_lady_responseratevalue)
    public RoundButton rbLadyresponseRate;
    @BindView(R.id.tv_lady_nickname)
    public TextView tvLadynickname;
    @BindView(R.id.tv_lady_usernum)
    public AutofitTextView tvLadyusernum;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.rl_lady_params)
    public RelativeLayout rlLadyparams;
    @BindView(R.id.rl_lady_price)
    public RelativeLayout rlLadyprice;
    @BindView(R.id.tv_lady_memotext)
    public TextView tvLadymemotext;

    @BindView(R.id.tv_wc)
    public TextView tvWc;

    @BindView(R.id.rb_ladyage)
    public RoundButton rbLadyage;
    @BindView(R.id.ll_lady_wc)
    public LinearLayout ll_Ladywc;
    @BindView(R.id.ll_lady_sexage)
    public LinearLayout llLadysexage;

    @BindView(R.id.ll_lady_memotext)
    public LinearLayout llLadymemotext;
    @BindView(R.id.rl_titlebar)
    public RelativeLayout rlTitlebar;
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.civ_guardhead)
    public CircleImageView civGuardHead;
    @BindView(R.id.iv_guardrelation)
    public ImageView ivGuardRelation;
    @BindView(R.id.rl_guard)
    public RelativeLayout rlGuard;
    @BindView(R.id.ll_memosound)
    public LinearLayout llMemosound;
    @BindView(R.id.iv_memosound)
    public ImageView ivMemosound;
    @BindView(R.id.tv_memosound)
    public TextView tvMemosound;


    /**
     * Current profile. It starts as the "otheruserinfo" extra or an empty object, is replaced by
     * the stored copy and then by the server reply, and is what onClick, playMemoSound and the
     * menu read.
     */
    OtherUserInfoReqParam userInfo;


    /**
     * Created in initView and refilled by bindUserInfo on each pass; unLockPho edits their items
     * in place and refreshes single rows.
     */
    RecyclerArrayAdapter<PhotoModel> photoAdapter;
    RecyclerArrayAdapter<OtherUserInfoTrends> trendsAdapter;
    RecyclerArrayAdapter<OtherUserInfoGifts> giftsAdapter;
    RecyclerArrayAdapter honorsAdapter;
    private List<PhotoModel> photos;
    /**
     * Rebuilt by collectBannerUrls on every bind. onResume and onPause only start or pause the
     * banner when it holds at least one URL, since only then were pages set.
     */
    private List<String> bannerUrls = new ArrayList<>();//头像轮播图集合
    /**
     * True between playerListener.startPlayer and stopPlayer. playMemoSound turns a tap into a
     * stop while it is true, and onStop and the back button stop audio only when it is set.
     */
    boolean isPlaying = false;
    /**
     * Set by a failed memo download and never cleared in this class. After that, taps show the
     * failure toast instead of starting another download.
     */
    private boolean memoDownloadFailed = false;

    @Override
    protected boolean hasTitleBar() {
        // The layout supplies its own rl_titlebar, whose background the scroll listener changes,
        // so no base title bar is wanted.
        return false;
    }

    @Override
    protected void getIntentData() {
        // Only delegates; the extras are read in initView instead.
        super.getIntentData();
    }

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
        // Full screen with no title feature. requestWindowFeature has to run before the content
        // view is set, so these calls belong in beforeCreate and not in initView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_otheruserinfo2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers calls made before the views are bound; an empty banner list means
        // bindUserInfo hid the banner and set no pages.
        if (bannerUrls.size() > 0 && null != headbanner) {
            headbanner.start();
        }
        // Page tracking pairs onPageStart and onResume here with onPageEnd and onPause in onPause,
        // keyed by the simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerUrls.size() > 0 && null != headbanner) {
            headbanner.pause();
        }
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        // Both extras are optional. A missing parcel leaves an empty OtherUserInfoReqParam, so
        // code that reads userInfo fields before any data arrives does not hit a null reference.
        userid = getIntent().getStringExtra("userid");
        userInfo = (OtherUserInfoReqParam) getIntent().getSerializableExtra("otheruserinfo");
        if (userInfo == null) {
            userInfo = new OtherUserInfoReqParam();
        }
        // Every tap lands in onClick, which first drops fast repeats through ClickUtil.
        civGuardHead.setOnClickListener(this);
        ivGuardRelation.setOnClickListener(this);
        btvFollow.setOnClickListener(this);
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
        stvMorepho.setOnClickListener(this);
        llMemosound.setOnClickListener(this);
        scAllinfo.setScrollViewListener(new MyScrollview.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(MyScrollview scrollView, int x,
                                        int y, int oldx, int oldy) {
                KLog.d("l=" + x + "----t=" + y + "----oldl=" + oldx + "----oldt=" + oldy);
                // The title bar is fully transparent only at the very top. Any offset, for example
                // y = 5, switches it to the transparent30 color until the user scrolls back to y =
                // 0.
                if (y == 0) {
                    rlTitlebar.setBackgroundResource(R.color.transparent0);
                } else {
                    rlTitlebar.setBackgroundResource(R.color.transparent30);
                }
            }
        });

        // All four lists scroll horizontally. Photo, trend and gift lists get a 4 dp gap between
        // items converted to pixels by DimenUtil; the honors list gets no decoration.
        photoEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));

        trendsEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        trendsEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));

        giftEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        giftEasyrectclerview.addItemDecoration(new SpaceDecoration(DimenUtil.dp2px(this, 4)));

        honorsEasyrectclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each adapter only supplies its holder type; the holder's setData casts the item and
        // draws it.
        photoAdapter = new RecyclerArrayAdapter<PhotoModel>(OtherUserInfoActivity2.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new PhotoViewHolder(parent);
            }
        };
        photoEasyrectclerview.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the photo preview at the tapped index in userInfo.photosList, which is the
                // list bindUserInfo gave photoAdapter, so the positions line up.
                UserIntentManager.navToPhotoPreviewActivity2(OtherUserInfoActivity2.this, userid, userInfo.photosList, position, false);
            }
        });

        trendsAdapter = new RecyclerArrayAdapter<OtherUserInfoTrends>(OtherUserInfoActivity2.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new TrendsViewHolder(parent);
            }
        };
        trendsEasyrectclerview.setAdapter(trendsAdapter);
        trendsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Any trend tap opens the full trends screen for this user; the position is not
                // used.
                HomeIntentManager.navToOtherUserInfoThends(OtherUserInfoActivity2.this, userid);
            }
        });

        giftsAdapter = new RecyclerArrayAdapter<OtherUserInfoGifts>(OtherUserInfoActivity2.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new GiftsViewHolder(parent);
            }
        };
        giftsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Copies id, name and url of the tapped gift into a new GiftBean and opens
                // ChooseGiftCountDialog for this userid in GIFTMODE_TYPE_MESSAGE mode.
                GiftsListsInfo.GiftBean giftBean = new GiftsListsInfo.GiftBean();
                OtherUserInfoGifts gifts = giftsAdapter.getAllData().get(position);
                giftBean.id = gifts.id;
                giftBean.name = gifts.name;
                giftBean.url = gifts.url;
                new ChooseGiftCountDialog(OtherUserInfoActivity2.this, giftBean, userid, AppConstants.GIFTMODE_TYPE_MESSAGE)
                        .show(getSupportFragmentManager());
            }
        });
        giftEasyrectclerview.setAdapter(giftsAdapter);
        // The parcel is drawn once the adapters it fills exist.
        if (getIntent().getSerializableExtra("otheruserinfo") != null) {
            bindUserInfo(userInfo);
        }

    }

    @Override
    protected void initData() {
        // With a userid, the stored copy is drawn at once and the request follows. A failed
        // request keeps whatever is drawn and shows a network-error toast.
        if (!StringUtil.isEmpty(userid)) {
            userInfo = OtherUserInfoDB.getOtherInfo(userid);
            if (userInfo != null) {
                bindUserInfo(userInfo);
            } else {
                userInfo = new OtherUserInfoReqParam();
            }
            // The userid and the four "Y" header flags are written into the same object that is
            // then sent as the request parameters, so a stored copy is reused as the request after
            // it has been drawn.
            userInfo.userid = userid;
            userInfo.getphotoheader = "Y";
            userInfo.gettrendheader = "Y";
            userInfo.gethonorheader = "Y";
            userInfo.getgiftheader = "Y";
            userInfoRequest.getUserinfo(userInfo, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {
                    // The reply replaces userInfo before it is drawn, so later clicks, the menu
                    // and playMemoSound read the fresh fields.
                    userInfo = data;
                    bindUserInfo(data);
                }

                @Override
                public void onFail(int errno, String error) {
                    ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "网络错误，请稍后再试~");
                    KLog.d(error);
                }
            });
        } else if (userInfo != null) {
            // Without a userid no request is made, and the intent parcel already drawn in initView
            // is drawn again.
            bindUserInfo(userInfo);
        }
    }

    /**
     * Follows the server isblack flag. bindUserInfo sets it, the blacklist menu item flips it only
     * after its request succeeds, and the menu label is chosen from it.
     */
    private boolean isBlacklisted = false;
    /**
     * Set when sex is "2" in bindUserInfo; onEventBus uses it to pick the nickname view to update.
     */
    private boolean isFemale = false;

    /**
     * Redraws the whole screen from one profile. It can run several times (parcel, stored copy,
     * reply, refresh event), so each branch sets both the shown and the hidden states instead of
     * relying on layout defaults.
     */
    public void bindUserInfo(OtherUserInfoReqParam userInfoReqParam) {
        // Reset for this pass. The male branch sets it when a charm or plute value is shown and
        // hides the params row when it stays false.
        hasValue = false;
        if ("2".equals(userInfoReqParam.sex)) {
            isFemale = true;
        } else {
            isFemale = false;
        }

        //关注,打招呼按钮设置
        if (!StringUtil.isEmpty(userInfoReqParam.isfollow) && "Y".equals(userInfoReqParam.isfollow)) {
            isFollowing = true;
            btvFollow.setVisibility(View.GONE);
            btvSayhellow.setVisibility(View.VISIBLE);
        } else {
            isFollowing = false;
            // When not following, is_greet "1" shows the follow button instead of greet, and any
            // other value shows greet. toggleFollow applies the same rule after an unfollow
            // succeeds.
            if (!StringUtil.isEmpty(userInfoReqParam.is_greet) && "1".equals(userInfoReqParam.is_greet)) {
                btvFollow.setVisibility(View.VISIBLE);
                btvSayhellow.setVisibility(View.GONE);
            } else {
                btvFollow.setVisibility(View.GONE);
                btvSayhellow.setVisibility(View.VISIBLE);
            }
        }

        // collectBannerUrls reads the avatar fields from the userInfo field, not from this
        // parameter. In this class both are the same object on every call.
        bannerUrls = collectBannerUrls(userInfoReqParam.photosList);
        // An empty list falls back to the static ivHeadpho; otherwise the pages rotate every 3000
        // ms.
        if (bannerUrls.size() > 0) {
            headbanner.setVisibility(View.VISIBLE);
            ivHeadpho.setVisibility(View.GONE);

            headbanner.setPages(bannerUrls, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
            headbanner.setDelayedTime(3000);
            headbanner.start();
        } else {
            headbanner.setVisibility(View.GONE);
            ivHeadpho.setVisibility(View.VISIBLE);

        }
        if (bannerUrls.size() > 0) {
            // Tapping banner page N opens the head photo preview at index N of bannerUrls.
            headbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {
                    UserIntentManager.navToHeadphoPreviewActivity(OtherUserInfoActivity2.this, bannerUrls, position);
                }
            });
        }

        photos = userInfoReqParam.photosList;
        // The section shows only when the list exists and photoscount is not "0". The header shows
        // the server count, for example 相册 (12), not the size of the list.
        if (photos != null && !userInfoReqParam.photoscount.equals("0")) {
            layoutPhoto.setVisibility(View.VISIBLE);
            ivDivforphoto.setVisibility(View.VISIBLE);
            stvMorepho.setLeftString("相册 (" + userInfoReqParam.photoscount + ")");
            // removeAll before addAll keeps repeated binds from appending the same items a second
            // time.
            photoAdapter.removeAll();
            if (photos != null) {
                photoAdapter.addAll(photos);
            }
        } else {
            layoutPhoto.setVisibility(View.GONE);
            ivDivforphoto.setVisibility(View.GONE);
        }

        // Trends follow the same rule as photos: the list must exist and trendscount must not be
        // "0", and the adapter is cleared before refilling.
        if (userInfoReqParam.trendsList != null && !userInfoReqParam.trendscount.equals("0")) {
            layoutTrends.setVisibility(View.VISIBLE);
            ivDivfortrends.setVisibility(View.VISIBLE);
            stvMorethends.setLeftString("动态 (" + userInfoReqParam.trendscount + ")");
            trendsAdapter.removeAll();
            if (userInfoReqParam.trendsList != null) {
                trendsAdapter.addAll(userInfoReqParam.trendsList);
            }
        } else {
            ivDivfortrends.setVisibility(View.GONE);
            layoutTrends.setVisibility(View.GONE);
        }

        // Gifts follow the same rule, keyed on giftscount, with the adapter cleared before
        // refilling.
        if (userInfoReqParam.giftsList != null && !userInfoReqParam.giftscount.equals("0")) {
            layoutGifts.setVisibility(View.VISIBLE);
            ivDivforgifts.setVisibility(View.VISIBLE);
            stvMoregifts.setLeftString("礼物 (" + userInfoReqParam.giftscount + ")");
            giftsAdapter.removeAll();
            if (userInfoReqParam.giftsList != null) {
                giftsAdapter.addAll(userInfoReqParam.giftsList);
            }
        } else {
            layoutGifts.setVisibility(View.GONE);
            ivDivforgifts.setVisibility(View.GONE);

        }


        // An age of "0" or a missing age shows 你猜？ ("guess?") instead of "0岁".
        if (userInfoReqParam.age != null && !userInfoReqParam.age.equals("0")) {
            tvAge.setText(userInfoReqParam.age + "岁");
        } else {
            tvAge.setText("你猜？");
        }
        /**
         * 只显示地址中的到市一级
         */
        if (!StringUtil.isEmpty(userInfoReqParam.area)) {
            String dizhi = null;
            // Keeps the text up to and including the first 市. For example, "广东省深圳市南山区" has 市 at
            // index 5, so substring(0, 6) gives "广东省深圳市". An area without 市 is shown whole.
            if (userInfoReqParam.area.contains("市")) {
                dizhi = userInfoReqParam.area.substring(0, userInfoReqParam.area.indexOf("市") + 1);
            }
            if (!StringUtil.isEmpty(dizhi)) {
                tvArea.setText(dizhi);
            } else {
                tvArea.setText(userInfoReqParam.area);
            }
        } else {
            tvArea.setText("未知");
        }
        // Missing fields show 未知 ("unknown"). Height gets a suffix, so "170" shows as "170 CM".
        if (userInfoReqParam.birthday != null && !StringUtil.isEmpty(userInfoReqParam.birthday)) {
            tvBirthday.setText(userInfoReqParam.birthday);
        } else {
            tvBirthday.setText("未知");
        }
        if (userInfoReqParam.height != null && !StringUtil.isEmpty(userInfoReqParam.height)) {
            tvHeight.setText(userInfoReqParam.height + " CM");
        } else {
            tvHeight.setText("未知");
        }
        if (userInfoReqParam.interest != null && !StringUtil.isEmpty(userInfoReqParam.interest)) {
            tvInterest.setText(userInfoReqParam.interest);
        } else {
            tvInterest.setText("你猜？");
        }
        if (userInfoReqParam.work != null && !StringUtil.isEmpty(userInfoReqParam.work)) {
            tvWork.setText(userInfoReqParam.work);
        } else {
            tvWork.setText("");
        }
        // Only canxxoo "1" gives the 可约 label; empty or any other value gives 不约.
        if (!StringUtil.isEmpty(userInfoReqParam.canxxoo) && "1".equals(userInfoReqParam.canxxoo)) {
            tvCanxxoo.setText("可约");
        } else {
            tvCanxxoo.setText("不约");
        }
        // Married codes "1", "2" and "3" each set a label, and an empty value shows the same label
        // as "1". Any other non-empty code leaves tvMarried as it was.
        if (!StringUtil.isEmpty(userInfoReqParam.married)) {
            if ("1".equals(userInfoReqParam.married)) {
                tvMarried.setText("未婚");
            } else if ("2".equals(userInfoReqParam.married)) {
                tvMarried.setText("结婚");
            } else if ("3".equals(userInfoReqParam.married)) {
                tvMarried.setText("离异");
            }
        } else {
            tvMarried.setText("未婚");
        }

        if (!StringUtil.isEmpty(userInfoReqParam.isblack) && userInfoReqParam.isblack.equals("Y")) {
            isBlacklisted = true;
        } else {
            isBlacklisted = false;
        }
        // The memo row shows when memoSound is non-empty. Its label shows memomemotime followed by
        // 秒 until playback overwrites it with the running position.
        if (!StringUtil.isEmpty(userInfoReqParam.memoSound)) {
            llMemosound.setVisibility(View.VISIBLE);
            tvMemosound.setText(userInfo.memomemotime + "秒");
        } else {
            llMemosound.setVisibility(View.GONE);
        }
        // With sex null, none of the gender views are touched and they keep their previous state.
        // Sex "2" takes the female branch and any other value takes the male one.
        if (userInfoReqParam.sex != null) {
            if (!isFemale) {
                // Male layout: a 300 dp header, lady views hidden (the waist row only INVISIBLE,
                // so it keeps its space), and man info and params shown. The cast needs rlHeadpho
                // to sit inside a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHeadpho.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = DimenUtil.dp2px(this, 300);
                rlHeadpho.setLayoutParams(layoutParams);
                rlLadyprice.setVisibility(View.GONE);
                rlLadyinfo.setVisibility(View.GONE);
                rlLadyparams.setVisibility(View.GONE);
                rlGuard.setVisibility(View.GONE);
                llLadymemotext.setVisibility(View.GONE);
                ll_Ladywc.setVisibility(View.INVISIBLE);
                tvWc.setVisibility(View.INVISIBLE);
                tvLadynickname.setVisibility(View.GONE);


                llManparams.setVisibility(View.VISIBLE);
                llManinfo.setVisibility(View.VISIBLE);
                tvSex.setText("男");


                if (!StringUtil.isEmpty(userInfoReqParam.nickname)) {
                    tvMannickname.setText(userInfoReqParam.nickname);
                }
                if (!StringUtil.isEmpty(userInfoReqParam.usernum)) {
                    tvManusernum.setText("情侣号:" + userInfoReqParam.usernum);
                }
                // The friendliness row is hidden when the shown userid equals
                // UserSession.getUserid(). It is also hidden when no friendtitle is sent.
                if (!UserSession.getUserid().equals(userid)) {
                    if (!StringUtil.isEmpty(userInfoReqParam.friendtitle)) {
                        llManfriendly.setVisibility(View.VISIBLE);
                        tvMannextvalue.setText(userInfoReqParam.nextvalue);
                        rbManfriendtitle.setText(userInfoReqParam.friendtitle);
                        rbMannexttitle.setText(userInfoReqParam.nexttitle);
                    } else {
                        llManfriendly.setVisibility(View.GONE);
                    }
                } else {
                    llManfriendly.setVisibility(View.GONE);
                }

                // A charm or plute value that is empty or "0" is made INVISIBLE, keeping the row's
                // alignment. If both are hidden, hasValue stays false and the row and its divider
                // are removed.
                if (!StringUtil.isEmpty(userInfoReqParam.charmvalue) && !userInfoReqParam.charmvalue.equals("0")) {
                    rbMancharmvalue.setText("男神值: " + userInfoReqParam.charmvalue);
                    rbMancharmvalue.setVisibility(View.VISIBLE);
                    hasValue = true;
                } else {
                    rbMancharmvalue.setVisibility(View.INVISIBLE);
                }
                if (!StringUtil.isEmpty(userInfoReqParam.plutevalue) && !userInfoReqParam.plutevalue.equals("0")) {
                    rbPlutevalue.setText("富豪值: " + userInfoReqParam.plutevalue);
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
                // An empty memotext shows the default "这个人很懒，什么都没有留下~" line.
                if (!StringUtil.isEmpty(userInfoReqParam.memotext)) {
                    aftvManmemotext.setText(userInfoReqParam.memotext);
                } else {
                    aftvManmemotext.setText("这个人很懒，什么都没有留下~");
                }
            } else {
                // Female layout: a taller 360 dp header, lady rows and the guard area shown, man
                // rows hidden.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHeadpho.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = DimenUtil.dp2px(this, 360);
                rlHeadpho.setLayoutParams(layoutParams);

                rlLadyprice.setVisibility(View.VISIBLE);
                rlLadyinfo.setVisibility(View.VISIBLE);
                rlLadyparams.setVisibility(View.VISIBLE);
                rlGuard.setVisibility(View.VISIBLE);
                llLadymemotext.setVisibility(View.VISIBLE);
                ll_Ladywc.setVisibility(View.VISIBLE);
                tvWc.setVisibility(View.VISIBLE);
                tvLadynickname.setVisibility(View.VISIBLE);

                llManfriendly.setVisibility(View.GONE);
                llManinfo.setVisibility(View.GONE);
                llManparams.setVisibility(View.GONE);
                tvSex.setText("女");
                tvWc.setVisibility(View.VISIBLE);
                ll_Ladywc.setVisibility(View.VISIBLE);

                loadGuardHeads(userInfoReqParam);

                if (!StringUtil.isEmpty(userInfoReqParam.nickname)) {
                    tvLadynickname.setText(userInfoReqParam.nickname);
                }
                if (userInfoReqParam.age != null && !userInfoReqParam.age.equals("0")) {
                    rbLadyage.setText(userInfoReqParam.age + "岁");
                    rbLadyage.setVisibility(View.VISIBLE);
                } else {
                    rbLadyage.setVisibility(View.GONE);
                }

                // The badge background is a GradientDrawable whose fill is recolored. Verify "0",
                // "1" and "4" each choose a label and a color; any other value hides the badge and
                // keeps the default TextColorbf fill.
                GradientDrawable myGrad = (GradientDrawable) rbLadyverify.getBackground();
                int color = getResources().getColor(R.color.TextColorbf);

                rbLadyverify.setVisibility(View.VISIBLE);
                if (userInfoReqParam.verify != null && userInfoReqParam.verify.equals("0")) {
                    rbLadyverify.setText("未认证");
                    color = getResources().getColor(R.color.TextColorbf);
                } else if (userInfoReqParam.verify != null && userInfoReqParam.verify.equals("1")) {
                    rbLadyverify.setText("已认证");
                    color = getResources().getColor(R.color.bgverify1);
                } else if (userInfoReqParam.verify != null && userInfoReqParam.verify.equals("4")) {
                    rbLadyverify.setText("官方");
                    color = getResources().getColor(R.color.bgverify4);
                } else {
                    rbLadyverify.setVisibility(View.GONE);
                }
                myGrad.setColor(color);

                // A missing waist value shows 保密 ("private"); otherwise " CM" is appended.
                if (userInfoReqParam.wc != null && !StringUtil.isEmpty(userInfoReqParam.wc)) {
                    tvWc.setText(userInfoReqParam.wc + " CM");
                } else {
                    tvWc.setText("保密");
                }


                if (!StringUtil.isEmpty(userInfoReqParam.usernum)) {
                    tvLadyusernum.setText("情侣号:" + userInfoReqParam.usernum);
                }

                // Prices that are empty or "0" are made INVISIBLE. Otherwise the price, a space
                // and pricedesc are joined, so videoprice "50" shows "50 " followed by pricedesc.
                if (!StringUtil.isEmpty(userInfoReqParam.videoprice) && !userInfoReqParam.videoprice.equals("0")) {
                    tvVideopricec.setVisibility(View.VISIBLE);
                    tvVideopricec.setText(userInfoReqParam.videoprice + " " + userInfoReqParam.pricedesc);
                } else {
                    tvVideopricec.setVisibility(View.INVISIBLE);
                }
                if (!StringUtil.isEmpty(userInfoReqParam.soundprice) && !userInfoReqParam.soundprice.equals("0")) {
                    tvSoundpricec.setVisibility(View.VISIBLE);
                    tvSoundpricec.setText(userInfoReqParam.soundprice + " " + userInfoReqParam.pricedesc);
                } else {
                    tvSoundpricec.setVisibility(View.INVISIBLE);
                }
                // The lady charm check compares against "0.0", not "0" as the male branch does. An
                // empty or "0.0" value still shows the bare 魅力值: label.
                if (!StringUtil.isEmpty(userInfoReqParam.charmvalue) && !userInfoReqParam.charmvalue.equals("0.0")) {
                    rbLadycharm.setText("魅力值:" + userInfoReqParam.charmvalue);
                    hasValue = true;
                } else {
                    rbLadycharm.setText("魅力值:");
                }
                if (!StringUtil.isEmpty(userInfoReqParam.responseRate) && !userInfoReqParam.responseRate.equals("0")) {
                    rbLadyresponseRate.setText("接通率:" + userInfoReqParam.responseRate);
                    hasValue = true;
                } else {
                    rbLadyresponseRate.setText("接通率:");
                }
                if (!StringUtil.isEmpty(userInfoReqParam.assess) && !userInfoReqParam.assess.equals("0")) {
                }
                if (!hasValue) {
                }
                // An empty memotext leaves tvLadymemotext unchanged.
                if (!StringUtil.isEmpty(userInfoReqParam.memotext)) {
                    tvLadymemotext.setText(userInfoReqParam.memotext);
                }
            }
        }

    }

    /**
     * Loads the guard avatar and the relation image with Glide. The network and isFinishing check
     * returns from the whole method, so when it fails at the first image, the relation image is
     * skipped too.
     */
    private void loadGuardHeads(OtherUserInfoReqParam userInfoReqParam) {
        if (userInfoReqParam.guardinfo != null && userInfoReqParam.guardinfo.headpho != null) {
            if (!AppUtil.isNetworkAvailable() || isFinishing())
                return;
            // The avatar falls back to head_default if loading fails; the relation image has no
            // error drawable.
            Glide.with(civGuardHead.getContext())
                    .load(userInfoReqParam.guardinfo.headpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.head_default)
                    .into(civGuardHead);
        }
        if (userInfoReqParam.guardinfo != null && !StringUtil.isEmpty(userInfoReqParam.guardinfo.relation)) {
            if (!AppUtil.isNetworkAvailable() || isFinishing())
                return;
            Glide.with(ivGuardRelation.getContext())
                    .load(userInfoReqParam.guardinfo.relation)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivGuardRelation);
        }
    }

    /**
     * Request helpers plus the shared MediaPlayerUtile object from getInstance(). Because the
     * player is shared, playMemoSound sets its listener again on every tap.
     */
    UserService userInfoRequest = new UserService();
    FriendshipService relationRequest = new FriendshipService();
    MediaPlayerUtile audioPlayer = MediaPlayerUtile.getInstance();

    /**
     * Follows isfollow. toggleFollow chooses follow or unfollow from it, and the menu label is
     * chosen from it.
     */
    private boolean isFollowing = false;
    /**
     * Scratch flag for bindUserInfo; it only has meaning during a single pass.
     */
    private boolean hasValue = false;

    /**
     * The first entry is the first non-empty one of headpho, midleheadpho, smallheadpho and
     * videourl from userInfo. Then each photo with iscover "1" is appended in list order. For
     * example, headpho set plus photos with iscover "1", "0", "1" gives three URLs: headpho, photo
     * 1 and photo 3.
     */
    private List<String> collectBannerUrls(List<PhotoModel> photoList) {
        List<String> bannerList = new ArrayList<>();
        if (!StringUtil.isEmpty(userInfo.headpho)) {
            bannerList.add(userInfo.headpho);
        } else if (!StringUtil.isEmpty(userInfo.midleheadpho)) {
            bannerList.add(userInfo.midleheadpho);
        } else if (!StringUtil.isEmpty(userInfo.smallheadpho)) {
            bannerList.add(userInfo.smallheadpho);
        } else if (!StringUtil.isEmpty(userInfo.videourl)) {
            bannerList.add(userInfo.videourl);
        }

        if (photoList != null && photoList.size() != 0) {
            for (PhotoModel photoModel : photoList) {
                if ("1".equals(photoModel.iscover)) {
                    bannerList.add(photoModel.url);
                }
            }
        }
        return bannerList;
    }

    /**
     * Banner page view. createView inflates one page and keeps its ImageView, and onBind loads the
     * page URL into it with a head_default placeholder, so createView has to run before onBind for
     * bannerImage to be set.
     */
    public final static class BannerHolder implements MZViewHolder<String> {
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_otheruserheadbanner, null);
            bannerImage = (ImageView) view.findViewById(R.id.normal_banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data).placeholder(R.drawable.head_default).into(bannerImage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields after super.onCreate. The EventBus
        // registration made here is undone in onDestroy.
        super.onCreate(savedInstanceState);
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
        // ClickUtil.isFastClick is keyed by the view id, so a quick repeat on the same button is
        // dropped before the switch.
        if (ClickUtil.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.stv_morepho:
                HomeIntentManager.navToOtherUserInfoPhoto(this, userid);
                break;
            case R.id.stv_morethends:
                UserIntentManager.navToTrendsActivity(userid, this);
                break;
            case R.id.stv_moregifts:
                HomeIntentManager.navToOtherUserInfoGifts(this, userid);
                break;
            case R.id.btv_sayhellow:
                // The greeting dialog gets the userid plus the nickname and headpho currently held
                // in userInfo.
                new SayHellowDialog(userid, userInfo.nickname, userInfo.headpho).show(getSupportFragmentManager());

                break;
            case R.id.btv_follow:
                toggleFollow();
                break;
            case R.id.btv_phone:
                // Starts a call to this user through MiChatActivity.startCall, passing 1001 from
                // the phone button, while the video button below passes 1000.
                SendCallCustomParam sendCallCustomParam2 = new SendCallCustomParam();
                sendCallCustomParam2.userid = userInfo.userid;
                sendCallCustomParam2.sex = userInfo.sex;
                sendCallCustomParam2.headpho = userInfo.headpho;
                sendCallCustomParam2.plutevalue = userInfo.plutevalue;
                sendCallCustomParam2.charmvalue = userInfo.charmvalue;
                sendCallCustomParam2.nickname = userInfo.nickname;
                MiChatActivity.getInstance().startCall(this, 1001, sendCallCustomParam2.userid, "userinfo");
                break;
            case R.id.btv_video:
                SendCallCustomParam sendCallCustomParam = new SendCallCustomParam();
                sendCallCustomParam.userid = userInfo.userid;
                sendCallCustomParam.sex = userInfo.sex;
                sendCallCustomParam.headpho = userInfo.headpho;
                sendCallCustomParam.plutevalue = userInfo.plutevalue;
                sendCallCustomParam.charmvalue = userInfo.charmvalue;
                sendCallCustomParam.nickname = userInfo.nickname;
                MiChatActivity.getInstance().startCall(this, 1000, sendCallCustomParam.userid, "userinfo");
                break;
            case R.id.btv_chat:
                // Chat opens with the whole current userInfo object.
                ChatIntentManager.navToMiChatActivity(this, userInfo);
                break;
            case R.id.ib_topback:
                // Stops memo playback and its progress ticks before finishing, since audioPlayer
                // is the shared instance and would otherwise keep playing.
                if (isPlaying) {
                    audioPlayer.stopPlayer();
                    handler.removeCallbacks(progressUpdater);
                }
                finish();
                break;
            case R.id.ll_memosound:
                playMemoSound();
                break;
            case R.id.civ_guardhead:
                // Avatar and relation taps both fetch guard details for this user. A non-null
                // reply opens GuardDialog, and a failure does nothing.
                relationRequest.loadGuardDetail("", userid, "info", "", new ReqCallback<GuardDetailInfo>() {
                    @Override
                    public void onSuccess(GuardDetailInfo data) {
                        showGuard(data);
                    }

                    @Override
                    public void onFail(int errno, String error) {

                    }

                    private void showGuard(GuardDetailInfo data) {
                        if (data != null) {
                            new GuardDialog(data, userid, "").show(getSupportFragmentManager());
                        }
                    }
                });
                break;
            case R.id.iv_guardrelation:
                relationRequest.loadGuardDetail("", userid, "info", "", new ReqCallback<GuardDetailInfo>() {
                    @Override
                    public void onSuccess(GuardDetailInfo data) {
                        showGuard(data);
                    }

                    @Override
                    public void onFail(int errno, String error) {

                    }

                    private void showGuard(GuardDetailInfo data) {
                        if (data != null) {
                            new GuardDialog(data, userid, "").show(getSupportFragmentManager());
                        }
                    }
                });
                break;
            case R.id.ib_topmore:
                // The items are numbered from 1 in the order they are added below: memo name,
                // blacklist toggle, follow toggle, report, share.
                ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                new SetMemoNameDialog(userid, userInfo.headpho, userInfo.nickname, OtherUserInfoActivity2.this)
                                        .show(getSupportFragmentManager());
                                break;
                            case 2:
                                // The flag flips only in the success callbacks, so the next time
                                // the menu opens its label matches the server result.
                                if (isBlacklisted) {
                                    relationRequest.revertDenial(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            isBlacklisted = false;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "已取消~");
                                        }

                                        @Override
                                        public void onFail(int errno, String error) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "取消失败~");
                                        }
                                    });
                                } else {
                                    relationRequest.denialUser(userid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            isBlacklisted = true;
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "拉黑成功~");
                                            KLog.d(data);
                                        }

                                        @Override
                                        public void onFail(int errno, String error) {
                                            ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "拉黑失败~");
                                            KLog.d(error);
                                        }
                                    });
                                }

                                break;
                            case 3:
                                toggleFollow();

                                break;
                            case 4:
                                HomeIntentManager.navToAccusationUser(OtherUserInfoActivity2.this, userid);
                                break;
                            case 5:
                                // Share uses userInfo.share from the last profile that was drawn.
                                new ShareBottomDialog(OtherUserInfoActivity2.this, userInfo.share).show(getSupportFragmentManager());
                                break;
                        }
                    }
                };
                // Labels are fixed when the sheet opens, from isBlacklisted and isFollowing at
                // that moment.
                new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                        .addSheetItem("设置备注及标签", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem(isBlacklisted ? "取消黑名单" : "拉入黑名单", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem(isFollowing ? "取消关注" : "关注", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem("举报", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, listener).show();
                break;

        }
    }

    /**
     * Follows or unfollows according to isFollowing and changes the flag and the button pair only
     * when the server call succeeds. With an empty userid no request is sent.
     */
    private void toggleFollow() {
        if (isFollowing) {
            if (!StringUtil.isEmpty(userid)) {
                relationRequest.cancelFollowUser(userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "已取消关注~");
                        isFollowing = false;
                        // After an unfollow, the same is_greet rule as in bindUserInfo chooses
                        // between the follow and greet buttons.
                        if (!StringUtil.isEmpty(userInfo.is_greet) && "1".equals(userInfo.is_greet)) {
                            btvFollow.setVisibility(View.VISIBLE);
                            btvSayhellow.setVisibility(View.GONE);
                        } else {
                            btvFollow.setVisibility(View.GONE);
                            btvSayhellow.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(int errno, String error) {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "取消关注失败，稍后再试下吧~");
                    }
                });
            }
        } else {
            if (!StringUtil.isEmpty(userid)) {
                relationRequest.followUser(userid, new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "关注成功");
                        // After following, greet replaces follow whatever is_greet says, which
                        // matches bindUserInfo when isfollow is "Y".
                        isFollowing = true;
                        btvSayhellow.setVisibility(View.VISIBLE);
                        btvFollow.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail(int errno, String error) {
                        ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "关注失败，稍后再试下吧~");
                    }
                });

            }

        }
    }

    /**
     * Local copy of the memo sound, derived in playMemoSound. memoSoundFile stays null until a
     * memoSound URL is seen, and while it is null a tap does nothing.
     */
    private String memoSoundPath;
    private File memoSoundFile;

    /**
     * A tap toggles playback. It stops audio if it is playing; otherwise it plays the stored file,
     * or downloads it to memoSoundPath and plays it once the download completes. After one failed
     * download no further download is tried for this screen.
     */
    private void playMemoSound() {
        String fileName = null;
        if (!StringUtil.isEmpty(userInfo.memoSound)) {
            // The local name is the last path segment of the memo URL. For example,
            // ".../voice/123.amr" is stored as FileUtil.VOICE_PATH + "123.amr".
            fileName = userInfo.memoSound.substring(userInfo.memoSound.lastIndexOf("/") + 1, userInfo.memoSound.length());
            memoSoundPath = FileUtil.VOICE_PATH + fileName;
            memoSoundFile = new File(memoSoundPath);
        }

        if (null != memoSoundFile) {
            // Set on every tap because audioPlayer is the shared getInstance() object; this routes
            // start and stop callbacks to this screen's icon and progress ticks.
            audioPlayer.setPlayerListener(playerListener);
            if (isPlaying) {
                audioPlayer.stopPlayer();
            } else {
                try {
                    if (memoSoundFile.exists()) {
                        audioPlayer.openPlayer(memoSoundPath, completionListener, errorListener);
                    } else {
                        if (!memoDownloadFailed) {
                            FileDownloader.DownloaderCallback dlistener = new FileDownloader.DownloaderCallback() {
                                @Override
                                public void downloading(int progress) {

                                }

                                @Override
                                public void downloadComplete(String targetFileName) {
                                    audioPlayer.openPlayer(targetFileName, completionListener, errorListener);
                                }

                                @Override
                                public void downloadFailed(int status) {
                                    // A failed download deletes any partial file, so a later
                                    // exists() check does not treat it as complete, and sets
                                    // memoDownloadFailed.
                                    if (null != memoSoundFile) {
                                        if (memoSoundFile.exists()) {
                                            memoSoundFile.delete();
                                        }
                                    }
                                    memoDownloadFailed = true;
                                    ToastUtil.showShortToastCenter(OtherUserInfoActivity2.this, "语音加载失败~");
                                }
                            };
                            // The save path is the same memoSoundPath that the exists() check
                            // above reads, so a finished download is found directly on later taps.
                            FileDownloader downloadTask = new FileDownloader(userInfo.memoSound, dlistener, true);
                            downloadTask.setSavePath(memoSoundPath);
                            downloadTask.downFile();
                        } else {
                            ToastUtil.showShortToastCenter(this, "语音加载失败~");
                        }

                    }
                } catch (Exception e) {
                    // Any exception while opening or downloading deletes the local file, so a
                    // damaged stored copy is downloaded again on the next tap unless a download
                    // has already failed.
                    if (null != memoSoundFile) {
                        if (memoSoundFile.exists()) {
                            memoSoundFile.delete();
                        }
                    }
                    ToastUtil.showShortToastCenter(this, "语音加载失败~");
                }
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops audio, and the progress ticks are removed even when isPlaying
        // is false.
        if (isPlaying) {
            audioPlayer.stopPlayer();
        }
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Created by the thread that constructs the activity and used only to schedule
     * progressUpdater.
     */
    final Handler handler = new Handler();
    /**
     * Repaints the memo label every 100 ms with whole seconds played, so a position of 2350 ms
     * shows 2秒. It keeps reposting itself until stopPlayer, onStop or the back button removes it.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int position = MediaPlayerUtile.getCurrentPosition();
            tvMemosound.setText(position / 1000 + "秒");
            handler.postDelayed(progressUpdater, 100);
        }
    };

    /**
     * Keeps isPlaying, the play/pause icon and the progress ticks in step with the shared player;
     * onException does nothing.
     */
    MediaPlayerUtile.OnPlayerListener playerListener = new MediaPlayerUtile.OnPlayerListener() {
        @Override
        public void onException() {
        }

        @Override
        public void startPlayer() {
            ivMemosound.setImageResource(R.drawable.ic_otheruserinfo_pause2);
            handler.post(progressUpdater);
            isPlaying = true;
        }

        @Override
        public void stopPlayer() {
            ivMemosound.setImageResource(R.drawable.ic_otheruserinfo_play2);
            handler.removeCallbacks(progressUpdater);
            isPlaying = false;
        }
    };

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            // Ends playback through audioPlayer.stopPlayer when the clip reaches its end.
            audioPlayer.stopPlayer();
        }
    };

    final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Returning false reports the error as unhandled, and Android's MediaPlayer then calls
            // the completion listener, which stops the player.
            return false;
        }
    };


    /**
     * Runs on the main thread because it changes adapter data. Every trend (when isTrends) or
     * photo whose id matches gets islock "N" and its row is redrawn, so the holder reloads it
     * without the locked rounded style.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unLockPho(UnlockEvent photoUnlockEvent) {
        if (photoUnlockEvent.isTrends()) {
            for (int i = 0; i < trendsAdapter.getAllData().size(); i++) {
                if (trendsAdapter.getAllData().get(i).trendid.equals(photoUnlockEvent.getId())) {
                    trendsAdapter.getAllData().get(i).islock = "N";
                    trendsAdapter.notifyItemChanged(i);
                }
            }
        } else {
            String pid = photoUnlockEvent.getId();
            for (int i = 0; i < photoAdapter.getAllData().size(); i++) {
                if (photoAdapter.getAllData().get(i).id.equals(pid)) {
                    photoAdapter.getAllData().get(i).islock = "N";
                    photoAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshOtherUserInfo(RefreshOtherUserInfoEvent refreshUserInfoEvent) {
        // The finishing or destroyed check only runs at JELLY_BEAN_MR2 and above; below that the
        // event always goes on to initData, which redraws from the stored copy and then from the
        // server.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (OtherUserInfoActivity2.this.isFinishing() || OtherUserInfoActivity2.this.isDestroyed()) {
                return;
            }
        }
        if (refreshUserInfoEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(NicknameEvent nicknameEvent) {
        // Same lifecycle guard as RefreshOtherUserInfo. A non-empty name is written into userInfo,
        // so dialogs opened later use it, and into the nickname view chosen by isFemale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (OtherUserInfoActivity2.this.isFinishing() || OtherUserInfoActivity2.this.isDestroyed()) {
                return;
            }
        }
        if (nicknameEvent != null && !StringUtil.isEmpty(nicknameEvent.getNickname())) {
            userInfo.nickname = nicknameEvent.getNickname();
            if (isFemale) {
                tvLadynickname.setText(nicknameEvent.getNickname());
            } else {
                tvMannickname.setText(nicknameEvent.getNickname());
            }
        }
    }

    /**
     * Row holder for a trend. setData casts the adapter item and bindTrend loads its picture into
     * the single image view of item_otheruserinfopho.
     */
    public class TrendsViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;

        @Override
        public void setData(Object data) {
            OtherUserInfoTrends trends = (OtherUserInfoTrends) data;
            bindTrend(trends);
        }

        public TrendsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
            roundimageview = (ImageView) $(R.id.roundimageview);
        }

        public void bindTrend(OtherUserInfoTrends trend) {
            // islock must be non-null. Either way converurl is preferred over url when it is
            // non-null, and only locked ("Y") items get the RoundedCornersTransformation.
            if (trend.islock.equals("Y")) {
                if (trend.converurl != null) {
                    Glide.with(getContext())
                            .load(trend.converurl)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(trend.url)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);

                }
            } else {
                if (trend.converurl != null) {
                    Glide.with(getContext())
                            .load(trend.converurl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);

                } else {
                    Glide.with(getContext())
                            .load(trend.url)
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
     * Row holder for a photo. It uses the same layout and the same lock and image rules as
     * TrendsViewHolder, so an unlock event redraws the row without the rounded style.
     */
    public class PhotoViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;

        @Override
        public void setData(Object data) {
            PhotoModel photoModel = (PhotoModel) data;
            bindPhoto(photoModel);
        }

        public PhotoViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfopho);
            roundimageview = (ImageView) $(R.id.roundimageview);
        }

        public void bindPhoto(final PhotoModel photoModel) {
            // islock must be non-null: "Y" adds RoundedCornersTransformation, and converurl is
            // used over url when it is non-null.
            if (photoModel.islock.equals("Y")) {
                if (photoModel.converurl != null) {
                    Glide.with(getContext())
                            .load(photoModel.converurl)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(photoModel.url)
                            .priority(Priority.HIGH)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.head_default)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), 4, 3))
                            .into(roundimageview);
                }
            } else {
                if (photoModel.converurl != null) {
                    Glide.with(getContext())
                            .load(photoModel.converurl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.HIGH)
                            .placeholder(R.drawable.head_default)
                            .into(roundimageview);
                } else {
                    Glide.with(getContext())
                            .load(photoModel.url)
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
     * Row holder for a gift: image, mark badge, name and count from item_otheruserinfogifts, all
     * looked up in the constructor.
     */
    public class GiftsViewHolder extends BaseViewHolder {
        @BindView(R.id.roundimageview)
        public ImageView roundimageview;
        @BindView(R.id.iv_newgift)
        public ImageView ivNewgift;
        @BindView(R.id.tv_giftname)
        public TextView tvGiftname;
        @BindView(R.id.rb_giftnum)
        public RoundButton rbGiftnum;

        @Override
        public void setData(Object data) {
            OtherUserInfoGifts gifts = (OtherUserInfoGifts) data;
            bindGift(gifts);
        }

        public GiftsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_otheruserinfogifts);
            roundimageview = (ImageView) $(R.id.roundimageview);
            ivNewgift = (ImageView) $(R.id.iv_newgift);
            tvGiftname = (TextView) $(R.id.tv_giftname);
            rbGiftnum = (RoundButton) $(R.id.rb_giftnum);
        }

        public void bindGift(OtherUserInfoGifts gift) {
            // dontAnimate shows the gift image without Glide's default transition; an empty url
            // skips the load.
            if (!StringUtil.isEmpty(gift.url)) {
                Glide.with(getContext())
                        .load(gift.url)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.HIGH)
                        .placeholder(R.drawable.head_default)
                        .into(roundimageview);

            }
            // Marks "new", "hot", "sale" and "custom" each pick a badge. Any other mark, empty
            // included, hides the badge.
            if (!StringUtil.isEmpty(gift.mark)) {
                if (gift.mark.equals("new")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_new);
                } else if (gift.mark.equals("hot")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_hot);
                } else if (gift.mark.equals("sale")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_sale);
                } else if (gift.mark.equals("custom")) {
                    ivNewgift.setVisibility(View.VISIBLE);
                    ivNewgift.setImageResource(R.drawable.ic_gift_custom);
                } else {
                    ivNewgift.setVisibility(View.GONE);
                }
            } else {
                ivNewgift.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(gift.name)) {
                tvGiftname.setText(gift.name);
            }
            // The count shows as "x" plus num, so num "3" shows "x3". An empty name or num leaves
            // that view unchanged.
            if (!StringUtil.isEmpty(gift.num)) {
                rbGiftnum.setText("x" + gift.num);
            }
        }
    }

}
