/*
 * Connects an OtherUserInfoActivity4 instance to its inflated layout and wires its clicks. The
 * constructor resolves 88 views by resource id into fields of the target, and for 16 of them it
 * also attaches a debouncing click listener that forwards the clicked view to the target's
 * onViewClicked. Each of those 16 views is also kept in a private view_ field of this binding,
 * independent of the activity's fields. unbind reverses both steps: it nulls all 88 activity
 * fields, detaches the 16 listeners through the saved views and drops those references, and
 * finally clears target, which makes any second unbind throw.
 */
package com.mm.michat.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.tablayout.CommonTabLayout;
import com.mm.framework.widget.BottomTabView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.DrawableCenterButton;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.shanai.R;

/**
 * Binds OtherUserInfoActivity4's views into its fields, routes its clickable views to onViewClicked, and clears them again on unbind.
 */
public class OtherUserInfoActivity4_ViewBinding<T extends OtherUserInfoActivity4> implements Unbinder {
  /**
   * Activity being bound. The listeners capture the constructor's target parameter rather than
   * this field, so clearing this field alone would not stop clicks from reaching the activity.
   */
  protected T target;
  /**
   * Views that received a click listener, held here because unbind nulls the activity's fields
   * before it removes the listeners. These sixteen fields match the sixteen setOnClickListener
   * calls one to one, so a new clickable view needs both a field here and a clearing line in
   * unbind, or its listener is never removed.
   */
  private View view_btv_chat;
  private View view_btv_sayhellow;
  private View view_btv_phone;
  private View view_iv_back;
  private View view_stv_morepho;
  private View view_dcb_lady_followuser;
  private View view_stv_morethends;
  private View view_stv_moregifts;
  private View view_stv_morehonors;
  private View view_dcb_myselfstate;
  private View view_btv_video;
  private View view_dcb_kicking;
  private View view_dcb_relieveRelation;
  private View view_iv_more;
  private View view_riv_otherfriendhead;
  private View view_rl_memosound;

