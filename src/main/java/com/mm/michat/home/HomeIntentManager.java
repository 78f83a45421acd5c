/*
 * Holds static helpers that each build an explicit Intent for one screen, attach arguments as
 * extras under string keys, and start it. The helpers share no state. Each target screen must read
 * the same keys with matching types (String, int or Parcelable). The helpers that add
 * FLAG_ACTIVITY_NEW_TASK can be called with a non-Activity context such as the application
 * context. navToCommonActivity uses the application context and needs no caller context at all.
 */
package com.mm.michat.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.common.activity.CommonSystemDialog;
import com.mm.michat.common.activity.SayHellowActivity;
import com.mm.michat.home.entity.RandSendUserBean;
import com.mm.michat.home.ui.activity.AccusationUserActivity;
import com.mm.michat.home.ui.activity.ChooseGiftCountActivity;
import com.mm.michat.home.ui.activity.FastActivity;
import com.mm.michat.home.ui.activity.GiftShopActivity;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.OtherUserGiftsActivity;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity;
import com.mm.michat.home.ui.activity.OtherUserPhotoActivity;
import com.mm.michat.home.ui.activity.RandSendUserActivity;
import com.mm.michat.login.ui.activity.ChooseSexActivity;
import com.mm.michat.login.ui.activity.LoginActivity;
import com.mm.michat.personal.ui.activity.AboutActivity;
import com.mm.michat.personal.ui.activity.TrendsActivity;

public class HomeIntentManager {


    /**
     * location is sent as an int extra under "location", so the receiver must read it with
     * getIntExtra and the same key.
     */
    public static void navToHomeActivity(Context context,int location) {
        Intent intent = new Intent(context, HomeActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("location",location);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both strings are put straight onto the intent under "hasbindmode" and "sex". A null value is
     * stored as null.
     */
    public static void navToLoginActivity(Context context, String hasbindmode, String sex) {
        Intent intent = new Intent(context,LoginActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("hasbindmode", hasbindmode);
        intent.putExtra("sex", sex);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The key names differ from the parameter names: moretype goes in as an int under "more" and
     * content as a String under "content".
     */
    public static void navToFastActivity(Context context, String content,int moretype) {
        Intent intent = new Intent(context,FastActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("more",moretype);
        intent.putExtras(bundle);
        // Android requires this flag when startActivity is called from a context that is not an
        // Activity, such as the application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * mode, immode and userid travel as String extras under keys equal to their names. The
     * new-task flag lets non-Activity contexts call this helper.
     */
    public static void navtoGiftShopActivity(Context context,String mode,String immode,String userid) {
        Intent intent =new Intent(context,GiftShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode",mode);
        bundle.putString("immode",immode);
        bundle.putString("userid",userid);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void navToChooseSexActivity(Context context) {
        Intent intent = new Intent(context, ChooseSexActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The "userid" key is shared by this helper and the photo, gift, trends and report helpers
     * below, so all those screens read the target user from the same key.
     */
    public static void navToOtherUserInfoActivity(Context context,String  userid ) {
        Intent intent = new Intent(context ,OtherUserInfoActivity.class);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    public static void navToOtherUserInfoPhoto(Context context,String userid) {
        Intent intent = new Intent(context,OtherUserPhotoActivity.class);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    public static void navToOtherUserInfoGifts(Context context,String userid) {
        Intent intent = new Intent(context,OtherUserGiftsActivity.class);
        intent.putExtra("userid",userid);
        context.startActivity(intent);
    }

    /**
     * Opens the personal-package TrendsActivity, but passes the other user's id under "userid".
     */
    public static void navToOtherUserInfoThends(Context context,String userid) {
        Intent intent = new Intent(context,TrendsActivity.class);
        intent.putExtra("userid",userid);
        context.startActivity(intent);
    }

    public static void navToAccusationUser (Context conetxt,String userid) {
        Intent intent = new Intent(conetxt,AccusationUserActivity.class);
        intent.putExtra("userid",userid);//举报的用户ID
        conetxt.startActivity(intent);
    }


    /**
     * The bean goes in through putParcelable, under the key constant that RandSendUserActivity
     * declares, so both sides use one definition of the key.
     */
    public static void navToRandSendUser (Context context, RandSendUserBean randSendUserBean) {
        Intent intent = new Intent(context,RandSendUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(RandSendUserActivity.RANDSENDUSERLIST,randSendUserBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * All three values use key constants defined on SayHellowActivity. headpho is stored under
     * HEADPHO_URL.
     */
    public static void navToSayhellowActivity(Context context,String userid,String nickname,String headpho) {
        Intent intnet = new Intent(context,SayHellowActivity.class);
        intnet.putExtra(SayHellowActivity.USER_ID,userid);
        intnet.putExtra(SayHellowActivity.NICKNAME,nickname);
        intnet.putExtra(SayHellowActivity.HEADPHO_URL,headpho);
        context.startActivity(intnet);
    }

    /**
     * Besides the Parcelable gift, userid and immode, it records the caller's runtime class name.
     * For example, a call from an activity class com.example.Foo stores "com.example.Foo" under
     * "classname".
     */
    public static void navToChooseGiftCountActivity(Context context, GiftsListsInfo.GiftBean giftBean, String userid,String immode) {
        Intent intent = new Intent(context,ChooseGiftCountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ChooseGiftCountActivity.GIFTBEAN,giftBean);
        bundle.putString("userid",userid);
        bundle.putString("classname",context.getClass().getName());
        bundle.putString("immode",immode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Takes no context and starts from MiChatApplication.getContext(). The raw JSON string goes
     * under CommonSystemDialog.intentKey, and the new-task flag is needed because this is not an
     * Activity context.
     */
    public static void navToCommonActivity(String jsonData) {
        Intent intent = new Intent(MiChatApplication.getContext(), CommonSystemDialog.class);
        intent.putExtra(CommonSystemDialog.intentKey, jsonData);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MiChatApplication.getContext().startActivity(intent);
    }


    /**
     * Starts AboutActivity from the given context with no extras and no flags.
     */
    public static void navtoAboutActivity(Context context) {
        Intent intent = new Intent(context,AboutActivity.class);
        context.startActivity(intent);
    }
}
