package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.TintContextWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.call.CallIntentManager;
import com.mm.michat.chat.entity.CallCheck;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.share.ShareContent;
import com.mm.michat.common.share.impl.QZoneShare;
import com.mm.michat.common.share.impl.QqShare;
import com.mm.michat.common.share.impl.WechatShare;
import com.mm.michat.common.share.interfaces.IShareCallBack;
import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.ShareType;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.entity.FastModel;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.personal.entity.InterfaceVisitBean;
import com.mm.michat.personal.service.UserService;
import com.mm.qcloud.sdk.TLSConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.mm.framework.klog.KLog;
import com.mm.michat.utils.AppUtil;
import com.mm.michat.utils.EncodeUtil;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.SPUtil;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

public class DeepLinkHandler {
    static QqShare qqShareHelper = null;
    static QZoneShare qqZoneShareHelper = null;
    static WechatShare wxShareHelper = null;

    public static Boolean handleUrl(String url, final Context context) {
        //deep link 跳转逻辑
        if (StringUtil.isEmpty(url))
            return false;
        if (context == null)
            return false;

        if (url.startsWith("in://")) {

            //解析深度连接后面的参数
            String path = "", params = "";
            if (url.contains("?")) {
                path = url.substring(0, url.indexOf("?"));
                params = url.substring(url.indexOf("?") + 1, url.length());
            } else {
                path = url;
            }

            if (path.equals("in://fastpay")) {   //快速充值
                showFastPayList(context, params, 1);
            }
            if (path.equals("in://livingcheck")) {   //活体检测
                // no living-check screen in this app
            }
            if (path.equals("in://fastvip")) {   //快速会员充值
                showFastPayList(context, params, 0);
            }
            if (path.equals("in://sendmsg")) {   //发消息

                try {
                    // The id is whatever remains after every "userid=" substring is removed:
                    // "userid=42" gives "42", while an extra parameter stays attached, so
                    // "userid=42&x=1" gives "42&x=1". The usertrend, sendgift, video, voice and
                    // userinfo routes extract the id the same way.
                    String userid = params.replace("userid=", "");
                    final OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    // User info found in the local cache opens the chat at once; only a cache miss
                    // goes to the server.
                    OtherUserInfoReqParam params1 = OtherUserInfoDB.getOtherInfo(userid);
                    if (params1 != null) {
                        // A TintContextWrapper is unwrapped to its base context before the
                        // Activity cast; a context that is neither does nothing.
                        if (context instanceof TintContextWrapper) {
                            ChatNavigator.navigateToChat((Activity) ((ContextWrapper) context).getBaseContext(), params1);
                        } else if (context instanceof Activity) {
                            ChatNavigator.navigateToChat((Activity) context, params1);
                        }
                    } else {
                        final OtherUserInfoReqParam param2 = new OtherUserInfoReqParam();
                        param2.userid = userid;
                        // Asynchronous: handleUrl has already returned false by the time the chat
                        // opens or the failure toast shows. The response is cast to
                        // OtherUserInfoReqParam.
                        new UserService().getUserinfo(param2, new ReqCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                openChat((OtherUserInfoReqParam) response);
                            }

                            public void openChat(OtherUserInfoReqParam param2) {
                                if (context instanceof TintContextWrapper) {
                                    ChatNavigator.navigateToChat((Activity) ((ContextWrapper) context).getBaseContext(), param2);
                                } else if (context instanceof Activity) {
                                    ChatNavigator.navigateToChat((Activity) context, param2);
                                }
                            }

                            @Override
                            public void onFail(int errcode, String reason) {
                                ToastUtil.showShortToastCenter("网络错误，请稍后再试~");
                                KLog.d(reason);
                            }

                        });

                    }
                } catch (Exception ex) {
                    // Any exception in this branch, including a failed Activity cast of the
                    // unwrapped context, is only logged.
                    KLog.e(ex);
                }
            }
            if (path.equals("in://mytrends")) {//动态
                // Opens the signed-in user's own trends; params are ignored.
                UserIntentManager.navToTrendsActivity(UserSession.getUserid(), context);
            }

            if (path.equals("in://myphotos")) {//相册
                UserIntentManager.navToMyPhotoActivity(context);
            }
            if (path.equals("in://about")) {

            }
            if (path.equals("in://Feedback")) {//意见反馈
                UserIntentManager.navToFeedBackActivit(context);
            }