  /**
   * Binds in the order written. The first id that is missing, or whose view is not of the
   * requested class, makes the Finder throw, so views before it are bound (and the clickable ones
   * among them already carry listeners) while later ones are not. target is final because every
   * anonymous listener below captures it.
   */
  public OtherUserInfoActivity4_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch reference reused for each clickable view. It carries the untyped view from lookup
    // through cast, saving and listener attachment; plain fields do not use it.
    View view;
    // findRequiredViewAsType looks up and casts in one call. The quoted description appears only
    // in the exception text, so a failure names the activity field.
    target.commonTabLayout = finder.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.osvContent = finder.findRequiredViewAsType(source, R.id.osv_content, "field 'osvContent'", ObservableScrollView.class);
    target.headbanner = finder.findRequiredViewAsType(source, R.id.headbanner, "field 'headbanner'", MZBannerView.class);
    target.ivHeader = finder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.llHeader = finder.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvVideoprice = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideoprice'", TextView.class);
    target.tvSoundprice = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundprice'", TextView.class);
    target.llLadyPrice = finder.findRequiredViewAsType(source, R.id.ll_lady_price, "field 'llLadyPrice'", LinearLayout.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tvnickname, "field 'tvNickname'", TextView.class);
    target.ivGoldcarmen = finder.findRequiredViewAsType(source, R.id.iv_goldcarmen, "field 'ivGoldcarmen'", ImageView.class);
    target.ivBluecarmen = finder.findRequiredViewAsType(source, R.id.iv_bluecarmen, "field 'ivBluecarmen'", ImageView.class);
    target.ivPurplecarmen = finder.findRequiredViewAsType(source, R.id.iv_purplecarmen, "field 'ivPurplecarmen'", ImageView.class);
    target.ivRedCarmen = finder.findRequiredViewAsType(source, R.id.iv_redcarmen, "field 'ivRedCarmen'", ImageView.class);
    target.rbHeigh = finder.findRequiredViewAsType(source, R.id.rb_heigh, "field 'rbHeigh'", RoundButton.class);
    target.rbID = finder.findRequiredViewAsType(source, R.id.rb_ID, "field 'rbID'", RoundButton.class);
    target.rbLadyAge = finder.findRequiredViewAsType(source, R.id.rb_ladyage, "field 'rbLadyAge'", RoundButton.class);
    target.rbManAge = finder.findRequiredViewAsType(source, R.id.rb_manage, "field 'rbManAge'", RoundButton.class);
    target.rbWc = finder.findRequiredViewAsType(source, R.id.rb_Wc, "field 'rbWc'", RoundButton.class);
    target.rlLadycharm = finder.findRequiredViewAsType(source, R.id.rl_ladycharm, "field 'rlLadycharm'", RelativeLayout.class);
    target.tvLadycharm = finder.findRequiredViewAsType(source, R.id.tv_ladycharm, "field 'tvLadycharm'", TextView.class);
    target.rlLadyresponseRate = finder.findRequiredViewAsType(source, R.id.rl_ladyresponseRate, "field 'rlLadyresponseRate'", RelativeLayout.class);
    target.tvLadyresponseRate = finder.findRequiredViewAsType(source, R.id.tv_ladyresponseRate, "field 'tvLadyresponseRate'", TextView.class);
    target.rlLadyassess = finder.findRequiredViewAsType(source, R.id.rl_ladyassess, "field 'rlLadyassess'", RelativeLayout.class);
    target.tvLadyassess = finder.findRequiredViewAsType(source, R.id.tv_ladyassess, "field 'tvLadyassess'", TextView.class);
    target.llLadyParams = finder.findRequiredViewAsType(source, R.id.ll_lady_params, "field 'llLadyParams'", LinearLayout.class);
    target.rlMancharm = finder.findRequiredViewAsType(source, R.id.rl_mancharm, "field 'rlMancharm'", RelativeLayout.class);
    target.tvMancharm = finder.findRequiredViewAsType(source, R.id.tv_mancharm, "field 'tvMancharm'", TextView.class);
    target.rlManplute = finder.findRequiredViewAsType(source, R.id.rl_manplute, "field 'rlManplute'", RelativeLayout.class);
    target.tvManplute = finder.findRequiredViewAsType(source, R.id.tv_manplute, "field 'tvManplute'", TextView.class);
    target.llManParams = finder.findRequiredViewAsType(source, R.id.ll_man_params, "field 'llManParams'", LinearLayout.class);
    target.llUserparams = finder.findRequiredViewAsType(source, R.id.ll_userparams, "field 'llUserparams'", LinearLayout.class);
    target.rlLadyFriendly = finder.findRequiredViewAsType(source, R.id.rl_lady_friendly, "field 'rlLadyFriendly'", RelativeLayout.class);
    target.rivFriendhead = finder.findRequiredViewAsType(source, R.id.riv_friendhead, "field 'rivFriendhead'", CircleImageView.class);
    target.tvFriendtitle = finder.findRequiredViewAsType(source, R.id.tvfriendtitle, "field 'tvFriendtitle'", TextView.class);
    target.tvFriend = finder.findRequiredViewAsType(source, R.id.tvfriend, "field 'tvFriend'", TextView.class);
    // Clickable views are bound in two steps. findRequiredView fetches the untyped view, with a
    // description naming both the field and onViewClicked so an error points at either binding.
    // castView then narrows it for the activity field, while the untyped reference goes to the
    // view_ field and the listener.
    view = finder.findRequiredView(source, R.id.dcb_lady_followuser, "field 'dcbLadyFollowuser' and method 'onViewClicked'");
    target.dcbLadyFollowuser = finder.castView(view, R.id.dcb_lady_followuser, "field 'dcbLadyFollowuser'", DrawableCenterButton.class);
    view_dcb_lady_followuser = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one, and that gate is shared across its instances. A fast double tap, or
    // taps on two of these views in quick succession, therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with itself as the argument, so
        // onViewClicked must tell the sixteen sources apart using the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.rlFriend = finder.findRequiredViewAsType(source, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);
    target.rlOtherfriend = finder.findRequiredViewAsType(source, R.id.rl_otherfriend, "field 'rlOtherfriend'", RelativeLayout.class);
    target.rlOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.rl_otherfriendtitle, "field 'rlOtherfriendtitle'", RelativeLayout.class);
    target.tvOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.tv_otherfriendtitle, "field 'tvOtherfriendtitle'", TextView.class);
    // Same wiring as above. This CircleImageView is clickable, while rivFriendhead and
    // rivMyselfheadpho are bound as plain fields and get no listener from this binding.
    view = finder.findRequiredView(source, R.id.riv_otherfriendhead, "field 'rivOtherfriendhead' and method 'onViewClicked'");
    target.rivOtherfriendhead = finder.castView(view, R.id.riv_otherfriendhead, "field 'rivOtherfriendhead'", CircleImageView.class);
    view_riv_otherfriendhead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Requested as plain View, so any widget class at spite_line satisfies the cast.
    target.spiteLine = finder.findRequiredViewAsType(source, R.id.spite_line, "field 'spiteLine'", View.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.llInterest = finder.findRequiredViewAsType(source, R.id.ll_interest, "field 'llInterest'", LinearLayout.class);
    target.tvInterest = finder.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.llCity = finder.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llBirthday = finder.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.llWork = finder.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.tvWork = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // The four recycler views, their layout_ containers and their stv_more views are bound
    // separately. Of these, only the stv_more views get listeners here.
    target.easyrectclerviewPhoto = finder.findRequiredViewAsType(source, R.id.easyrectclerview_photo, "field 'easyrectclerviewPhoto'", EasyRecyclerView.class);
    target.easyrectclerviewTrends = finder.findRequiredViewAsType(source, R.id.easyrectclerview_trends, "field 'easyrectclerviewTrends'", EasyRecyclerView.class);
    target.easyrectclerviewGift = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'easyrectclerviewGift'", EasyRecyclerView.class);
    target.easyrectclerviewHonors = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honors, "field 'easyrectclerviewHonors'", EasyRecyclerView.class);
    target.rlMyself = finder.findRequiredViewAsType(source, R.id.rl_myself, "field 'rlMyself'", RelativeLayout.class);
    target.llMarried = finder.findRequiredViewAsType(source, R.id.ll_married, "field 'llMarried'", LinearLayout.class);
    target.tvMarried = finder.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
    target.llCanxxoo = finder.findRequiredViewAsType(source, R.id.ll_canxxoo, "field 'llCanxxoo'", LinearLayout.class);
    target.tvCanxxoo = finder.findRequiredViewAsType(source, R.id.tv_canxxoo, "field 'tvCanxxoo'", TextView.class);
    target.rlMyselftitle = finder.findRequiredViewAsType(source, R.id.rl_myselftitle, "field 'rlMyselftitle'", RelativeLayout.class);
    target.tvSelftitle = finder.findRequiredViewAsType(source, R.id.tv_selftitle, "field 'tvSelftitle'", TextView.class);
    target.tvFriendtitlenext = finder.findRequiredViewAsType(source, R.id.tv_friendtitlenext, "field 'tvFriendtitlenext'", TextView.class);
    target.rivMyselfheadpho = finder.findRequiredViewAsType(source, R.id.riv_myselfheadpho, "field 'rivMyselfheadpho'", CircleImageView.class);
    target.tvOtherfriendtitlenext = finder.findRequiredViewAsType(source, R.id.tv_otherfriendtitlenext, "field 'tvOtherfriendtitlenext'", TextView.class);
    // These four SuperTextViews share one listener path. The view passed to onViewClicked is the
    // only thing that tells it which of them was tapped.
    view = finder.findRequiredView(source, R.id.stv_morepho, "field 'stvMorepho' and method 'onViewClicked'");
    target.stvMorepho = finder.castView(view, R.id.stv_morepho, "field 'stvMorepho'", SuperTextView.class);
    view_stv_morepho = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_morethends, "field 'stvMorethends' and method 'onViewClicked'");
    target.stvMorethends = finder.castView(view, R.id.stv_morethends, "field 'stvMorethends'", SuperTextView.class);
    view_stv_morethends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_moregifts, "field 'stvMoregifts' and method 'onViewClicked'");
    target.stvMoregifts = finder.castView(view, R.id.stv_moregifts, "field 'stvMoregifts'", SuperTextView.class);
    view_stv_moregifts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_morehonors, "field 'stvMorehonors' and method 'onViewClicked'");
    target.stvMorehonors = finder.castView(view, R.id.stv_morehonors, "field 'stvMorehonors'", SuperTextView.class);
    view_stv_morehonors = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Section containers are plain fields with no listener. A tap inside them that lands on no
    // clickable child does not reach onViewClicked through this binding.
    target.layoutPhoto = finder.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    target.layoutTrends = finder.findRequiredViewAsType(source, R.id.layout_trends, "field 'layoutTrends'", LinearLayout.class);
    target.layoutGifts = finder.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
    target.layoutHonors = finder.findRequiredViewAsType(source, R.id.layout_honors, "field 'layoutHonors'", LinearLayout.class);
    // dcbLadyFollowuser, dcbRelieveRelation, dcbMyselfstate and dcbKicking are all
    // DrawableCenterButtons routed to onViewClicked. At this level they differ only in the view
    // passed along.
    view = finder.findRequiredView(source, R.id.dcb_relieveRelation, "field 'dcbRelieveRelation' and method 'onViewClicked'");
    target.dcbRelieveRelation = finder.castView(view, R.id.dcb_relieveRelation, "field 'dcbRelieveRelation'", DrawableCenterButton.class);
    view_dcb_relieveRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four BottomTabView fields gets its own listener. The order of attachment has no
    // effect, since each listener only forwards its own view.
    view = finder.findRequiredView(source, R.id.btv_chat, "field 'btvChat' and method 'onViewClicked'");
    target.btvChat = finder.castView(view, R.id.btv_chat, "field 'btvChat'", BottomTabView.class);
    view_btv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btv_sayhellow, "field 'btvSayhellow' and method 'onViewClicked'");
    target.btvSayhellow = finder.castView(view, R.id.btv_sayhellow, "field 'btvSayhellow'", BottomTabView.class);
    view_btv_sayhellow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btv_phone, "field 'btvPhone' and method 'onViewClicked'");
    target.btvPhone = finder.castView(view, R.id.btv_phone, "field 'btvPhone'", BottomTabView.class);
    view_btv_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btv_video, "field 'btvVideo' and method 'onViewClicked'");
    target.btvVideo = finder.castView(view, R.id.btv_video, "field 'btvVideo'", BottomTabView.class);
    view_btv_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dcb_myselfstate, "field 'dcbMyselfstate' and method 'onViewClicked'");
    target.dcbMyselfstate = finder.castView(view, R.id.dcb_myselfstate, "field 'dcbMyselfstate'", DrawableCenterButton.class);
    view_dcb_myselfstate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dcb_kicking, "field 'dcbKicking' and method 'onViewClicked'");
    target.dcbKicking = finder.castView(view, R.id.dcb_kicking, "field 'dcbKicking'", DrawableCenterButton.class);
    view_dcb_kicking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack and ivMore are bound both as ImageView fields and as click sources, going through the
    // same two-step lookup as the others.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view_iv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click source here is the RelativeLayout at rl_memosound, while ivMemosound and
    // tvMemotext below are plain fields. On Android, a tap on either child reaches this listener
    // only if that child does not consume the touch itself.
    view = finder.findRequiredView(source, R.id.rl_memosound, "field 'rlMemosound' and method 'onViewClicked'");
    target.rlMemosound = finder.castView(view, R.id.rl_memosound, "field 'rlMemosound'", RelativeLayout.class);
    view_rl_memosound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMemosound = finder.findRequiredViewAsType(source, R.id.iv_memosound, "field 'ivMemosound'", ImageView.class);
    target.tvMemotext = finder.findRequiredViewAsType(source, R.id.tv_memotext, "field 'tvMemotext'", TextView.class);
  }

  /**
   * Must run once, after the constructor. Afterwards every listed activity field is null and none
   * of the sixteen views calls onViewClicked any longer.
   */
  @Override
  public void unbind() {
    // Local copy so the guard and the field clearing use the value read before target is cleared
    // at the end.
    T target = this.target;
    // A second call finds target null and throws. This also keeps the view_ fields, already null
    // by then, from being dereferenced by the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 88 activity fields are cleared first. Nothing here reads them back, which is why the
    // clickable views are reached afterwards through the view_ fields instead.
    target.commonTabLayout = null;
    target.toolbar = null;
    target.osvContent = null;
    target.headbanner = null;
    target.ivHeader = null;
    target.llHeader = null;
    target.rbLadyverify = null;
    target.llContent = null;
    target.tvVideoprice = null;
    target.tvSoundprice = null;
    target.llLadyPrice = null;
    target.tvNickname = null;
    target.ivGoldcarmen = null;
    target.ivBluecarmen = null;
    target.ivPurplecarmen = null;
    target.ivRedCarmen = null;
    target.rbHeigh = null;
    target.rbID = null;
    target.rbLadyAge = null;
    target.rbManAge = null;
    target.rbWc = null;
    target.rlLadycharm = null;
    target.tvLadycharm = null;
    target.rlLadyresponseRate = null;
    target.tvLadyresponseRate = null;
    target.rlLadyassess = null;
    target.tvLadyassess = null;
    target.llLadyParams = null;
    target.rlMancharm = null;
    target.tvMancharm = null;
    target.rlManplute = null;
    target.tvManplute = null;
    target.llManParams = null;
    target.llUserparams = null;
    target.rlLadyFriendly = null;
    target.rivFriendhead = null;
    target.tvFriendtitle = null;
    target.tvFriend = null;
    // This view's activity field is null from here on, but its listener stays attached until the
    // listener block below. Until then the view is still reachable through
    // view_dcb_lady_followuser.
    target.dcbLadyFollowuser = null;
    target.rlFriend = null;
    target.rlOtherfriend = null;
    target.rlOtherfriendtitle = null;
    target.tvOtherfriendtitle = null;
    target.rivOtherfriendhead = null;
    target.spiteLine = null;
    target.content = null;
    target.llInterest = null;
    target.tvInterest = null;
    target.llCity = null;
    target.tvCity = null;
    target.llBirthday = null;
    target.tvBirthday = null;
    target.llWork = null;
    target.tvWork = null;
    target.easyrectclerviewPhoto = null;
    target.easyrectclerviewTrends = null;
    target.easyrectclerviewGift = null;
    target.easyrectclerviewHonors = null;
    target.rlMyself = null;
    target.llMarried = null;
    target.tvMarried = null;
    target.llCanxxoo = null;
    target.tvCanxxoo = null;
    target.rlMyselftitle = null;
    target.tvSelftitle = null;
    target.tvFriendtitlenext = null;
    target.rivMyselfheadpho = null;
    target.tvOtherfriendtitlenext = null;
    target.stvMorepho = null;
    target.stvMorethends = null;
    target.stvMoregifts = null;
    target.stvMorehonors = null;
    target.layoutPhoto = null;
    target.layoutTrends = null;
    target.layoutGifts = null;
    target.layoutHonors = null;
    target.dcbRelieveRelation = null;
    target.btvChat = null;
    target.btvSayhellow = null;
    target.btvPhone = null;
    target.btvVideo = null;
    target.dcbMyselfstate = null;
    target.dcbKicking = null;
    target.ivBack = null;
    target.ivMore = null;
    target.rlMemosound = null;
    target.ivMemosound = null;
    target.tvMemotext = null;
    // Each listener is removed through its saved view, and then that reference is dropped.
    // Removing the listener matters because it captured target: a view that outlived the activity
    // would otherwise keep it reachable and could still call onViewClicked on it.
    view_btv_chat.setOnClickListener(null);
    view_btv_chat = null;
    view_btv_sayhellow.setOnClickListener(null);
    view_btv_sayhellow = null;
    view_btv_phone.setOnClickListener(null);
    view_btv_phone = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_stv_morepho.setOnClickListener(null);
    view_stv_morepho = null;
    view_dcb_lady_followuser.setOnClickListener(null);
    view_dcb_lady_followuser = null;
    view_stv_morethends.setOnClickListener(null);
    view_stv_morethends = null;
    view_stv_moregifts.setOnClickListener(null);
    view_stv_moregifts = null;
    view_stv_morehonors.setOnClickListener(null);
    view_stv_morehonors = null;
    view_dcb_myselfstate.setOnClickListener(null);
    view_dcb_myselfstate = null;
    view_btv_video.setOnClickListener(null);
    view_btv_video = null;
    view_dcb_kicking.setOnClickListener(null);
    view_dcb_kicking = null;
    view_dcb_relieveRelation.setOnClickListener(null);
    view_dcb_relieveRelation = null;
    view_iv_more.setOnClickListener(null);
    view_iv_more = null;
    view_riv_otherfriendhead.setOnClickListener(null);
    view_riv_otherfriendhead = null;
    view_rl_memosound.setOnClickListener(null);
    view_rl_memosound = null;

    // Cleared last, after every listener is gone, so the guard trips on any later call.
    this.target = null;
  }
}
