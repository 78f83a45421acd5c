/*
 * Binds one video trend post, a TrendsModel, into a recycler row and connects each tap on it to a
 * service call, a dialog or a new screen. setData compares the post's user id with the session
 * user id. Owners get a delete button and the moderation reason. Other viewers get greeting,
 * follow, like, dislike and report controls, and for a locked post these only show a hint. Server
 * replies arrive through ReqCallback and update the row, the bound model, or other screens through
 * EventBus events. The isSelf and isFollower fields are rewritten on every setData and read by the
 * listeners created in that same call.
 */
package com.mm.michat.home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.actionsheet.AlertDialog;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.chat.service.FriendshipService;
import unnamed.DeepLinkHandler;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.dialog.SayHellowDialog;
import com.mm.michat.common.share.ShareBottomDialog;
import com.mm.michat.common.widget.VideoImage;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.personal.event.TrendEvent;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.TimeUtil;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class UserTrendsVideoViewHolder extends BaseViewHolder<TrendsModel> {
    @BindView(R.id.cirheadpho)
    CircleImageView        cirheadpho;
    @BindView(R.id.tv_nickname)
    TextView               tvNickname;
    @BindView(R.id.tv_seecount)
    TextView               tvSeecount;
    @BindView(R.id.iv_share)
    ImageView              ivShare;
    @BindView(R.id.rb_deleteTrend)
    RoundButton            rbDeleteTrend;
    @BindView(R.id.dcb_follow)
    DrawableCenterButton   dcbFollow;
    @BindView(R.id.tv_title)
    TextView               tvTitle;
    @BindView(R.id.videoimage)
    VideoImage             videoimage;
    @BindView(R.id.tv_lockhint)
    TextView               tvLockhint;
    @BindView(R.id.dcb_sayhellow)
    DrawableCenterButton   dcbSayhellow;
    @BindView(R.id.rv_reason)
    RoundButton            rvReason;
    @BindView(R.id.tv_evaluationok)
    TextView               tvEvaluationok;
    @BindView(R.id.sb_evaluationok)
    ShineButton            sbEvaluationok;
    @BindView(R.id.tv_evaluationno)
    TextView               tvEvaluationno;
    @BindView(R.id.sb_evaluationno)
    ShineButton            sbEvaluationno;
    @BindView(R.id.tv_accusation)
    TextView               tvAccusation;
    @BindView(R.id.iv_accusation)
    ImageView              ivAccusation;
    @BindView(R.id.layout_accusation)
    RelativeLayout         layoutAccusation;
    @BindView(R.id.layout_evaluationok)
    RelativeLayout         layoutEvaluationok;
    @BindView(R.id.layout_evaluationno)
    RelativeLayout         layoutEvaluationno;

    /**
     * Row type codes built by adding one to the previous constant, so TYPE_URL is 0, TYPE_IMAGE is
     * 1 and TYPE_VIDEO is 2.
     */
    public static final int TYPE_URL      = 0;

    public static final int TYPE_IMAGE    = UserTrendsVideoViewHolder.TYPE_URL + 1;
    public static final int TYPE_VIDEO    = UserTrendsVideoViewHolder.TYPE_IMAGE + 1;
    /**
     * PHOTO and VIDEO are non-final statics holding "0" and "1", so any code can reassign them.
     */
    public static String PHOTO = "0";
    public static String VIDEO = "1";

    /**
     * Supplied by the constructor; the share and greeting dialogs are shown through it, so it must
     * be set before those buttons are tapped.
     */
    public FragmentManager fragmentManager;

    /**
     * Set at the top of every setData; the play listener reads the field when tapped rather than a
     * copy taken at bind time.
     */
    boolean isSelf;
    /**
     * Written only for posts the viewer does not own: true when isfollow is "Y". It decides
     * whether the follow button gets the unfollow listener or the follow listener.
     */
    boolean isFollower = false;

    /**
     * One service instance per holder; each request reports back through a ReqCallback.
     */
    private UserService       userService         = new UserService();

    private FriendshipService friendshipService   = new FriendshipService();

    /**
     * The super call inflates item_trendslist_video into parent, and each view field is then
     * assigned by id through $, so setData can use every field directly.
     */
    public UserTrendsVideoViewHolder(ViewGroup parent, FragmentManager manager) {
        super(parent, R.layout.item_trendslist_video);
        this.fragmentManager = manager;
        cirheadpho = (CircleImageView) $(R.id.cirheadpho);
        tvNickname = (TextView) $(R.id.tv_nickname);
        tvSeecount = (TextView) $(R.id.tv_seecount);
        ivShare =  (ImageView) $(R.id.iv_share);
        rbDeleteTrend = (RoundButton) $(R.id.rb_deleteTrend);
        dcbFollow = (DrawableCenterButton) $(R.id.dcb_follow);
        tvTitle = (TextView) $(R.id.tv_title);
        videoimage = (VideoImage) $(R.id.videoimage);
        tvLockhint = (TextView) $(R.id.tv_lockhint);
        dcbSayhellow = (DrawableCenterButton) $(R.id.dcb_sayhellow);
        rvReason = (RoundButton) $(R.id.rv_reason);
        tvEvaluationok = (TextView) $(R.id.tv_evaluationok);
        sbEvaluationok = (ShineButton) $(R.id.sb_evaluationok);
        tvEvaluationno = (TextView) $(R.id.tv_evaluationno);
        sbEvaluationno = (ShineButton) $(R.id.sb_evaluationno);
        tvAccusation  = (TextView) $(R.id.tv_accusation);
        ivAccusation = (ImageView) $(R.id.iv_accusation);
        layoutAccusation = (RelativeLayout) $(R.id.layout_accusation);
        layoutEvaluationok = (RelativeLayout) $(R.id.layout_evaluationok);
        layoutEvaluationno = (RelativeLayout) $(R.id.layout_evaluationno);

    }

    /**
     * Every listener below is created from this data, so a tap always acts on the item bound last.
     * The call throws if userid, dateline, unlocktick or islock is null, if dateline is not
     * numeric, or if pictures is empty; isfollow must also be non-null for posts the viewer does
     * not own.
     */
    @Override
    public void setData(final TrendsModel data) {
        // Decides every branch below: the owner layout or the viewer layout, the lock flag passed
        // to VideoImage, and direct playback.
        isSelf = data.userid.equals(UserSession.getUserid());

        // Both counts are shown as the model's strings; they are parsed as integers only when a
        // vote is tapped.
        tvEvaluationok.setText(data.evaluationok);
        tvEvaluationno.setText(data.evaluationno);

        // An empty nickname or title clears the text, so a reused row keeps nothing of the last
        // post.
        if(!StringUtil.isEmpty(data.nickname)){
            tvNickname.setText(data.nickname);
        }else {
            tvNickname.setText("");
        }
        if(!StringUtil.isEmpty(data.title)){
            tvTitle.setText(data.title);
        }else {
            tvTitle.setText("");
        }

        // The avatar loads only when a URL is present, with head_default as placeholder; the
        // memory cache is skipped and the source is cached on disk.
        if (data.smallheadpho != null) {
            Glide.with(getContext())
                    .load(data.smallheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .placeholder(R.drawable.head_default)
                    .into(cirheadpho);
        }
        // The poster's profile is stored locally only when no entry exists yet, then the profile
        // screen opens for data.userid.
        cirheadpho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(OtherUserInfoDB.queryOtherUserInfo(data.userid)==null){
                    OtherUserInfoDB.saveOtherUserInfo(data.userid,data.convertToOtherUserInfo());
                }
                HomeIntentManager.navToOtherUserInfoActivity(getContext(),data.userid);
            }
        });

        // dateline holds seconds, so multiplying by 1000 gives milliseconds; for example "90"
        // becomes 90000. Text that is not a number throws NumberFormatException.
        long time = Long.parseLong(data.dateline)*1000;
        String shijian = TimeUtil.getFriendlyTimeSpanByNow(time);
        // An unlocktick of "0" shows only the relative time. Any other value, for example "12",
        // appends a view count to it.
        if(!data.unlocktick.equals("0")){
            tvSeecount.setText(shijian+" 浏览"+data.unlocktick+"次");
        }else {
            tvSeecount.setText(shijian);
        }
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext(), data.share);
                shareBottomDialog.show(fragmentManager);
            }
        });
        // This holder is reused across rows, so the three layout listeners are cleared here; a row
        // bound earlier for another user's post may have installed them.
        if(isSelf ){
            rbDeleteTrend.setVisibility(View.VISIBLE);
            dcbSayhellow.setVisibility(View.GONE);
            dcbFollow.setVisibility(View.GONE);
            tvLockhint.setVisibility(View.GONE);
            layoutAccusation.setOnClickListener(null);
            layoutEvaluationok.setOnClickListener(null);
            layoutEvaluationno.setOnClickListener(null);
            // Hidden first so a reused row shows the reason only when this post has one.
            rvReason.setVisibility(View.GONE);
            if(!StringUtil.isEmpty(data.reason)){
                rvReason.setVisibility(View.VISIBLE);
                rvReason.setText(data.reason);
            }
            // Deletion needs the dialog's positive button; the negative button does nothing beyond
            // the dialog's own handling.
            rbDeleteTrend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog alertDialog = new AlertDialog(getContext()).builder();
                    alertDialog.setMsg("是否确认删除该条动态?");
                    alertDialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            userService.deleteTrend(data.trendid, new ReqCallback<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // getPosition() is read when the server answers, not when the
                                    // button is tapped, and that value is carried in DeleteEvent.
                                    EventBus.getDefault().post(new UnlockEvent.DeleteEvent(getPosition()));
                                }

                                @Override
                                public void onFail(int errCode, String errMessage) {
                                    // The cast requires the holder's context to be an Activity;
                                    // any other context throws ClassCastException.
                                    ToastUtil.showShortToastCenter((Activity) getContext(), "删除失败，请稍后再试下吧~");
                                }
                            });
                        }
                    });
                    alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
            });
        }else if( !isSelf){
            rbDeleteTrend.setVisibility(View.GONE);
            dcbSayhellow.setVisibility(View.VISIBLE);
            dcbFollow.setVisibility(View.VISIBLE);
            rvReason.setVisibility(View.GONE);

            dcbSayhellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SayHellowDialog sayHellowDialog = new SayHellowDialog(data.userid, data.nickname, data.smallheadpho);
                    sayHellowDialog.show(fragmentManager);
                }
            });
            // Only the exact string "Y" counts as followed. "N", "y" or an empty string show the
            // not-followed text and icon.
            if (data.isfollow.equals("Y")) {
                isFollower = true;
                dcbFollow.setText("已关注");
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_follow_p);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dcbFollow.setCompoundDrawables(drawable, null, null, null);
            } else {
                isFollower = false;
                dcbFollow.setText("关注");
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_follow_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                dcbFollow.setCompoundDrawables(drawable, null, null, null);

            }

            // An is_up of "1" means the viewer already liked the post, so the button is checked
            // and disabled. The click handlers test that disabled state before sending a vote.
            // is_down follows the same rule below.
            if(!StringUtil.isEmpty(data.is_up) && data.is_up.equals("1")){
                sbEvaluationok.setChecked(true);
                sbEvaluationok.setEnabled(false);
            }else{
                sbEvaluationok.setChecked(false);
                sbEvaluationok.setEnabled(true);
            }
            if(!StringUtil.isEmpty(data.is_down) && data.is_down.equals("1")){
                sbEvaluationno.setChecked(true);
                sbEvaluationno.setEnabled(false);
            }else{
                sbEvaluationno.setChecked(false);
                sbEvaluationno.setEnabled(true);
            }
            // The ShineButtons are made non-clickable, so taps fall through to the surrounding
            // layouts, which carry the listeners.
            sbEvaluationok.setClickable(false);
            sbEvaluationno.setClickable(false);
            // On a locked post, dislike, like and report each show only a hint toast; no request
            // is sent.
            if (data.islock.equals("Y")) {
                layoutEvaluationno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToastCenter("需要先解锁后才能踩哦~");
                    }
                });
                layoutEvaluationok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToastCenter("需要先解锁后才能点赞哦~");
                    }
                });
                layoutAccusation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShortToastCenter("需要先解锁后才能举报哦~");
                    }
                });
            } else {
                // A report is sent only after confirmation in the dialog.
                layoutAccusation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog alertDialog = new AlertDialog(getContext()).builder();
                        alertDialog.setMsg("确认举报该条动态？");
                        alertDialog.setPositiveButton("举报", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                accusationTrends(data.userid, data.trendid);
                            }
                        });
                        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        alertDialog.setCancelable(false);
                        alertDialog.show();
                    }
                });
                layoutEvaluationno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current count is parsed when the click happens, from the value bound
                        // to this item. A non-numeric string throws NumberFormatException. A
                        // disabled button already holds the viewer's vote, so nothing is sent.
                        if (sbEvaluationno.isEnabled()) {
                            evaluateTrends(data.trendid, "N", Integer.valueOf(data.evaluationno));
                        }
                    }
                });
                layoutEvaluationok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the dislike handler, using "Y" and the like count.
                        if (sbEvaluationok.isEnabled()) {
                            evaluateTrends(data.trendid, "Y", Integer.valueOf(data.evaluationok));
                        }
                    }
                });
            }
            // The listener is chosen once per bind from isFollower; the callbacks below do not
            // swap it.
            if(isFollower){
                dcbFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        friendshipService.cancelFollowUser(data.userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Toast.makeText(getContext(), "取消关注", Toast.LENGTH_SHORT).show();
                                // The bound model is updated, so the next setData for this item
                                // shows the unfollowed state. followEvent carries the user id and
                                // false.
                                data.isfollow = "N";
                                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_follow_n);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                dcbFollow.setCompoundDrawables(drawable, null, null, null);
                                EventBus.getDefault().post(new TrendEvent.followEvent(data.userid, false));
                            }

                            @Override
                            public void onFail(int errCode, String errMessage) {
                                Toast.makeText(getContext(), "取消关注失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }else{
                dcbFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        friendshipService.followUser(data.userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                                // Mirror of the unfollow path: the model becomes "Y" and
                                // followEvent carries true.
                                data.isfollow = "Y";
                                Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_follow_p);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                dcbFollow.setCompoundDrawables(drawable, null, null, null);
                                EventBus.getDefault().post(new TrendEvent.followEvent(data.userid, true));
                            }


                            @Override
                            public void onFail(int errCode, String errMessage) {
                                Toast.makeText(getContext(), "关注失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }

        // Owners always pass true as the lock flag together with isSelf. Other viewers pass true
        // only when islock is "Y". VideoImage receives both flags plus lockhint.
        if( isSelf ){
            videoimage.isLock(true, isSelf, data.lockhint);
        }else{
            if(data.islock.equals("Y")){
                videoimage.isLock(true, isSelf, data.lockhint);
            }else{
                videoimage.isLock(false, isSelf, data.lockhint);
            }
        }
        videoimage.setVisibility(View.VISIBLE);

        // Only the first picture is used, so an empty list throws IndexOutOfBoundsException. The
        // last argument is true exactly when islock is "Y".
        videoimage.setContentImage(getContext(), data.pictures.get(0).converurl, data.islock.equals("Y")?true:false);

        // Owners, and viewers of unlocked posts, open the player directly with the first picture's
        // url and converurl. A locked post seen by another viewer goes through the unlock request
        // first.
        videoimage.setPlayimageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelf){
                    UserIntentManager.navToVideoPlayerActivity(getContext(), data.pictures.get(0).url,data.pictures.get(0).converurl);
                }else{
                    if(data.islock.equals("Y")){
                        // A locked trend is unlocked on the server before playback. On success the
                        // player opens and UnlockEvent is posted so other views can update. On
                        // failure the error message is handed to DeepLinkHandler.handleUrl instead of being
                        // shown as a toast.
                        userService.UnlockTrends(data.trendid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                UserIntentManager.navToVideoPlayerActivity(getContext(), data.pictures.get(0).url,data.pictures.get(0).converurl);
                                EventBus.getDefault().post(new UnlockEvent(data.trendid, true));
                            }

                            @Override
                            public void onFail(int errCode, String errMessage) {
                                DeepLinkHandler.handleUrl(errMessage,getContext());
                            }
                        });
                    }else{
                        UserIntentManager.navToVideoPlayerActivity(getContext(), data.pictures.get(0).url,data.pictures.get(0).converurl);
                    }
                }

            }
        });

    }

    /**
     * Sends a report through accusationData with the fixed type argument "2". Either the server's
     * reply text or its error message is shown as a toast, so the user sees feedback on both
     * paths.
     */
    public void accusationTrends(String userid, String trendid){
        friendshipService.accusationData(userid, "2", trendid, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                Toast.makeText(getContext(), errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The new count is computed locally from the count captured at click time, not read back from
     * the server. For example, 5 becomes 6. "Y" updates the like counter; any other value updates
     * the dislike counter. The voted button is then disabled.
     */
    void evaluateTrends(String trendid, final String isOk, final int evaluateCount) {
        // isOk is passed to the server unchanged; the callers here pass only "Y" or "N".
        userService.evaluationTrend(trendid, isOk, new ReqCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int count = evaluateCount + 1;
                if (isOk.equals("Y")) {
                    tvEvaluationok.setText(String.valueOf(count));
                    sbEvaluationok.setChecked(true, true);
                    sbEvaluationok.setEnabled(false);
                    Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    tvEvaluationno.setText(String.valueOf(count));
                    sbEvaluationno.setChecked(true, true);
                    sbEvaluationno.setEnabled(false);
                    Toast.makeText(getContext(), "踩成功", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFail(int errCode, String errMessage) {
                Toast.makeText(getContext(), errMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
