/*
 * Binds eighty views of the other-user profile screen to fields of the activity in one pass, each
 * looked up by id in the source and checked against its declared class. Every lookup is required,
 * so the layout must contain every one of these ids. unbind nulls the same eighty fields in the
 * same order and then drops target, so it can run only once. No click listeners are attached here,
 * so clearing fields is all that unbind has to undo.
 */
package com.mm.michat.home.ui.activity;

import android.widget.ImageButton;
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
import com.mm.michat.R;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.widget.DrawableCenterButton;

/**
 * Generic over T so a subclass of OtherUserInfoActivity can use this binding. The fields are
 * written directly through T, so each one must be visible from this package.
 */
public class OtherUserInfoActivity_ViewBinding<T extends OtherUserInfoActivity> implements Unbinder {
    /**
     * Refers to the bound activity until unbind, and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * source must already contain every view below, because each findRequiredViewAsType call fails
     * when its id is absent. Lookups run in the listed order, so an exception partway leaves
     * earlier fields assigned and later ones unset.
     */
    public OtherUserInfoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The string argument is only the description used in the failure message. It names the
        // field so that a missing or mistyped view points to it.
        target.rlHeadpho = finder.findRequiredViewAsType(source, R.id.rl_headpho, "field 'rlHeadpho'", RelativeLayout.class);
        target.layoutOtherInfo = finder.findRequiredViewAsType(source, R.id.layout_otherinfo, "field 'layoutOtherInfo'", LinearLayout.class);
        target.tvLadynickname = finder.findRequiredViewAsType(source, R.id.tv_lady_nickname, "field 'tvLadynickname'", TextView.class);
        // The declared class is enforced when the view is cast, so a view of another type under
        // headbanner fails the bind here with the field's name rather than later inside the
        // activity.
        target.headbanner = finder.findRequiredViewAsType(source, R.id.headbanner, "field 'headbanner'", MZBannerView.class);
        target.ivHeadpho = finder.findRequiredViewAsType(source, R.id.iv_headpho, "field 'ivHeadpho'", ImageView.class);
        // The binding sets no visibility or content. Every view is bound whichever containers end
        // up shown.
        target.llManfriendly = finder.findRequiredViewAsType(source, R.id.ll_man_friendly, "field 'llManfriendly'", LinearLayout.class);
        target.tvMannextvalue = finder.findRequiredViewAsType(source, R.id.tv_man_nextvalue, "field 'tvMannextvalue'", TextView.class);
        target.rbManfriendtitle = finder.findRequiredViewAsType(source, R.id.rb_man_friendtitle, "field 'rbManfriendtitle'", RoundButton.class);
        target.rbMannexttitle = finder.findRequiredViewAsType(source, R.id.rb_man_nexttitle, "field 'rbMannexttitle'", RoundButton.class);
        target.tvMannickname = finder.findRequiredViewAsType(source, R.id.tv_man_nickname, "field 'tvMannickname'", TextView.class);
        target.tvManusernum = finder.findRequiredViewAsType(source, R.id.tv_man_usernum, "field 'tvManusernum'", TextView.class);
        target.ivManverify = finder.findRequiredViewAsType(source, R.id.iv_man_verify, "field 'ivManverify'", ImageView.class);
        // The declared type here is AutofitTextView, so this id must refer to that widget or one
        // of its subclasses, or the cast check fails.
        target.aftvManmemotext = finder.findRequiredViewAsType(source, R.id.aftv_man_memotext, "field 'aftvManmemotext'", AutofitTextView.class);
        // The follow and memo-sound controls are bound as plain fields only, and this binding
        // wires no click handling for them.
        target.dcbManfollowuser = finder.findRequiredViewAsType(source, R.id.dcb_man_followuser, "field 'dcbManfollowuser'", DrawableCenterButton.class);
        target.dcbManmemosound = finder.findRequiredViewAsType(source, R.id.dcb_man_memosound, "field 'dcbManmemosound'", RoundButton.class);
        // These attribute views are checked only as TextView, so any TextView subclass in the
        // layout also passes.
        target.tvSex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvHeight = finder.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
        // ll_Ladywc breaks the camel-case pattern of its neighbours. Renaming it means changing
        // the assignment and description string here and the null-out in unbind.
        target.ll_Ladywc = finder.findRequiredViewAsType(source, R.id.ll_lady_wc, "field 'll_Ladywc'", LinearLayout.class);
        target.tvWc = finder.findRequiredViewAsType(source, R.id.tv_wc, "field 'tvWc'", TextView.class);
        target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvInterest = finder.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
        target.tvWork = finder.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvCanxxoo = finder.findRequiredViewAsType(source, R.id.tv_canxxoo, "field 'tvCanxxoo'", TextView.class);
        target.tvMarried = finder.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
        target.llManinfo = finder.findRequiredViewAsType(source, R.id.ll_man_info, "field 'llManinfo'", LinearLayout.class);
        target.ivDivformanparams = finder.findRequiredViewAsType(source, R.id.iv_div_formanparams, "field 'ivDivformanparams'", ImageView.class);
        target.llManparams = finder.findRequiredViewAsType(source, R.id.ll_man_params, "field 'llManparams'", LinearLayout.class);
        target.rbMancharmvalue = finder.findRequiredViewAsType(source, R.id.rb_man_charmvalue, "field 'rbMancharmvalue'", RoundButton.class);
        target.rbPlutevalue = finder.findRequiredViewAsType(source, R.id.rb_plutevalue, "field 'rbPlutevalue'", RoundButton.class);
        target.llLadyinfo = finder.findRequiredViewAsType(source, R.id.ll_lady_info, "field 'llLadyinfo'", LinearLayout.class);
        target.tvLadyusernum = finder.findRequiredViewAsType(source, R.id.tv_lady_usernum, "field 'tvLadyusernum'", TextView.class);
        target.llLadyprice = finder.findRequiredViewAsType(source, R.id.ll_lady_price, "field 'llLadyprice'", LinearLayout.class);
        // The field name tvSoundpricec differs from its id tv_soundprice. The description follows
        // the field, so a missing tv_soundprice is reported under the field's name; the next line
        // has the same mismatch for the video price.
        target.tvSoundpricec = finder.findRequiredViewAsType(source, R.id.tv_soundprice, "field 'tvSoundpricec'", TextView.class);
        target.tvVideopricec = finder.findRequiredViewAsType(source, R.id.tv_videoprice, "field 'tvVideopricec'", TextView.class);
        target.tvLadymemotext = finder.findRequiredViewAsType(source, R.id.tv_lady_memotext, "field 'tvLadymemotext'", TextView.class);
        target.dcbLadymemosound = finder.findRequiredViewAsType(source, R.id.dcb_lady_memosound, "field 'dcbLadymemosound'", RoundButton.class);
        target.llLadyparams = finder.findRequiredViewAsType(source, R.id.ll_lady_params, "field 'llLadyparams'", LinearLayout.class);
        target.rbLadycharmvalue = finder.findRequiredViewAsType(source, R.id.rb_lady_charmvalue, "field 'rbLadycharmvalue'", RoundButton.class);
        target.rbResponseRate = finder.findRequiredViewAsType(source, R.id.rb_responseRate, "field 'rbResponseRate'", RoundButton.class);
        target.rbAssess = finder.findRequiredViewAsType(source, R.id.rb_assess, "field 'rbAssess'", RoundButton.class);
        // The photo, trends and gifts sections repeat the same four bindings: divider image,
        // container, SuperTextView and recycler list. The honors section further down has no
        // divider image bound.
        target.ivDivforphoto = finder.findRequiredViewAsType(source, R.id.iv_div_forphoto, "field 'ivDivforphoto'", ImageView.class);
        target.layoutPhoto = finder.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", LinearLayout.class);
        target.stvMorepho = finder.findRequiredViewAsType(source, R.id.stv_morepho, "field 'stvMorepho'", SuperTextView.class);
        // Recycler fields put the section name first while their ids put it last. Only the id
        // decides which view is found.
        target.photoEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_photo, "field 'photoEasyrectclerview'", EasyRecyclerView.class);
        target.ivDivfortrends = finder.findRequiredViewAsType(source, R.id.iv_div_fortrends, "field 'ivDivfortrends'", ImageView.class);
        target.layoutTrends = finder.findRequiredViewAsType(source, R.id.layout_trends, "field 'layoutTrends'", LinearLayout.class);
        target.stvMorethends = finder.findRequiredViewAsType(source, R.id.stv_morethends, "field 'stvMorethends'", SuperTextView.class);
        target.trendsEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_trends, "field 'trendsEasyrectclerview'", EasyRecyclerView.class);
        target.ivDivforgifts = finder.findRequiredViewAsType(source, R.id.iv_div_forgifts, "field 'ivDivforgifts'", ImageView.class);
        target.layoutGifts = finder.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
        target.stvMoregifts = finder.findRequiredViewAsType(source, R.id.stv_moregifts, "field 'stvMoregifts'", SuperTextView.class);
        // The same id easyrectclerview_gift is also bound by OtherUserGiftsActivity_ViewBinding.
        // Both can use it because each lookup searches only its own source hierarchy.
        target.giftEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_gift, "field 'giftEasyrectclerview'", EasyRecyclerView.class);
        target.layoutHonors = finder.findRequiredViewAsType(source, R.id.layout_honors, "field 'layoutHonors'", LinearLayout.class);
        target.stvMorehonors = finder.findRequiredViewAsType(source, R.id.stv_morehonors, "field 'stvMorehonors'", SuperTextView.class);
        target.honorsEasyrectclerview = finder.findRequiredViewAsType(source, R.id.easyrectclerview_honors, "field 'honorsEasyrectclerview'", EasyRecyclerView.class);
        target.ibTopback = finder.findRequiredViewAsType(source, R.id.ib_topback, "field 'ibTopback'", ImageButton.class);
        target.ibTopmore = finder.findRequiredViewAsType(source, R.id.ib_topmore, "field 'ibTopmore'", ImageButton.class);
        // All four bottom entries share the BottomTabView type, so swapping two of their ids in
        // the layout would not be caught by the type check.
        target.btvSayhellow = finder.findRequiredViewAsType(source, R.id.btv_sayhellow, "field 'btvSayhellow'", BottomTabView.class);
        target.btvChat = finder.findRequiredViewAsType(source, R.id.btv_chat, "field 'btvChat'", BottomTabView.class);
        target.btvPhone = finder.findRequiredViewAsType(source, R.id.btv_phone, "field 'btvPhone'", BottomTabView.class);
        target.btvVideo = finder.findRequiredViewAsType(source, R.id.btv_video, "field 'btvVideo'", BottomTabView.class);
        // These containers must be RelativeLayout instances. Changing one to another layout class
        // in the XML without updating the class here makes the bind fail.
        target.rlLadyfriendly = finder.findRequiredViewAsType(source, R.id.rl_lady_friendly, "field 'rlLadyfriendly'", RelativeLayout.class);

        target.rlBgforfriendly = finder.findRequiredViewAsType(source, R.id.rl_bgforfriendly, "field 'rlBgforfriendly'", RelativeLayout.class);
        target.rlOtherfriend = finder.findRequiredViewAsType(source, R.id.rl_otherfriend, "field 'rlOtherfriend'", RelativeLayout.class);

        target.rlOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.rl_otherfriendtitle, "field 'rlOtherfriendtitle'", RelativeLayout.class);
        target.dcbKicking = finder.findRequiredViewAsType(source, R.id.dcb_kicking, "field 'dcbKicking'", DrawableCenterButton.class);
        // Only the declared CircleImageView class is enforced for the riv_ ids. The id prefix
        // itself is never checked.
        target.rivOtherfriendhead = finder.findRequiredViewAsType(source, R.id.riv_otherfriendhead, "field 'rivOtherfriendhead'", CircleImageView.class);
        target.tvOtherfriendtitle = finder.findRequiredViewAsType(source, R.id.tv_otherfriendtitle, "field 'tvOtherfriendtitle'", TextView.class);
        target.tvOtherfriendtitlenext = finder.findRequiredViewAsType(source, R.id.tv_otherfriendtitlenext, "field 'tvOtherfriendtitlenext'", TextView.class);
        target.rlFriend = finder.findRequiredViewAsType(source, R.id.rl_friend, "field 'rlFriend'", RelativeLayout.class);

        target.rlMyselftitle = finder.findRequiredViewAsType(source, R.id.rl_myselftitle, "field 'rlMyselftitle'", RelativeLayout.class);
        target.dcbLadyFollowuser = finder.findRequiredViewAsType(source, R.id.dcb_lady_followuser, "field 'dcbLadyFollowuser'", DrawableCenterButton.class);
        target.rivFriendhead = finder.findRequiredViewAsType(source, R.id.riv_friendhead, "field 'rivFriendhead'", CircleImageView.class);
        target.tvSelftitle = finder.findRequiredViewAsType(source, R.id.tv_selftitle, "field 'tvSelftitle'", TextView.class);
        target.tvFriendtitlenext = finder.findRequiredViewAsType(source, R.id.tv_friendtitlenext, "field 'tvFriendtitlenext'", TextView.class);
        target.rlMyself = finder.findRequiredViewAsType(source, R.id.rl_myself, "field 'rlMyself'", RelativeLayout.class);
        target.dcbMyselfstate = finder.findRequiredViewAsType(source, R.id.dcb_myselfstate, "field 'dcbMyselfstate'", DrawableCenterButton.class);
        // This is the last lookup; reaching the end of the constructor means all eighty required
        // ids were found with their expected classes.
        target.rivMyselfheadpho = finder.findRequiredViewAsType(source, R.id.riv_myselfheadpho, "field 'rivMyselfheadpho'", CircleImageView.class);

    }

    /**
     * Clears the activity's references to every view bound above, so the activity no longer holds
     * them once the binding is released.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws IllegalStateException, so unbind is one-shot
        // per binding instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order they were bound, which makes a missed field easy to
        // spot when one is added or removed.
        target.rlHeadpho = null;
        target.layoutOtherInfo = null;
        target.tvLadynickname = null;
        target.headbanner = null;
        target.ivHeadpho = null;
        target.llManfriendly = null;
        target.tvMannextvalue = null;
        target.rbManfriendtitle = null;
        target.rbMannexttitle = null;
        target.tvMannickname = null;
        target.tvManusernum = null;
        target.ivManverify = null;
        target.aftvManmemotext = null;
        target.dcbManfollowuser = null;
        target.dcbManmemosound = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvBirthday = null;
        target.tvHeight = null;
        target.ll_Ladywc = null;
        target.tvWc = null;
        target.tvArea = null;
        target.tvInterest = null;
        target.tvWork = null;
        target.tvCanxxoo = null;
        target.tvMarried = null;
        target.llManinfo = null;
        target.ivDivformanparams = null;
        target.llManparams = null;
        target.rbMancharmvalue = null;
        target.rbPlutevalue = null;
        target.llLadyinfo = null;
        target.tvLadyusernum = null;
        target.llLadyprice = null;
        target.tvSoundpricec = null;
        target.tvVideopricec = null;
        target.tvLadymemotext = null;
        target.dcbLadymemosound = null;
        target.llLadyparams = null;
        target.rbLadycharmvalue = null;
        target.rbResponseRate = null;
        target.rbAssess = null;
        target.ivDivforphoto = null;
        target.layoutPhoto = null;
        target.stvMorepho = null;
        target.photoEasyrectclerview = null;
        target.ivDivfortrends = null;
        target.layoutTrends = null;
        target.stvMorethends = null;
        target.trendsEasyrectclerview = null;
        target.ivDivforgifts = null;
        target.layoutGifts = null;
        target.stvMoregifts = null;
        // Any field added to the constructor must also be nulled in this list, or the activity
        // keeps that view reachable after unbind.
        target.giftEasyrectclerview = null;
        target.layoutHonors = null;
        target.stvMorehonors = null;
        target.honorsEasyrectclerview = null;
        target.ibTopback = null;
        target.ibTopmore = null;
        target.btvSayhellow = null;
        target.btvChat = null;
        target.btvPhone = null;
        target.btvVideo = null;
        target.rlLadyfriendly = null;
        target.rlBgforfriendly = null;
        target.rlOtherfriend = null;
        target.rlOtherfriendtitle = null;
        target.dcbKicking = null;
        target.rivOtherfriendhead = null;
        target.tvOtherfriendtitle = null;
        target.tvOtherfriendtitlenext = null;
        target.rlFriend = null;
        target.rlMyselftitle = null;
        target.dcbLadyFollowuser = null;
        target.rivFriendhead = null;
        target.tvSelftitle = null;
        target.tvFriendtitlenext = null;
        target.rlMyself = null;
        target.dcbMyselfstate = null;
        target.rivMyselfheadpho = null;
        // Dropping target last makes this binding unusable from here on; any later unbind throws.
        this.target = null;
    }
}
