/*
 * Connects an OtherUserInfoActivity2 instance to its inflated layout. The constructor resolves 72
 * views by resource id from the given source and stores each one in a field of the target. unbind
 * later sets those same 72 fields back to null. No listeners are attached here, so the only state
 * this binding keeps is the target reference, which unbind clears last and which makes any second
 * unbind fail.
 */
package com.mm.michat.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.AutofitTextView;
import com.mm.framework.widget.BottomTabView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SuperTextView;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.MyScrollview;
import com.mm.shanai.R;

/**
 * Binds OtherUserInfoActivity2's views into its fields and clears them again on unbind.
 */
public class OtherUserInfoActivity2_ViewBinding<T extends OtherUserInfoActivity2> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is kept so unbind can reach the same fields, and it is
   * set to null by unbind so that a repeated unbind is detected.
   */
  protected T target;

  /**
   * Binds in the order written, each lookup going through the Finder, which decides how source is
   * searched. The first id that is absent, or whose view is not of the requested class, makes the
   * Finder throw. The fields before it stay set and the rest stay untouched, so a layout change
   * that drops or retypes any of these ids fails here at bind time rather than later as a null
   * field.
   */
  public OtherUserInfoActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast. The quoted description is used only in the
    // exception message, so a failure names the activity field rather than the id.
    target.scAllinfo = finder.findRequiredViewAsType(source, R.id.sc_allinfo, "field 'scAllinfo'", MyScrollview.class);
    target.headbanner = finder.findRequiredViewAsType(source, R.id.headbanner, "field 'headbanner'", MZBannerView.class);
    target.layoutOtherInfo = finder.findRequiredViewAsType(source, R.id.layout_otherinfo, "field 'layoutOtherInfo'", LinearLayout.class);
    target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvHeight = finder.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWork = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvInterest = finder.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.tvCanxxoo = finder.findRequiredViewAsType(source, R.id.tv_canxxoo, "field 'tvCanxxoo'", TextView.class);
    target.tvMarried = finder.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
    target.layoutPhoto = finder.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
    target.ivDivforphoto = finder.findRequiredViewAsType(source, R.id.iv_div_forphoto, "field 'ivDivforphoto'", ImageView.class);
    target.stvMorepho = finder.findRequiredViewAsType(source, R.id.stv_morepho, "field 'stvMorepho'", SuperTextView.class);
    // The recycler views share the easyrectclerview_ id prefix. The field names put the section
    // first (photo, trends, gift, honors) while the ids put it last, so when editing the layout,
    // match on the id, not on the field name.
    target.photoEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_photo, "field 'photoEasyrectclerview'", EasyRecyclerView.class);
    target.layoutTrends = finder.findRequiredViewAsType(source, R.id.layout_trends, "field 'layoutTrends'", LinearLayout.class);
    target.ivDivfortrends = finder.findRequiredViewAsType(source, R.id.iv_div_fortrends, "field 'ivDivfortrends'", ImageView.class);
    target.stvMorethends = finder.findRequiredViewAsType(source, R.id.stv_morethends, "field 'stvMorethends'", SuperTextView.class);
    target.trendsEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_trends, "field 'trendsEasyrectclerview'", EasyRecyclerView.class);
    target.layoutGifts = finder.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
    target.ivDivforgifts = finder.findRequiredViewAsType(source, R.id.iv_div_forgifts, "field 'ivDivforgifts'", ImageView.class);
    target.stvMoregifts = finder.findRequiredViewAsType(source, R.id.stv_moregifts, "field 'stvMoregifts'", SuperTextView.class);
    target.giftEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'giftEasyrectclerview'", EasyRecyclerView.class);
    target.layoutHonors = finder.findRequiredViewAsType(source, R.id.layout_honors, "field 'layoutHonors'", LinearLayout.class);
    target.honorsEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honors, "field 'honorsEasyrectclerview'", EasyRecyclerView.class);
    // BottomTabView fields here and a few lines further down are bound as plain fields only. This
    // binding attaches no click handling to them, so any reaction to taps must be set up by the
    // activity itself.
    target.btvFollow = finder.findRequiredViewAsType(source, R.id.btv_follow, "field 'btvFollow'", BottomTabView.class);
    target.btvChat = finder.findRequiredViewAsType(source, R.id.btv_chat, "field 'btvChat'", BottomTabView.class);
    target.ibTopback = finder.findRequiredViewAsType(source, R.id.ib_topback, "field 'ibTopback'", ImageView.class);
    target.ibTopmore = finder.findRequiredViewAsType(source, R.id.ib_topmore, "field 'ibTopmore'", ImageView.class);
    target.stvMorehonors = finder.findRequiredViewAsType(source, R.id.stv_morehonors, "field 'stvMorehonors'", SuperTextView.class);
    target.btvPhone = finder.findRequiredViewAsType(source, R.id.btv_phone, "field 'btvPhone'", BottomTabView.class);
    target.btvVideo = finder.findRequiredViewAsType(source, R.id.btv_video, "field 'btvVideo'", BottomTabView.class);
    target.btvSayhellow = finder.findRequiredViewAsType(source, R.id.btv_sayhellow, "field 'btvSayhellow'", BottomTabView.class);
    target.rlHeadpho = finder.findRequiredViewAsType(source, R.id.rl_headpho, "field 'rlHeadpho'", RelativeLayout.class);
    target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", ImageView.class);
    target.ivManverify = finder.findRequiredViewAsType(source, R.id.iv_man_verify, "field 'ivManverify'", ImageView.class);
    target.aftvManmemotext = finder.findRequiredViewAsType(source, R.id.aftv_man_memotext, "field 'aftvManmemotext'", AutofitTextView.class);
    target.tvMannickname = finder.findRequiredViewAsType(source, R.id.tv_man_nickname, "field 'tvMannickname'", TextView.class);
    target.tvMannextvalue = finder.findRequiredViewAsType(source, R.id.tv_man_nextvalue, "field 'tvMannextvalue'", TextView.class);
    target.rbMannexttitle = finder.findRequiredViewAsType(source, R.id.rb_man_nexttitle, "field 'rbMannexttitle'", RoundButton.class);
    target.rbManfriendtitle = finder.findRequiredViewAsType(source, R.id.rb_man_friendtitle, "field 'rbManfriendtitle'", RoundButton.class);
    target.llManfriendly = finder.findRequiredViewAsType(source, R.id.ll_man_friendly, "field 'llManfriendly'", LinearLayout.class);
    target.ivDivformanparams = finder.findRequiredViewAsType(source, R.id.iv_div_formanparams, "field 'ivDivformanparams'", ImageView.class);
    target.tvManusernum = finder.findRequiredViewAsType(source, R.id.tv_man_usernum, "field 'tvManusernum'", TextView.class);
    target.llManinfo = finder.findRequiredViewAsType(source, R.id.ll_man_info, "field 'llManinfo'", LinearLayout.class);
    target.rbPlutevalue = finder.findRequiredViewAsType(source, R.id.rb_plutevalue, "field 'rbPlutevalue'", RoundButton.class);
    target.rbMancharmvalue = finder.findRequiredViewAsType(source, R.id.rb_man_charmvalue, "field 'rbMancharmvalue'", RoundButton.class);
    target.llManparams = finder.findRequiredViewAsType(source, R.id.ll_man_params, "field 'llManparams'", LinearLayout.class);
    // Field names and id names diverge here and below: tvVideopricec for tv_videoprice,
    // rbLadycharm for rb_lady_charmtitle, ll_Ladywc for ll_lady_wc. The lookup follows the id
    // while the error text follows the field name.
    target.tvVideopricec = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideopricec'", TextView.class);
    target.tvSoundpricec = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundpricec'", TextView.class);
    target.rlLadyinfo = finder.findRequiredViewAsType(source, R.id.rl_ladyinfo, "field 'rlLadyinfo'", RelativeLayout.class);
    target.rbLadycharm = finder.findRequiredViewAsType(source, R.id.rb_lady_charmtitle, "field 'rbLadycharm'", RoundButton.class);
    target.rbLadyresponseRate = finder.findRequiredViewAsType(source, R.id.rb_lady_responseratevalue, "field 'rbLadyresponseRate'", RoundButton.class);
    target.tvLadynickname = finder.findRequiredViewAsType(source, R.id.tv_lady_nickname, "field 'tvLadynickname'", TextView.class);
    target.tvLadyusernum = finder.findRequiredViewAsType(source, R.id.tv_lady_usernum, "field 'tvLadyusernum'", AutofitTextView.class);
    target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlLadyparams = finder.findRequiredViewAsType(source, R.id.rl_lady_params, "field 'rlLadyparams'", RelativeLayout.class);
    target.rlLadyprice = finder.findRequiredViewAsType(source, R.id.rl_lady_price, "field 'rlLadyprice'", RelativeLayout.class);
    target.tvLadymemotext = finder.findRequiredViewAsType(source, R.id.tv_lady_memotext, "field 'tvLadymemotext'", TextView.class);
    target.tvWc = finder.findRequiredViewAsType(source, R.id.tv_wc, "field 'tvWc'", TextView.class);
    target.rbLadyage = finder.findRequiredViewAsType(source, R.id.rb_ladyage, "field 'rbLadyage'", RoundButton.class);
    target.ll_Ladywc = finder.findRequiredViewAsType(source, R.id.ll_lady_wc, "field 'll_Ladywc'", LinearLayout.class);
    target.llLadysexage = finder.findRequiredViewAsType(source, R.id.ll_lady_sexage, "field 'llLadysexage'", LinearLayout.class);
    target.llLadymemotext = finder.findRequiredViewAsType(source, R.id.ll_lady_memotext, "field 'llLadymemotext'", LinearLayout.class);
    target.rlTitlebar = finder.findRequiredViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // rbLadyverify is requested as TextView, so any view at that id whose class extends TextView
    // satisfies the cast. Narrowing the requested class would make binding throw if the widget in
    // the layout does not match.
    target.rbLadyverify = finder.findRequiredViewAsType(source, R.id.rb_ladyverify, "field 'rbLadyverify'", TextView.class);
    target.civGuardHead = finder.findRequiredViewAsType(source, R.id.civ_guardhead, "field 'civGuardHead'", CircleImageView.class);
    target.ivGuardRelation = finder.findRequiredViewAsType(source, R.id.iv_guardrelation, "field 'ivGuardRelation'", ImageView.class);
    target.rlGuard = finder.findRequiredViewAsType(source, R.id.rl_guard, "field 'rlGuard'", RelativeLayout.class);
    target.llMemosound = finder.findRequiredViewAsType(source, R.id.ll_memosound, "field 'llMemosound'", LinearLayout.class);
    target.ivMemosound = finder.findRequiredViewAsType(source, R.id.iv_memosound, "field 'ivMemosound'", ImageView.class);
    target.tvMemosound = finder.findRequiredViewAsType(source, R.id.tv_memosound, "field 'tvMemosound'", TextView.class);
  }

  /**
   * Releases the activity's references to its views so the activity no longer holds the view tree
   * after unbinding. It must be called at most once per binding, and afterwards every listed field
   * reads null, so activity code that runs later must not dereference them.
   */
  @Override
  public void unbind() {
    // Read into a local so the guard and all the nulling below use the value read before this
    // method clears the field at its end.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing,
    // which exposes a double unbind in the lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound. Nothing here reads another field, so
    // the order has no effect, but keeping both lists parallel makes a missing entry easy to spot
    // when a field is added or removed.
    target.scAllinfo = null;
    target.headbanner = null;
    target.layoutOtherInfo = null;
    target.tvAge = null;
    target.tvArea = null;
    target.tvBirthday = null;
    target.tvHeight = null;
    target.tvWork = null;
    target.tvInterest = null;
    target.tvCanxxoo = null;
    target.tvMarried = null;
    target.layoutPhoto = null;
    target.ivDivforphoto = null;
    target.stvMorepho = null;
    target.photoEasyrectclerview = null;
    target.layoutTrends = null;
    target.ivDivfortrends = null;
    target.stvMorethends = null;
    target.trendsEasyrectclerview = null;
    target.layoutGifts = null;
    target.ivDivforgifts = null;
    target.stvMoregifts = null;
    target.giftEasyrectclerview = null;
    target.layoutHonors = null;
    target.honorsEasyrectclerview = null;
    target.btvFollow = null;
    target.btvChat = null;
    target.ibTopback = null;
    target.ibTopmore = null;
    target.stvMorehonors = null;
    target.btvPhone = null;
    target.btvVideo = null;
    target.btvSayhellow = null;
    target.rlHeadpho = null;
    target.ivHeadpho = null;
    target.ivManverify = null;
    target.aftvManmemotext = null;
    target.tvMannickname = null;
    target.tvMannextvalue = null;
    target.rbMannexttitle = null;
    target.rbManfriendtitle = null;
    target.llManfriendly = null;
    target.ivDivformanparams = null;
    target.tvManusernum = null;
    target.llManinfo = null;
    target.rbPlutevalue = null;
    target.rbMancharmvalue = null;
    target.llManparams = null;
    target.tvVideopricec = null;
    target.tvSoundpricec = null;
    target.rlLadyinfo = null;
    target.rbLadycharm = null;
    target.rbLadyresponseRate = null;
    target.tvLadynickname = null;
    target.tvLadyusernum = null;
    target.tvSex = null;
    target.rlLadyparams = null;
    target.rlLadyprice = null;
    target.tvLadymemotext = null;
    target.tvWc = null;
    target.rbLadyage = null;
    target.ll_Ladywc = null;
    target.llLadysexage = null;
    target.llLadymemotext = null;
    target.rlTitlebar = null;
    target.rbLadyverify = null;
    target.civGuardHead = null;
    target.ivGuardRelation = null;
    target.rlGuard = null;
    target.llMemosound = null;
    target.ivMemosound = null;
    target.tvMemosound = null;

    // Cleared last, after every field, so the guard above trips on any later call.
    this.target = null;
  }
}
