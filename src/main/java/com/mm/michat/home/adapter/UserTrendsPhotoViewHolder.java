/*
 * Binds one TrendsModel post into a list row showing a grid of photos or videos, with the author,
 * title, time, view count and the up and down vote counts, and wires every control's click
 * handling. setData splits on whether the post belongs to the signed-in user. The owner gets a
 * delete button, and the report and vote areas do nothing. Other viewers get say-hello, follow,
 * vote and report actions, which are gated by the post's islock flag. Network results arrive
 * through ReqCallback and either update this row's views directly or post EventBus events for
 * delete, follow and unlock. Because rows are recycled, setData sets the owner and viewer control
 * visibility in both branches instead of relying on earlier state.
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
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.personal.event.TrendEvent;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.DimenUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.TimeUtil;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class UserTrendsPhotoViewHolder extends BaseViewHolder<TrendsModel> {
    public static String PHOTO="0";
    public static String VIDEO="1";
    /**
     * Set from data.isfollow on every viewer bind. It decides which of the two follow listeners is
     * installed.
     */
    boolean isFollower = false;
    /**
     * True when the bound post's author id equals the session user id. The grid click listener
     * also reads it later, so it reflects the most recent bind of this holder.
     */
    boolean isSelf;
    @BindView(R.id.cirheadpho)
    CircleImageView cirheadpho;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_seecount)
    TextView tvSeecount;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rb_deleteTrend)
    RoundButton rbDeleteTrend;
    @BindView(R.id.dcb_follow)
    DrawableCenterButton dcbFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nine)
    MultiImageView nine;
    @BindView(R.id.iv_mask)
    ImageView ivmask;
    @BindView(R.id.tv_lockhint)
    TextView tvLockhint;
    @BindView(R.id.rb_lockhint)
    RoundButton rbLockhint;
    @BindView(R.id.rl_mask)
    RelativeLayout rlMask;
    @BindView(R.id.dcb_sayhellow)
    DrawableCenterButton dcbSayhellow;
    @BindView(R.id.rv_reason)
    RoundButton rvReason;
    @BindView(R.id.tv_evaluationok)
    TextView tvEvaluationok;
    @BindView(R.id.sb_evaluationok)
    ShineButton sbEvaluationok;
    @BindView(R.id.tv_evaluationno)
    TextView tvEvaluationno;
    @BindView(R.id.sb_evaluationno)
    ShineButton sbEvaluationno;
    @BindView(R.id.tv_accusation)
    TextView tvAccusation;
    @BindView(R.id.iv_accusation)
    ImageView ivAccusation;
    @BindView(R.id.layout_accusation)
    RelativeLayout layoutAccusation;
    @BindView(R.id.layout_evaluationok)
    RelativeLayout layoutEvaluationok;
    @BindView(R.id.layout_evaluationno)
    RelativeLayout layoutEvaluationno;

    private UserService userService = new UserService();
    private FriendshipService friendshipService = new FriendshipService();
    /**
     * Host for the share and say-hello dialogs. It is supplied by whoever creates the holder.
     */
    public FragmentManager fragmentManager;
    /**
     * The base constructor inflates item_trendslist_photo into parent. Each child view is then
     * fetched by id through $ and cast to its widget type.
     */
    public UserTrendsPhotoViewHolder(ViewGroup parent, FragmentManager fragmentManager) {
        super(parent, R.layout.item_trendslist_photo);
        this.fragmentManager=fragmentManager;
        cirheadpho = (CircleImageView)$(R.id.cirheadpho);
        tvNickname = (TextView) $(R.id.tv_nickname);
        tvSeecount = (TextView)$(R.id.tv_seecount);
        ivShare = (ImageView)$(R.id.iv_share);
        rbDeleteTrend = (RoundButton)$(R.id.rb_deleteTrend);
        dcbFollow = (DrawableCenterButton)$(R.id.dcb_follow);
        tvTitle = (TextView)$(R.id.tv_title);
        nine = (MultiImageView)$(R.id.nine);
        ivmask = (ImageView)$(R.id.iv_mask);
        tvLockhint = (TextView)$(R.id.tv_lockhint);
        rbLockhint = (RoundButton)$(R.id.rb_lockhint);
        rlMask = (RelativeLayout)$(R.id.rl_mask);
        dcbSayhellow = (DrawableCenterButton)$(R.id.dcb_sayhellow);
        rvReason = (RoundButton)$(R.id.rv_reason);
        tvEvaluationok = (TextView)$(R.id.tv_evaluationok);
        sbEvaluationok = (ShineButton)$(R.id.sb_evaluationok);
        tvEvaluationno = (TextView)$(R.id.tv_evaluationno);
        sbEvaluationno = (ShineButton)$(R.id.sb_evaluationno);

        tvAccusation = (TextView)$(R.id.tv_accusation);
        ivAccusation = (ImageView)$(R.id.iv_accusation);
        layoutAccusation = (RelativeLayout)$(R.id.layout_accusation);
        layoutEvaluationok = (RelativeLayout)$(R.id.layout_evaluationok);
        layoutEvaluationno = (RelativeLayout)$(R.id.layout_evaluationno);
    }

    /**
     * Runs on every bind of this row. data.userid, dateline, unlocktick, isfollow and islock are
     * dereferenced without null checks, so they must be set. dateline must also be a numeric
     * string.
     */
    @Override
    public void setData(final TrendsModel data) {

        isSelf = data.userid.equals(UserSession.getUserid());

        // The vote counts are shown as the model's raw strings. The vote click handlers parse
        // these same strings to compute the count shown after a vote.
        tvEvaluationok.setText(data.evaluationok);
        tvEvaluationno.setText(data.evaluationno);

        // When StringUtil.isEmpty reports the nickname empty, the text is cleared so a recycled
        // row shows nothing left over from the post it held before. The title below follows the
        // same rule.
        if (!StringUtil.isEmpty(data.nickname)) {
            tvNickname.setText(data.nickname);
        } else {
            tvNickname.setText("");
        }
        if (!StringUtil.isEmpty(data.title)) {
            tvTitle.setText(data.title);
        } else {
            tvTitle.setText("");
        }

        // Loads the avatar at high priority, skips the memory cache and keeps the source image in
        // the disk cache. A load error shows head_default.
        if (data.smallheadpho != null) {
            Glide.with(getContext())
                    .load(data.smallheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .into(cirheadpho);
        }
        cirheadpho.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Stores the author's profile in the local table only when no entry exists yet, so
                // the profile screen opened next has data to read. An existing entry is left as
                // is.
                if (OtherUserInfoDB.queryOtherUserInfo(data.userid) == null) {
                    OtherUserInfoDB.saveOtherUserInfo(data.userid, data.convertToOtherUserInfo());
                }
                HomeIntentManager.navToOtherUserInfoActivity(getContext(), data.userid);
            }
        });

        //时间
        long time = Long.parseLong(data.dateline) * 1000;
        // dateline holds seconds and is multiplied by 1000 above into milliseconds, for example
        // 1500000000 becomes 1500000000000. A non-numeric dateline makes Long.parseLong throw
        // before anything below is bound.
        String shijian = TimeUtil.getFriendlyTimeSpanByNow(time);

        // Any unlocktick other than exactly "0" appends the view count. For example "5" gives the
        // friendly time followed by 浏览5次, while "0" shows only the time.
        if (!data.unlocktick.equals("0")){
            tvSeecount.setText(shijian+" 浏览"+data.unlocktick+"次");
        }else{
            tvSeecount.setText(shijian);
        }

        //分享
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share payload comes straight from the model. The dialog is shown on the
                // adapter-supplied fragmentManager.
                ShareBottomDialog dialog = new ShareBottomDialog(getContext(),data.share);
                dialog.show(fragmentManager);
            }
        });

        //点击事件
        if (isSelf){
            // Owner branch: delete is shown and the viewer actions are hidden. The report and vote
            // listeners a recycled viewer row may have installed are cleared, so taps there do
            // nothing.
            rbDeleteTrend.setVisibility(View.VISIBLE);
            dcbSayhellow.setVisibility(View.GONE);
            dcbFollow.setVisibility(View.GONE);
            layoutAccusation.setOnClickListener(null);
            layoutEvaluationok.setOnClickListener(null);
            layoutEvaluationno.setOnClickListener(null);

            // The reason badge is hidden first and shown only when a non-empty reason exists, so a
            // recycled row cannot keep an old reason.
            rvReason.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(data.reason)) {
                rvReason.setVisibility(View.VISIBLE);
                rvReason.setText(data.reason);
            }
            rbDeleteTrend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is confirmed in a dialog that cannot be dismissed by back or an
                    // outside tap. Only the positive button sends the request, and the negative
                    // button just closes it.
                    AlertDialog dialog = new AlertDialog(getContext()).builder();
                    dialog.setMsg("是否确认删除该条动态?");
                    dialog.setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    userService.deleteTrend(data.trendid, new ReqCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // No view changes here. A DeleteEvent carrying this
                                            // row's position, read when the response arrives, is
                                            // posted for a subscriber to remove the item.
                                            EventBus.getDefault().post(new UnlockEvent.DeleteEvent(getPosition()));

                                        }
                                        @Override
                                        public void onFail(int errorCode, String msg) {
                                            // This cast requires the holder's context to be an
                                            // Activity.
                                            ToastUtil.showShortToastCenter((Activity) getContext(),"删除失败，请稍后再试下吧~");
                                        }
                                    });
                                }
                            });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            });
        }else{
            // Viewer branch: say-hello and follow are shown, and delete and the reason badge are
            // hidden.
            rbDeleteTrend.setVisibility(View.GONE);
            dcbSayhellow.setVisibility(View.VISIBLE);
            dcbFollow.setVisibility(View.VISIBLE);
            rvReason.setVisibility(View.GONE);

            dcbSayhellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog receives the author's id, nickname and avatar from the model.
                    SayHellowDialog sayHellowDialog = new SayHellowDialog(data.userid,data.nickname,data.smallheadpho);
                    sayHellowDialog.show(fragmentManager);
                }
            });

            // Only the exact value "Y" counts as followed. Any other value gets the not-followed
            // label, icon and listener.
            if (data.isfollow.equals("Y")){
                isFollower = true;
                dcbFollow.setText("已关注");
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_follow_p);
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's own minimum size.
                img.setBounds(0, 0,img.getMinimumWidth(), img.getMinimumHeight());
                dcbFollow.setCompoundDrawables(img, null, null, null);
            }else{
                isFollower = false;
                dcbFollow.setText("关注");
                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_follow_n);
                img.setBounds(0, 0,img.getMinimumWidth(), img.getMinimumHeight());
                dcbFollow.setCompoundDrawables(img, null, null, null);
            }

            //点赞按钮的变化
            if (!StringUtil.isEmpty(data.is_up) && data.is_up.equals("1")) {
                sbEvaluationok.setChecked(true);
                sbEvaluationok.setEnabled(false);
            } else {
                sbEvaluationok.setChecked(false);
                sbEvaluationok.setEnabled(true);
            }
            if (!StringUtil.isEmpty(data.is_down) && data.is_down.equals("1")){
                sbEvaluationno.setChecked(true);
                sbEvaluationno.setEnabled(false);
            }else{
                sbEvaluationno.setChecked(false);
                sbEvaluationno.setEnabled(true);
            }
            // The shine buttons ignore touches, so taps reach the surrounding layouts, whose
            // listeners decide what happens.
            sbEvaluationok.setClickable(false);
            sbEvaluationno.setClickable(false);

            // 点赞事件
            if (data.islock.equals("Y")) {
                // While the post is locked, both vote areas only show a toast asking the viewer to
                // unlock first. No request is sent.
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
            } else {
                layoutEvaluationno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // evaluationno is parsed at click time, so a non-numeric count throws
                        // here. The count comes from the bound model, not from the text on screen.
                        // A disabled button already holds the viewer's vote, so nothing is sent.
                        if (sbEvaluationno.isEnabled()) {
                            evaluateTrends(data.trendid, "N" ,Integer.valueOf(data.evaluationno));
                        }
                    }
                });
                layoutEvaluationok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the down vote above: only an enabled button sends a vote,
                        // and the count is parsed from the model.
                        if (sbEvaluationok.isEnabled()) {
                            evaluateTrends(data.trendid, "Y",Integer.valueOf(data.evaluationok));
                        }
                    }
                });
            }

            // 关注

            if (isFollower) {
                // The listener is picked from isFollower at bind time. On success the model's
                // isfollow and the icon change and a followEvent is posted; the follow branch
                // below mirrors this with the opposite values.
                dcbFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        friendshipService.cancelFollowUser(data.userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Toast.makeText(getContext(), "取消关注", Toast.LENGTH_SHORT).show();
                                data.isfollow = "N";
                                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_follow_n);
                                img.setBounds(0, 0,img.getMinimumWidth(), img.getMinimumHeight());
                                dcbFollow.setCompoundDrawables(img,null,null,null );

                                // The event carries the author id and the new follow state for any
                                // subscriber.
                                EventBus.getDefault().post(new TrendEvent.followEvent(data.userid,false));

                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                Toast.makeText(getContext(), "取消关注失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                });

            } else {
                dcbFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        friendshipService.followUser(data.userid, new ReqCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                                data.isfollow = "Y";
                                Drawable img = getContext().getResources().getDrawable(R.drawable.ic_follow_p);
                                img.setBounds(0, 0,img.getMinimumWidth(), img.getMinimumHeight());
                                dcbFollow.setCompoundDrawables(img,null,null,null );

                                EventBus.getDefault().post(new TrendEvent.followEvent(data.userid,true));

                            }

                            @Override
                            public void onFail(int errorCode, String msg) {
                                Toast.makeText(getContext(), "关注失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }

            // 举报按钮
            layoutAccusation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The lock is checked against the model when tapped. A locked post only shows
                    // a toast. Otherwise a confirmation that cannot be dismissed by back or an
                    // outside tap sends the report from its positive button.
                    if (data.islock.equals("Y")) {
                        ToastUtil.showShortToastCenter("需要先解锁后才能举报哦~");
                    } else {
                        AlertDialog dialog = new AlertDialog(getContext()).builder();
                        dialog.setMsg("确认举报该条动态？");
                        dialog.setPositiveButton("举报", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        accusationTrends(data.userid, data.trendid);
                                    }
                                });
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                }
            });
        }

        if (isSelf){
            // The owner never sees the lock mask.
            rlMask.setVisibility(View.GONE);
        }else{
            if (data.islock.equals("Y")) {
                // Sizes the mask to cover the image grid. The row is the screen width minus 12dp
                // on each side, and each cell is a third of what remains after two 6dp gaps. For
                // example, a 1080px screen at 3px per dp gives a 1008px row and cells of
                // (1008-36)/3 = 324px.
                int viewwidth = DimenUtil.getScreenWidth(getContext()) - DimenUtil.dp2px(getContext(),12) * 2;
                int width =( viewwidth-DimenUtil.dp2px(getContext(),6)*2)/3;
                int gridSpacing =DimenUtil.dp2px(getContext(),6);
                int grid2Spacing =DimenUtil.dp2px(getContext(),12);

                // With 324px cells: 1 or 4 pictures cover a 2x2 block, 324*2+18 = 666 square. 2
                // pictures cover 2x1 and 3 cover 3x1, 324*3+36 = 1008 wide, since 12dp equals the
                // two 6dp gaps. 5 or 6 cover 3x2 and 7 to 9 cover 3x3. Any other count leaves the
                // previous layout params in place.
                if (data.pictures.size() == 1||data.pictures.size() == 4) {
                    rlMask.setLayoutParams(new RelativeLayout.LayoutParams(width*2+gridSpacing, width*2+gridSpacing));
                } else if (data.pictures.size() == 2) {
                    rlMask.setLayoutParams(new RelativeLayout.LayoutParams(width*2+gridSpacing, width));
                } else if (data.pictures.size() == 3) {
                    rlMask.setLayoutParams(new RelativeLayout.LayoutParams(width*3+grid2Spacing, width));
                } else if (data.pictures.size() == 5||data.pictures.size() == 6) {
                    rlMask.setLayoutParams(new RelativeLayout.LayoutParams(width*3+grid2Spacing, width*2+gridSpacing));
                } else if (data.pictures.size() == 7||data.pictures.size() == 8||data.pictures.size() == 9) {
                    rlMask.setLayoutParams(new RelativeLayout.LayoutParams(width*3+grid2Spacing, width*3+grid2Spacing));
                }

                rlMask.setVisibility(View.VISIBLE);
            }else{
                rlMask.setVisibility(View.GONE);
            }

            // The lock hint is shown whenever it is non-empty, whether or not the post is locked.
            if (!StringUtil.isEmpty(data.lockhint)) {
                rbLockhint.setVisibility(View.VISIBLE);
                rbLockhint.setText(data.lockhint);
            } else {
                rbLockhint.setVisibility(View.GONE);
            }

        }

        //点击查看大图
        nine.setisLock(data.islock.equals("Y"));
        // The grid receives the lock flag, owner flag and trend id, then the picture list, then a
        // click listener that either opens the media or unlocks it first.
        nine.setisSelf(isSelf);
        nine.setTrendid(data.trendid);
        nine.setList(data.pictures);
        nine.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The owner opens media directly. A tapped video tile starts the player with the
                // url and converurl of the first entry in pictures, while photos open the preview
                // at the tapped position.
                if (isSelf) {
                    if (data.pictures.get(position).isvideo.equals("1")){
                        UserIntentManager.navToVideoPlayerActivity(getContext(),data.pictures.get(0).url,data.pictures.get(0).converurl);
                    }else{
                        UserIntentManager.navToTrendPhoPrevierActivity(getContext(),data.pictures, position, isSelf);
                    }
                } else {
                    if (data.pictures.get(position).isvideo.equals("1")) {
                        if (data.islock.equals("Y")) {
                            // For a locked post the tap first sends an unlock request. On success
                            // an UnlockEvent with the trend id is posted and the video opens. On
                            // failure the returned message is handed to DeepLinkHandler.handleUrl
                            // instead of being shown as a toast.
                            userService.UnlockTrends(data.trendid, new ReqCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    EventBus.getDefault().post(new UnlockEvent(data.trendid,true));

                                    UserIntentManager.navToVideoPlayerActivity(getContext(),data.pictures.get(0).url,data.pictures.get(0).converurl);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    DeepLinkHandler.handleUrl(msg,getContext());
                                }
                            });
                        } else {
                            UserIntentManager.navToVideoPlayerActivity(getContext(),data.pictures.get(0).url,data.pictures.get(0).converurl);
                        }
                    } else {
                        if (data.islock.equals("Y")) {
                            // Same unlock-then-open flow as for video, but success opens the photo
                            // preview at the tapped position.
                            userService.UnlockTrends(data.trendid, new ReqCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    EventBus.getDefault().post(new UnlockEvent(data.trendid,true));

                                    UserIntentManager.navToTrendPhoPrevierActivity(getContext(),data.pictures, position, isSelf);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    DeepLinkHandler.handleUrl(msg,getContext());
                                }
                            });
                        } else {
                            UserIntentManager.navToTrendPhoPrevierActivity(getContext(),data.pictures, position, isSelf);
                        }

                    }
                }
            }
        });

    }

    /**
     * Sends a report for the post through friendshipService, with the constant "2" as the second
     * argument. The server's reply text is toasted on both success and failure.
     */
    public void accusationTrends(String userid, String trendid) {
        friendshipService.accusationData(userid, "2",
                trendid,new ReqCallback<String>() {

                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(int code, String data) {
                        Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * isOk is "Y" for an upvote and "N" for a downvote. On success the shown count becomes
     * evaluateCount + 1, so 7 becomes 8, and the button is disabled. The model's count string is
     * left unchanged.
     */
    void evaluateTrends(String trendid, final String isOk, final int evaluateCount) {
        // The response body is not used; only whether the call succeeded matters.
        userService.evaluationTrend(trendid, isOk,new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                int count = evaluateCount + 1;

                // Only the view pair for the chosen direction is updated. The other vote button
                // and its count keep their bound state.
                if (isOk.equals("Y")) {
                    tvEvaluationok.setText(String.valueOf(count));
                    sbEvaluationok.setChecked(true,true);
                    sbEvaluationok.setEnabled(false);
                    Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    tvEvaluationno.setText(String.valueOf(count));
                    sbEvaluationno.setChecked(true,true);
                    sbEvaluationno.setEnabled(false);
                    Toast.makeText(getContext(), "踩成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(int code, String data) {
                // On failure nothing changes, so the button stays enabled and the viewer can try
                // again. The server's message is toasted.
                Toast.makeText(getContext(), data, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
