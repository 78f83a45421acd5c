/*
 * Static helpers that each build an `Intent`, attach screen-specific extras under string keys or
 * the receiving activity's constants, and start it from the given context. Most name their
 * activity class directly and call `startActivity`. `navToAddTrendsActivity` uses
 * `startActivityForResult` so the caller gets a result. `navToIntermalActivity` builds implicit
 * intents resolved by action. The extra keys here must match what each receiving screen reads.
 */
package com.mm.michat.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mm.michat.common.activity.VideoPlayer2;
import com.mm.michat.common.activity.WebActivity;
import com.mm.michat.home.ui.activity.PhotoPreViewActivity2;
import com.mm.michat.home.ui.activity.TrendsPhoPreViewActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PayProductsInfo;
import com.mm.michat.personal.entity.VipPricesBean;
import com.mm.michat.personal.entity.VipProductsBean;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.model.TrendsModel;
import com.mm.michat.personal.ui.activity.AddTrendsActivity;
import com.mm.michat.personal.ui.activity.DenialListActivity;
import com.mm.michat.personal.ui.activity.FeedbackActivity;
import com.mm.michat.personal.ui.activity.HeadPhoPreviewActivity;
import com.mm.michat.personal.ui.activity.MyAccessActivity;
import com.mm.michat.personal.ui.activity.MyPhotoActivity;
import com.mm.michat.personal.ui.activity.PayMoneyActivity;
import com.mm.michat.personal.ui.activity.PayOrderInfoActivity;
import com.mm.michat.personal.ui.activity.SetUserInfoActivity;
import com.mm.michat.personal.ui.activity.SingleHeadPhoPreviewActivity;
import com.mm.michat.personal.ui.activity.SystemSettingActivity;
import com.mm.michat.personal.ui.activity.TrendsActivity;
import com.mm.michat.personal.ui.activity.VipActivity;
import com.mm.michat.personal.ui.activity.VipChooseTimeActivity;
import com.mm.michat.personal.ui.activity.VipPayActivity;
import com.mm.michat.utils.CheckValidUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserIntentManager {
    /**
     * Because no `FLAG_ACTIVITY_NEW_TASK` is set, the `context` passed to these helpers is
     * expected to be an `Activity`.
     */
    public static void navToAccessActivit(Context context) {
        Intent toMyAccessIntent =new Intent(context, MyAccessActivity.class);
        context.startActivity(toMyAccessIntent);
    }


    public static void navToFeedBackActivit(Context context) {
        Intent toFeedbackIntent =new Intent(context, FeedbackActivity.class);
        context.startActivity(toFeedbackIntent);
    }

    public static void navToDenialList(Context context) {
        Intent toDenialListIntent =new Intent(context, DenialListActivity.class);
        context.startActivity(toDenialListIntent);
    }

    public static void navToSetUserInfo(Context context) {
        Intent toSetInfoIntent =new Intent(context, SetUserInfoActivity.class);
        context.startActivity(toSetInfoIntent);
    }

    /**
     * With this overload the "sex" extra is present. The no-argument version leaves it absent, so
     * a `getStringExtra("sex")` on the receiving side returns null.
     */
    public static void navToSetUserInfo(String sex,Context context) {
        Intent toSetInfoIntent =new Intent(context, SetUserInfoActivity.class);
        toSetInfoIntent.putExtra("sex",sex);
        context.startActivity(toSetInfoIntent);
    }

    public static void navToSystemSetting(Context context) {
        Intent intent = new Intent(context,SystemSettingActivity.class);
        context.startActivity(intent);
    }

    public static void navToMyPhotoActivity(Context context) {
        Intent toMyPhotoIntent =new Intent(context, MyPhotoActivity.class);
        context.startActivity(toMyPhotoIntent);
    }

    /**
     * The cast succeeds only when the list's runtime class is `Serializable`, such as `ArrayList`,
     * and its elements must serialize too. `currentItem` is the index the preview opens at, e.g. 2
     * shows the third picture.
     */
    public static void navToTrendPhoPrevierActivity(Context context, List<TrendsModel.PicturesBean> photoInfo, int currentItem, boolean isSelf) {
        Intent intent = new Intent(context,TrendsPhoPreViewActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("TRENDSPHOTO_INFO", (Serializable)photoInfo);
        args.putInt("CURRENT_ITEM",currentItem);
        args.putBoolean("IS_SELF",isSelf);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * This uses the same "CURRENT_ITEM" and "IS_SELF" keys as the trends preview, plus
     * "PHOTO_INFO" and "userid". The same `Serializable` cast rule applies to `photoPreviewInfos`.
     */
    public static void navToPhotoPreviewActivity2(Context context, String userid, List<PhotoModel> photoPreviewInfos, int currentPostion,boolean isSelf) {

        Intent intent = new Intent(context,PhotoPreViewActivity2.class);
        Bundle args = new Bundle();
        args.putSerializable("PHOTO_INFO", (Serializable)photoPreviewInfos);
        args.putInt("CURRENT_ITEM",currentPostion);
        args.putBoolean("IS_SELF",isSelf);
        args.putString("userid", userid);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void navToHeadphoPreviewActivity(Context context, List<String> userHeadphoUrlList, int currentItem) {
        Intent intent = new Intent(context,HeadPhoPreviewActivity.class);
        // The cast to `ArrayList` throws `ClassCastException` when the caller passes another
        // `List` type, such as the fixed-size list from `Arrays.asList`.
        intent.putStringArrayListExtra("userHeadphoUrl", (ArrayList<String>) userHeadphoUrlList);
        intent.putExtra("currentItem",currentItem);
        context.startActivity(intent);
    }

    public static void navToSingleHeadphoPreviewActivity(Context context, String userHeadpho) {
        Intent intent = new Intent(context,SingleHeadPhoPreviewActivity.class);
        intent.putExtra("userHeadphoUrl",userHeadpho);
        context.startActivity(intent);
    }

    public static void navToTrendsActivity(String userid, Context context) {
        Intent intent =new Intent(context, TrendsActivity.class);
        intent.putExtra("userid",userid);
        context.startActivity(intent);
    }


    /**
     * `uri` goes under "url" and `coverurl` under "cover".
     */
    public static void navToVideoPlayerActivity(Context context, String uri,String coverurl) {
        Intent intent =new Intent(context, VideoPlayer2.class);
        intent.putExtra("url",uri);
        intent.putExtra("cover",coverurl);
        context.startActivity(intent);
    }

    /*
    * @param isIntermal 是否是内带链接
    * @param uri 链接地址
    * @param title activity头标题文字
    * @param righttitle 右上标题文字
    * @param righturl 右上标题链接地址
    * */
    public static void navToIntermalActivity(Context context,boolean isIntermal,String uri, String title, String righttitle, String righturl){
        // This branch has no component, so the system resolves the target by the action returned
        // from `CheckValidUtil.getNavUrl(uri)`. If no activity declares that action,
        // `startActivity` throws `ActivityNotFoundException`. `righttitle` and `righturl` are not
        // used here.
        if(isIntermal){
            Intent intent =  new Intent();
            // The session is initialised before reading the user id. A null id becomes "" so the
            // receiver always gets a non-null "userid" string.
            UserSession.initSession();
            String userid = UserSession.getUserid();
            if(userid== null){
                userid="";
            }
            intent.putExtra("userid",userid);
            intent.putExtra("title",title);
            intent.setAction(CheckValidUtil.getNavUrl(uri));
            context.startActivity(intent);
        }else {
            // This branch also resolves by action. "URI" and "title" go in via the bundle while
            // the right-side values are put directly; `putExtras` merges the bundle into the same
            // extras, so the receiver sees all four keys.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.webActivity");
            Bundle b = new Bundle();
            b.putString("URI", uri);
            b.putString("title", title);
            intent.putExtra("righttitle", righttitle);
            intent.putExtra("righturl", righturl);
            intent.putExtras(b);

            context.startActivity(intent);
        }
    }

    /**
     * `requestColde` comes back to `activity.onActivityResult`, which lets the caller tell this
     * result apart from its other requests.
     */
    public static void navToAddTrendsActivity(Activity activity, int requestColde) {
        Intent intent =new Intent(activity, AddTrendsActivity.class);
        activity.startActivityForResult(intent,requestColde);
    }
    /**
     * The keys are constants of `PayOrderInfoActivity`, so sender and receiver share the same
     * names. `payProductsInfo` travels as a `Parcelable`.
     */
    public static void navToPayOrderInfoActivity(String moneydesc, PayProductsInfo payProductsInfo, Context context) {
        Intent intent =new Intent(context, PayOrderInfoActivity.class);
        Bundle args = new Bundle();
        args.putParcelable(PayOrderInfoActivity.PAYPRODUCTS_DATA, payProductsInfo);
        args.putString(PayOrderInfoActivity.MONEY_DESC,moneydesc);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    public static void navToPayMoneyActivity(Context context) {
        Intent intent =new Intent(context, PayMoneyActivity.class);
        context.startActivity(intent);
    }

    public static void navToVipActivity(Context context) {
        Intent intent =new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    /**
     * The single `VipProductsBean` is passed under `VipChooseTimeActivity.VIPPRODUCTS`.
     */
    public static void navToChooseVipTimeActivity(VipProductsBean vipProductsBean,Context context) {
        Intent intent =new Intent(context, VipChooseTimeActivity.class);
        Bundle args = new Bundle();
        args.putParcelable(VipChooseTimeActivity.VIPPRODUCTS,vipProductsBean);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * This carries both the product and the chosen price, keyed by `VipPayActivity`'s own
     * constants.
     */
    public static void navToVipPayActivity(VipProductsBean vipProductsBean,VipPricesBean vipPriceBean,Context context) {
        Intent intent =new Intent(context, VipPayActivity.class);
        Bundle args = new Bundle();
        args.putParcelable(VipPayActivity.VIP_PRODUCTS,vipProductsBean);
        args.putParcelable(VipPayActivity.VIP_PRICES,vipPriceBean);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    /**
     * This uses the same "URI", "title" and "righttitle" keys as the web branch of
     * `navToIntermalActivity`. It names `WebActivity` directly instead of resolving by action, and
     * it sends no "righturl".
     */
    public static void navToWebViewActivity(String rightTitle, String title, String url, Context context) {
        Intent toWebViewIntent =new Intent(context, WebActivity.class);
        toWebViewIntent.putExtra("URI",url);
        toWebViewIntent.putExtra("title",title);
        toWebViewIntent.putExtra("righttitle",rightTitle);
        context.startActivity(toWebViewIntent);
    }
}
