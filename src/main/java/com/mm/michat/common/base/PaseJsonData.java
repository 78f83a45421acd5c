package com.mm.michat.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.mm.framework.klog.KLog;
import com.mm.michat.call.CallIntentManager;
import com.mm.michat.chat.ChatIntentManager;
import com.mm.michat.chat.entity.CallCheck;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.constants.AppConstants;
import com.mm.michat.common.entity.ShareInfo;
import com.mm.michat.common.share.ShareContent;
import com.mm.michat.common.share.impl.QqShare;
import com.mm.michat.common.share.impl.WechatShare;
import com.mm.michat.common.share.interfaces.ContentType;
import com.mm.michat.common.share.interfaces.IShareCallBack;
import com.mm.michat.common.share.interfaces.ShareType;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.UserIntentManager;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.EncodeUtil;
import com.mm.michat.utils.JsonParse;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;
import com.tencent.qalsdk.service.QalService;

public class PaseJsonData {

    /**
     * Static sharers that the share loop creates and that are cleared after sharing, so they live
     * between calls to parseWebViewTag.
     */
    static QqShare qqShare = null;
    static WechatShare wechatShare=null;

    /**
     * Many branches cast the context to Activity, so callers of those commands must pass an
     * Activity.
     */
    public static Boolean parseWebViewTag(String url_content, Context m_context) {
        Boolean result = false;
        if (StringUtil.isEmpty(url_content)) {
            return result;
        }

        if (url_content.startsWith("in://")) {
            String uri="";
            String content="";

            // split the in:// command from its query part
            if (url_content.contains("?")){
                uri=url_content.substring(0, url_content.indexOf("?"));
                content=url_content.substring(url_content.indexOf("?")+1,url_content.length());
            }
            else{
                uri=url_content;
            }

            // The raw query is passed on unparsed; fastpay uses mode 1 and fastvip uses mode 0.
            if(uri.equals("in://fastpay") ){
                HomeIntentManager.navToFastActivity(m_context,content,1);
            }
            if(uri.equals("in://fastvip")){
                HomeIntentManager.navToFastActivity(m_context,content,0);
            }

            if (uri.equals("in://sendmsg")){
                // Removes every "userid=" text but does not split on '&', so "userid=42&x=1"
                // yields "42&x=1".
                String userid=content.replace("userid=","");

                OtherUserInfoReqParam otherUserInfoReqParam=new OtherUserInfoReqParam();
                // Opens the chat from the local cache when it can; only a cache miss triggers the
                // network fetch below.
                otherUserInfoReqParam=OtherUserInfoDB.getOtherUserInfo(userid);
               if(otherUserInfoReqParam !=null){
                   ChatIntentManager.navToMiChatActivity((Activity) m_context, otherUserInfoReqParam);
               }else{
                   otherUserInfoReqParam=new OtherUserInfoReqParam();
                   otherUserInfoReqParam.userid=userid;
                   // Asynchronous fetch. On success the chat opens with the returned info; on
                   // failure a centred toast is shown and the error is logged.
                   new UserService().getUserinfo(otherUserInfoReqParam, new ReqCallback<OtherUserInfoReqParam>() {
                       @Override
                       public void onSuccess(OtherUserInfoReqParam otherUserInfoReqParam) {
                           ChatIntentManager.navToMiChatActivity((Activity) m_context, otherUserInfoReqParam);
                       }

                       @Override
                       public void onFail(int errNo, String errMsg) {
                           ToastUtil.showShortToastCenter((Activity) m_context, "网络错误，请稍后再试~");
                           KLog.d(errMsg);
                       }
                   });
               }
            }

            if (uri.equals("in://mytrends")){
                // Opens the current user's own trends, with the id taken from the session rather
                // than from the link.
                UserIntentManager.navToTrendsActivity(UserSession.getUserid(), m_context);
            }
            if (uri.equals("in://myphotos")){
                UserIntentManager.navToMyPhotoActivity(m_context);
            }
            if(uri.equals("in://about")){
            }
            if (uri.equals("in://Feedback")){
                UserIntentManager.navToFeedBackActivit(m_context);
            }

            if (uri.equals("in://visitorrecord")){
                UserIntentManager.navToAccessActivit(m_context);
            }
            if (uri.equals("in://trendlist")){
                // Home screen tab index: trendlist opens 1, main opens 0 and message opens 2.
                HomeIntentManager.navToHomeActivity(m_context, 1);
            }
            if (uri.equals("in://usertrend")){
                String  userid=content.replace("userid=","");
                HomeIntentManager.navToOtherUserInfoThends(m_context, userid);
            }

            if(uri.equals("in://match")){
            }

            if(uri.equals("in://buyvip")){
                UserIntentManager.navToVipActivity(m_context);
            }

            if (uri.equals("in://tranking")) {

            }

            if(uri.equals("in://addtrend")){
                UserIntentManager.navToAddTrendsActivity((Activity)m_context,1);
            }

            if(uri.equals("in://addphoto")){
                UserIntentManager.navToMyPhotoActivity(m_context);
            }

            if(uri.equals("in://sendgift")){
                String userid=content.replace("userid=","");
                // Opens the gift shop in message gift mode for the user named in the link.
                HomeIntentManager.navtoGiftShopActivity(m_context,AppConstants.GIFTMODE_TYPE_MESSAGE, AppConstants.IMMODE_TYPE_GIFT_SHOP,userid);
            }

            if(uri.equals("in://payment")){
                UserIntentManager.navToPayMoneyActivity(m_context);
            }

            if(uri.equals("in://share")){
                String type="";
                ShareInfo shareinfo=new ShareInfo();
                // Splits the query on '&' and URL-decodes each pair after the split, so an encoded
                // '&' stays inside its value.
                String share[]=content.split("&");
                for(String info:share){
                    info=EncodeUtil.urlDecode(info);
                    // "chunnels" sets the channel. Because the channel is checked pair by pair,
                    // "appids" and "appkey" count only if they come after it. For example,
                    // "chunnels=wxfriend&appids=A&title=T" sets wx_shareappid to A.
                    if(info.startsWith("chunnels")){
                        type=info.replace("chunnels=","");
                    }
                    if(type.startsWith("wxgroup") || type.startsWith("wxfriend")){
                        if (info.startsWith("appids")) {
                            shareinfo.wx_shareappid=info.replace("appids=","");
                        }
                        if(info.startsWith("appkey")){
                            shareinfo.wx_shareapp_key=info.replace("appkey=","");
                        }
                        // The sharer is rebuilt on every pair once the channel is known, so the
                        // last one carries the app id parsed up to that point.
                        wechatShare=new WechatShare((Activity) m_context,shareinfo.wx_shareappid);

                    }else if(type.startsWith("qqgroup") || type.startsWith("qqzone")){
                        if (info.startsWith("appids")) {
                            shareinfo.qq_shareappid=info.replace("appids=","");
                        }
                        if(info.startsWith("appkey")){
                            shareinfo.qq_shareapp_key=info.replace("appkey=","");
                        }
                        qqShare=new QqShare((Activity) m_context,shareinfo.qq_shareappid);
                    }

                    // Keys match by prefix and lose their "key=" text. For example, "title=Hi"
                    // sets the title to "Hi", and any key starting with "url" reaches the url
                    // branch.
                    if (info.startsWith("title")) {
                        shareinfo.title=info.replace("title=","");
                    }
                    if(info.startsWith("body")){
                        shareinfo.body=info.replace("body=","");
                    }
                    if(info.startsWith("img")){
                        shareinfo.imgurl=info.replace("img=","");
                    }
                    if (info.startsWith("url")){
                        shareinfo.url=info.replace("url=","");
                    }
                }

                // QQ wins if both sharers are set. QQ content gets no contentType or shareType, so
                // qqgroup and qqzone are treated alike here.
                if(qqShare!=null){
                    ShareContent shareContent = new ShareContent();
                    shareContent.content = shareinfo.body;
                    shareContent.title = shareinfo.title;
                    shareContent.url =shareinfo.url;
                    shareContent.imageUrl=shareinfo.imgurl;
                    qqShare.share(shareContent, new IShareCallBack() {
                        @Override
                        public void onComplete(Object result) {
                            Toast.makeText(m_context, "onComplete -->" + result.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Exception e) {
                            Toast.makeText(m_context, "onError--->" + e.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(m_context, "onCancel", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Cleared so that a later share does not reuse this instance or its app id.
                    qqShare=null;
                }else if(wechatShare !=null){
                    // wxgroup shares with ShareType.WECHAT and wxfriend with WECHAT_FRIENDS, both
                    // as a web page.
                    if(type.startsWith("wxgroup")) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.content = shareinfo.body;
                        shareContent.title = shareinfo.title;
                        shareContent.url = shareinfo.url;
                        shareContent.imageUrl=shareinfo.imgurl;
                        shareContent.contentType = ContentType.WEBPAG;
                        shareContent.shareType = ShareType.WECHAT;
                        wechatShare.share(shareContent, new IShareCallBack() {
                            @Override
                            public void onComplete(Object result) {
                                Toast.makeText(m_context, "onComplete -->" + result.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Exception e) {
                                Toast.makeText(m_context, "onError--->" + e.toString(), Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(m_context, "onCancel", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    if(type.startsWith("wxfriend")){
                        ShareContent shareContent=new ShareContent();
                        shareContent.content=shareinfo.body;
                        shareContent.title=shareinfo.title;
                        shareContent.url=shareinfo.url;
                        shareContent.imageUrl=shareinfo.imgurl;
                        shareContent.contentType = ContentType.WEBPAG;
                        shareContent.shareType= ShareType.WECHAT_FRIENDS;
                        wechatShare.share(shareContent , new IShareCallBack() {
                            @Override
                            public void onComplete(Object result) {
                                Toast.makeText(m_context, "onComplete -->" + result.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(Exception e) {
                                Toast.makeText(m_context, "onError--->" + e.toString(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(m_context, "onCancel", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                    wechatShare=null;
                }
            }

            if (uri.equals("in://settings")){
                UserIntentManager.navToSystemSetting(m_context);
                return true;
            }

            if (uri.equals("in://main")){
                HomeIntentManager.navToHomeActivity(m_context,0);
            }

            if(uri.equals("in://message")){
                HomeIntentManager.navToHomeActivity(m_context,2);
            }
            if (uri.equals("in://video")) {
                String  userid=content.replace("userid=","");
                // Asks the server whether a video call is allowed ("Y"; the voice branch passes
                // "N"). On success the call uses the server's max call time if the reply parses to
                // a CallCheck, and MiChatActivity.MAX_CALL_TIME if not. The peer's cached profile
                // JSON is passed along, or "" if none is cached.
                new UserService().getBeforCallCheck(UserSession.getUserid(), userid, "message","Y", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String mCheck) {
                        KLog.i("PASEJSONDATA", " remote getBeforCallCheck data = " + mCheck);
                        CallCheck mallCheck = JsonParse.jsonParseCallCheck(mCheck);
                        if (mallCheck != null) {
                            KLog.i("PASEJSONDATA", " remote max_call_time = " + mallCheck.getMaxCallTime());
                        }
                        String json = "";
                        if (OtherUserInfoDB.queryOtherUserInfo(userid) != null) {
                            json = OtherUserInfoDB.queryOtherUserInfo(userid).json;

                        }
                        if (mallCheck != null) {
                            CallIntentManager.makeCallVideo(m_context, userid, json, mallCheck.getMaxCallTime());
                        } else {
                            CallIntentManager.makeCallVideo(m_context,userid,json,MiChatActivity.MAX_CALL_TIME);
                        }
                    }

                    @Override
                    public void onFail(int errno, String message) {
                        KLog.d(message);
                        // The failure message is parsed as a CallCheck. With no button name its
                        // content is toasted; otherwise its goto URL is fed back into
                        // parseWebViewTag using QalService.context rather than m_context.
                        CallCheck mallCheck = JsonParse.jsonParseCallCheck(message);
                        if (mallCheck != null) {
                            if (mallCheck.getbuttonname() == null) {
                                ToastUtil.showLongToastCenter((Activity) m_context, mallCheck.getContent());
                            } else {
                                PaseJsonData.parseWebViewTag(mallCheck.getGotourle(), QalService.context);
                            }
                        }
                    }
                });
            }
            if (uri.equals("in://voice")) {
                String  userid=content.replace("userid=","");
                new UserService().getBeforCallCheck(UserSession.getUserid(), userid, "message","N", new ReqCallback<String>() {
                    @Override
                    public void onSuccess(String mCheck) {
                        KLog.i("PASEJSONDATA", " remote getBeforCallCheck data = " + mCheck);
                        CallCheck mallCheck = JsonParse.jsonParseCallCheck(mCheck);
                        if (mallCheck != null) {
                            KLog.i("PASEJSONDATA", " remote max_call_time = " + mallCheck.getMaxCallTime());
                        }
                        String json = "";
                        if (OtherUserInfoDB.queryOtherUserInfo(userid) != null) {
                            json = OtherUserInfoDB.queryOtherUserInfo(userid).json;

                        }
                        if (mallCheck != null) {
                            CallIntentManager.makeCallAudio(m_context, userid, json, mallCheck.getMaxCallTime());

                        } else {
                            CallIntentManager.makeCallAudio(m_context,userid,json,MiChatActivity.MAX_CALL_TIME);

                        }
                    }

                    @Override
                    public void onFail(int errno, String message) {
                        KLog.d(message);
                        CallCheck mallCheck = JsonParse.jsonParseCallCheck(message);
                        if (mallCheck != null) {
                            if (mallCheck.getbuttonname() == null) {
                                ToastUtil.showLongToastCenter((Activity) m_context, mallCheck.getContent());
                            } else {
                                PaseJsonData.parseWebViewTag(mallCheck.getGotourle(), QalService.context);
                            }
                        }
                    }
                });
            }

            if (uri.equals("in://userinfo")){
                // Opens the profile of the user id taken from the query.
                String  userid=content.replace("userid=","");
                HomeIntentManager.navToOtherUserInfoActivity(m_context,userid);
            }

            if(uri.equals("in://setmyinfo")){
                UserIntentManager.navToSetUserInfo(m_context);
                return true;
            }
        }
        if (url_content.startsWith("goto://")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String url = url_content.replace("goto://", "");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            m_context.startActivity(intent);
            return result;
        }
        // Passes the whole string, prefix included, under the "URI" extra to the custom web
        // activity action.
        if (url_content.startsWith("web://")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.webActivity");
            Bundle b = new Bundle();
            b.putString("URI", url_content);
            intent.putExtras(b);
            m_context.startActivity(intent);
            return result;
        } else {
            return result;
        }
    }
}