            if (path.equals("in://visitorrecord")) {//访客记录
                UserIntentManager.navToAccessActivit(context);
            }
            if (path.equals("in://trendlist")) {//动态列表
                // Home tab indices used by these routes: 0 main, 1 trendlist, 2 ranklist, 3
                // message, 4 myself.
                HomeIntentManager.navToHomeActivity(context, 1);
            }
            if (path.equals("in://ranklist")) {//排行列表
                HomeIntentManager.navToHomeActivity(context, 2);
            }
            if (path.equals("in://usertrend")) {//用户的动态列表
                String userid = params.replace("userid=", "");
                HomeIntentManager.navToOtherUserInfoThends(context, userid);
            }
            if (path.equals("in://match")) {
            }
            if (path.equals("in://buyvip")) {//打开vip购买
                UserIntentManager.navToVipActivity(context);
            }

            if (path.equals("in://vip_pay")) {//打开vip购买
                UserIntentManager.navToVipActivity(context);
            }
            if (path.equals("in://tranking")) {

            }
            if (path.equals("in://set_price")) {    //设置语音视频价格
                UserIntentManager.navToSetUserInfo(context);
            }

            if (path.equals("in://addtrend")) {    //发布动态
                // Direct cast with no try around it: a non-Activity context throws
                // ClassCastException out of handleUrl.
                UserIntentManager.navToAddTrendsActivity((Activity) context, 1);
            }
            if (path.equals("in://addphoto")) {   //相册
                UserIntentManager.navToMyPhotoActivity(context);
            }
            if (path.equals("in://sendgift")) {   //发送礼物
                String userid = params.replace("userid=", "");
                // Both PickerStyles values are "store" unless reassigned, since those statics are
                // not final.
                HomeIntentManager.navtoGiftShopActivity(context, PickerStyles.storeSource, PickerStyles.storeType, userid);
            }
            if (path.equals("in://payment")) {   //金币充值
                UserIntentManager.navToPayMoneyActivity(context);
            }
            if (path.equals("in://money_pay"))   //金币充值
            {
                UserIntentManager.navToPayMoneyActivity(context);
            }
            if (path.equals("in://sharelink")) {   //分享链接
                String chunnel = "", url1 = "";
                // Each &-separated piece is URL-decoded after splitting, so an encoded '&' inside
                // the url value survives. Keys are matched with startsWith, and a later matching
                // piece overwrites an earlier one. Example: "chunnels=linkcopy&url=<encoded link>"
                // gives chunnel "linkcopy" and url1 the decoded link.
                String[] parmarr = params.split("&");
                for (String chunnelStr : parmarr) {
                    chunnelStr = EncodeUtil.urlDecode(chunnelStr);
                    if (chunnelStr.startsWith("chunnels"))
                        chunnel = chunnelStr.replace("chunnels=", "");
                    if (chunnelStr.startsWith("url"))
                        url1 = chunnelStr.replace("url=", "");
                }
                // Only "linkqrcode" and "linkcopy" act; any other channel value leaves the link
                // ignored.
                if (chunnel.equals("linkqrcode")) {
                    new QrCodeDialog(context, new QrCodeDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {

                        }
                    }, url1).show();
                }
                if (chunnel.equals("linkcopy")) {
                    ClipboardUtil.copyText(context, url1);
                    ToastUtil.showWithIcon("已复制", R.drawable.toast_success);
                }
            }

            if (path.equals("in://share")) {   //分享
                ShareInfo shareInfo = new ShareInfo();
                String chunnel = "";
                // Pieces are read in query order, and the helpers are chosen by the channel seen
                // so far. So chunnels must come before appids and appkey for those values to be
                // recorded, and each later piece rebuilds the helper with the app id parsed so
                // far. Example: "chunnels=qqzone&appids=A&title=T&url=U" sets qq_shareappid to "A"
                // and builds both QQ helpers with it.
                String[] paramarr = params.split("&");
                for (String chunnelStr : paramarr) {
                    chunnelStr = EncodeUtil.urlDecode(chunnelStr);

                    if (chunnelStr.startsWith("chunnels"))
                        chunnel = chunnelStr.replace("chunnels=", "");
                    if (chunnel.startsWith("wxgroup") || chunnel.startsWith("wxfriend")) {
                        if (chunnelStr.startsWith("appids")) {
                            shareInfo.wx_shareappid = chunnelStr.replace("appids=", "");
                        }
                        if (chunnelStr.startsWith("appkey")) {
                            shareInfo.wx_shareapp_key = chunnelStr.replace("appkey=", "");
                        }
                        // Casts to Activity; a non-Activity context throws ClassCastException
                        // here.
                        wxShareHelper = new WechatShare((Activity) context, shareInfo.wx_shareappid);
                    }
                    if (chunnel.startsWith("qqgroup") || chunnel.startsWith("qqzone")) {
                        if (chunnelStr.startsWith("appids")) {
                            shareInfo.qq_shareappid = chunnelStr.replace("appids=", "");
                        }
                        if (chunnelStr.startsWith("appkey")) {
                            shareInfo.qq_shareapp_key = chunnelStr.replace("appkey=", "");
                        }
                        qqShareHelper = new QqShare((Activity) context, shareInfo.qq_shareappid);
                        qqZoneShareHelper = new QZoneShare((Activity) context, shareInfo.qq_shareappid);
                    }
                    if (chunnelStr.startsWith("title"))
                        shareInfo.title = chunnelStr.replace("title=", "");
                    if (chunnelStr.startsWith("body"))
                        shareInfo.body = chunnelStr.replace("body=", "");
                    if (chunnelStr.startsWith("img"))
                        shareInfo.imgurl = chunnelStr.replace("img=", "");
                    if (chunnelStr.startsWith("url"))
                        shareInfo.url = chunnelStr.replace("url=", "");
                }
                // The QQ path wins whenever both QQ helpers are non-null, which may include
                // helpers left from an earlier call; the wx helper is tried only otherwise. The
                // ShareContent here sets no content or share type, unlike the wx branches.
                if (qqShareHelper != null && qqZoneShareHelper != null) {
                    ShareContent params_share = new ShareContent();
                    params_share.content = shareInfo.body;
                    params_share.title = shareInfo.title;
                    params_share.url = shareInfo.url;
                    params_share.imageUrl = shareInfo.imgurl;
                    if (chunnel.startsWith("qqgroup")) {
                        qqShareHelper.share(params_share, new IShareCallBack() {
                            @Override
                            public void onComplete(Object arg) {
                            }

                            @Override
                            public void onError(Exception pException) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        // Released and cleared right after share returns, so the next group share
                        // builds a fresh helper; qqZoneShareHelper is left as is.
                        qqShareHelper.releaseResource();
                        qqShareHelper = null;
                    }

                    if (chunnel.startsWith("qqzone")) {
                        qqZoneShareHelper.share(params_share, new IShareCallBack() {
                            @Override
                            public void onComplete(Object arg) {
                            }

                            @Override
                            public void onError(Exception pException) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        qqZoneShareHelper.releaseResource();
                        qqZoneShareHelper = null;
                    }
                } else if (wxShareHelper != null) {
                    // wxgroup maps to ShareType.WECHAT and wxfriend to WECHAT_FRIENDS, both as
                    // web-page content.
                    if (chunnel.startsWith("wxgroup")) {
                        ShareContent params_share = new ShareContent();
                        params_share.content = shareInfo.body;
                        params_share.title = shareInfo.title;
                        params_share.url = shareInfo.url;
                        params_share.imageUrl = shareInfo.imgurl;
                        params_share.contentType = ContentType.WEBPAG;
                        params_share.shareType = ShareType.WECHAT;
                        wxShareHelper.share(params_share, new IShareCallBack() {
                            @Override
                            public void onComplete(Object arg) {

                            }

                            @Override
                            public void onError(Exception pException) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        wxShareHelper = null;
                    }
                    if (chunnel.startsWith("wxfriend")) {
                        ShareContent params_share = new ShareContent();
                        params_share.content = shareInfo.body;
                        params_share.title = shareInfo.title;
                        params_share.url = shareInfo.url;
                        params_share.imageUrl = shareInfo.imgurl;
                        params_share.contentType = ContentType.WEBPAG;
                        params_share.shareType = ShareType.WECHAT_FRIENDS;
                        wxShareHelper.share(params_share, new IShareCallBack() {
                            @Override
                            public void onComplete(Object arg) {

                            }

                            @Override
                            public void onError(Exception pException) {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                    wxShareHelper = null;
                }
            }
            if (path.equals("in://settings")) { //打开设置
                UserIntentManager.navToSystemSetting(context);
                // One of only two routes that return true.
                return true;
            }
            if (path.equals("in://main")) { //首页
                HomeIntentManager.navToHomeActivity(context, 0);
            }
            if (path.equals("in://message")) {//消息
                HomeIntentManager.navToHomeActivity(context, 3);
            }
            if (path.equals("in://myself")) { //我
                HomeIntentManager.navToHomeActivity(context, 4);
            }

            if (path.equals("in://video")) { //发起视频聊天
                final String userid2 = params.replace("userid=", "");
                // Pre-call check for video passes "Y". On success the call is capped at the
                // server's max call time, or at MiChatActivity.MAX_CALL_TIME when the reply can't
                // be parsed. It carries the peer's cached info JSON, or "" when the peer isn't
                // cached.
                new UserService().getBeforCallCheck(UserSession.getUserid(), userid2, "message", "Y", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(final String result) {
                        KLog.i("PASEJSONDATA", " remote getBeforCallCheck data = " + result);
                        final CallCheck msgres = JsonParse.jsonParseCallCheck(result);
                        if (msgres != null) {
                            KLog.i("PASEJSONDATA", " remote max_call_time = " + msgres.getMaxCallTime());
                        }
                        String userInfoJson = "";
                        if (OtherUserInfoDB.queryOtherUserInfo(userid2) != null) {
                            userInfoJson = OtherUserInfoDB.queryOtherUserInfo(userid2).json;
                        }
                        if (msgres != null) {
                            CallIntentManager.makeCallVideo(context, userid2, userInfoJson, msgres.getMaxCallTime());
                        } else {
                            CallIntentManager.makeCallVideo(context, userid2, userInfoJson, MiChatActivity.MAX_CALL_TIME);
                        }

                    }

                    @Override
                    public void onFail(final int errcode, final String reason) {
                        KLog.d(reason);
                        // The failure reason is itself parsed as CallCheck JSON. Without a button
                        // name its content is shown as a toast; otherwise its goto link is passed
                        // back into handleUrl. A reason that can't be parsed shows nothing.
                        final CallCheck msgres = JsonParse.jsonParseCallCheck(reason);
                        if (msgres != null) {
                            //没有跳转动作时提示错误内容
                            if (msgres.getbuttonname() == null) {
                                ToastUtil.showLongToastCenter((Activity) context, msgres.getContent());
                            } else {
                                handleUrl(msgres.getGotourle(), context);
                            }
                        }
                    }
                });
            }

            if (path.equals("in://voice")) { //发起语音聊天
                final String userid2 = params.replace("userid=", "");
                new UserService().getBeforCallCheck(UserSession.getUserid(), userid2, "message", "N", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(final String result) {
                        KLog.i("PASEJSONDATA", " remote getBeforCallCheck data = " + result);
                        final CallCheck msgres = JsonParse.jsonParseCallCheck(result);
                        if (msgres != null) {
                            KLog.i("PASEJSONDATA", " remote max_call_time = " + msgres.getMaxCallTime());
                        }
                        String userInfoJson = "";
                        if (OtherUserInfoDB.queryOtherUserInfo(userid2) != null) {
                            userInfoJson = OtherUserInfoDB.queryOtherUserInfo(userid2).json;
                        }
                        if (msgres != null) {
                            CallIntentManager.makeCallAudio(context, userid2, userInfoJson, msgres.getMaxCallTime());
                        } else {
                            CallIntentManager.makeCallAudio(context, userid2, userInfoJson, MiChatActivity.MAX_CALL_TIME);
                        }
                    }

                    @Override
                    public void onFail(final int errcode, final String reason) {
                        KLog.d(reason);
                        final CallCheck msgres = JsonParse.jsonParseCallCheck(reason);
                        if (msgres != null) {
                            //没有跳转动作时提示错误内容
                            if (msgres.getbuttonname() == null) {
                                ToastUtil.showLongToastCenter((Activity) context, msgres.getContent());
                            } else {
                                handleUrl(msgres.getGotourle(), context);
                            }
                        }
                    }
                });
            }
            if (path.equals("in://userinfo")) { //打开用户详情
                String userid = params.replace("userid=", "");
                HomeIntentManager.navToOtherUserInfoActivity(context, userid);
            }
            if (path.equals("in://setmyinfo")) { //打开个人信息设置
                UserIntentManager.navToSetUserInfo(context);
                // The other route that returns true.
                return true;
            }
            if (path.equals("in://power")) { //打开权限申请页面
                String permissionType = params.replace("type=", "");
                // Exact, case-sensitive comparison on the value left after "type=" is removed; an
                // unmatched value opens nothing.
                if ("notice".equals(permissionType)) {
                    PermissionSettings.openNotification(context);
                } else if ("sound".equals(permissionType)) {
                    PermissionSettings.openAudio(context);
                } else if ("window".equals(permissionType)) {
                    PermissionSettings.openOverlay(context);
                } else if ("camera".equals(permissionType)) {
                    PermissionSettings.openAudio(context);
                } else if ("start".equals(permissionType)) {
                    PermissionSettings.openAutoStart(context);
                }
            }
            if (path.equals("in://bindtixianid")) { //绑定提现账号
                SPUtil sysSettingStore = new SPUtil("sys_setting");
                // Prefers an app id saved under "wxtixianappid" in the "sys_setting" store,
                // falling back to TLSConfiguration.WX_APP_ID; an empty id skips binding. The
                // WithdrawBinder is created without keeping a reference.
                String appid = sysSettingStore.getString("wxtixianappid", TLSConfiguration.WX_APP_ID);
                if (!StringUtil.isEmpty(appid))
                    new WithdrawBinder(context, appid);
            }
        }
        if (url.startsWith("goto://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url.replace("goto://", ""));
            intent.setData(content_url);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //is not a browser app
            } catch (Exception e) {

            }
            return false;
        }
        if (url.startsWith("web://")) {
            Intent intent = new Intent();
            intent.setAction(MiChatApplication.getContext().getPackageName() + ".intent.action.webActivity");
            Bundle b = new Bundle();
            b.putString("URI", url);
            intent.putExtras(b);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                //is not a browser app
            } catch (Exception e) {

            }
            return false;
        }
        //QQ
        if (url.startsWith("mqqwpa://")) {
            // Starts the view intent only if the named package is installed and otherwise shows a
            // toast; startActivity here is not wrapped in a try.
            if (AppUtil.isAppInstalled(context, "com.tencent.mobileqq")) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } else {
                ToastUtil.showShortToastCenter("本机未安装QQ应用");
            }
        }
        if (url.startsWith("interface://")) {   //跳转接口地址
            String str = url.replace("interface://", "");
            new UserService().visitInterface(str, new ReqCallback() {
                @Override
                public void onSuccess(Object response) {
                    InterfaceVisitBean interfaceVisitBean = (InterfaceVisitBean) response;
                    handleVisit(interfaceVisitBean);
                }

                public void handleVisit(InterfaceVisitBean interfaceVisitBean) {
                    if (interfaceVisitBean != null) {
                        if (!StringUtil.isEmpty(interfaceVisitBean.url)) {
                            handleUrl(interfaceVisitBean.url, context);
                        } else {
                            //tips为空且toast不为空时才弹出toast
                            if (!StringUtil.isEmpty(interfaceVisitBean.tips) && !StringUtil.isEmpty(interfaceVisitBean.toast)) {

                            } else {
                                if (!StringUtil.isEmpty(interfaceVisitBean.toast)) {        //如果接口中toast字段不为空   则使用吐司在设备中显示出来
                                    ToastUtil.showShortToastCenter(interfaceVisitBean.toast);
                                }
                            }
                        }

                    }

                }

                @Override
                public void onFail(int errcode, String reason) {

                }

            });
        }
        return false;
    }


    //支持url的跳转方式
    private static void showFastPayList(final Context context, String params, int type) {
        final List<FastModel> list = new ArrayList<FastModel>();
        if (!StringUtil.isEmpty(params)) {
            // Splits on '&' and each piece at its first '=', skipping pieces with no '='; a
            // repeated key keeps its last value. Example: "title=A&data=%5B%5D" gives title "A"
            // and data "%5B%5D".
            String[] urlParmes = params.split("&");
            Map<String, String> allPrams = new HashMap<String, String>();
            String key, value;
            for (int i = 0; i < urlParmes.length; i++) {
                if (urlParmes[i].indexOf("=") < 0) continue;
                key = urlParmes[i].substring(0, urlParmes[i].indexOf("="));
                value = urlParmes[i].substring(urlParmes[i].indexOf("=") + 1, urlParmes[i].length());
                allPrams.put(key, value);
            }

            String data = "", title = "", mtitle = "";
            if (allPrams.containsKey("data"))
                data = EncodeUtil.urlDecode(allPrams.get("data"));
            if (allPrams.containsKey("title"))
                title = allPrams.get("title");
            if (allPrams.containsKey("mtitle"))
                mtitle = allPrams.get("mtitle");
            // The JSON parse is a gate: navigation happens only if data parses as an array of
            // FastModel, and the screen then gets the original params string plus type. Non-array
            // JSON makes getAsJsonArray throw, which is caught, so nothing opens. Empty params or
            // a missing data key also open nothing.
            if (!StringUtil.isEmpty(data)) {
                try {
                    Gson gson = new Gson();
                    JsonElement el = new JsonParser().parse(data);
                    if (el != null) {
                        List<FastModel> list2 = gson.fromJson(el.getAsJsonArray(), new TypeToken<List<FastModel>>() {
                        }.getType());
                        HomeIntentManager.navToFastActivity(context, params, type);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
