/*
 * Loads avatar or chat-background images into ImageViews with Glide, taking the image address from
 * locally stored profile data. The current user's avatar comes from the PersonalInfo table row for
 * the session user id. Another user's avatar comes from the JSON stored for that user in
 * OtherUserInfoDB, decoded into PersonalInfo. When no stored record exists, getPersonHeadIcon
 * fetches the profile through UserService and loads the avatar from the reply.
 * getPersonHeadIconUrl starts the same fetch but returns an empty string at once. Every load skips
 * Glide's memory cache.
 */
package com.mm.michat.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mm.framework.klog.KLog;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.model.OtherUserModel;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.PersonalInfo_Table;
import com.mm.michat.personal.service.UserService;
import com.raizlabs.android.dbflow.sql.language.Select;

public class ChatPersonHead {
    static String TAG = ChatPersonHead.class.getSimpleName();
//    获取自己的头像
    public static void getUserhead(ImageView view){
        try {
            // querySingle gives null when no row matches the session user id. Reading headpho
            // below then throws, and the catch shows the default head instead.
            PersonalInfo personalInfo = new Select().from(PersonalInfo.class)
                    .where(PersonalInfo_Table.userid.eq(UserSession.getUserid()))
                    .querySingle();

            // The application context is used, so the request is not tied to the view's screen.
            // SOURCE keeps the original download on disk, and head_default is shown if loading
            // fails.
            Glide.with(MiChatApplication.getContext())
                    .load(personalInfo.headpho)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.head_default)
                    .into(view);
        }catch (Exception e){
            e.printStackTrace();
            // The view may be null here. The fallback image is set only when it is not.
            if(view != null){
                view.setImageResource(R.drawable.head_default);
            }
        }
    }

    public static void getPersonHeadIcon(final String userId,  final ImageView view) {
        // An empty user id shows the default head without any lookup. The view must not be null on
        // this path.
        if (StringUtil.isEmpty(userId)) {
            view.setImageResource(R.drawable.head_default);
        } else {
            OtherUserModel otherUserModel = OtherUserInfoDB.queryOtherUserInfo(userId);
            if (otherUserModel != null) {
                Gson gson = new Gson();
                PersonalInfo m_PersonalInfo = gson.fromJson(otherUserModel.json, PersonalInfo.class);
                // If the stored JSON decodes to null, nothing is loaded and the view keeps
                // whatever it showed before.
                if (m_PersonalInfo != null) {

                    // Here the default head is only a placeholder during loading. Unlike the
                    // network path below, no error image is set, so a failed load leaves the
                    // placeholder.
                    Glide.with(view.getContext())
                            .load(m_PersonalInfo.headpho)
                            .placeholder(R.drawable.head_default)
                            .priority(Priority.HIGH)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .into(view);
                }
            }
            // The network fetch runs only when no stored record exists. A record that decodes to
            // null does not trigger it.
            if(otherUserModel == null){
                OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
                infoReqparam.userid = userId;
                infoReqparam.getphotoheader = "Y";
                infoReqparam.gettrendheader = "Y";
                infoReqparam.gethonorheader = "Y";
                infoReqparam.getgiftheader = "Y";
                UserService userService = new UserService();
                userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                    @Override
                    public void onSuccess(OtherUserInfoReqParam data) {
                        // The avatar address comes straight from the fetched reply, with
                        // head_default shown if the load fails.
                        Glide.with(view.getContext())
                                .load(data.headpho)
                                .error(R.drawable.head_default)
                                .priority(Priority.HIGH)
                                .dontAnimate()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .into(view);
                    }

                    @Override
                    public void onFail(int errorCode, String errorInfo) {
                        // A failed fetch is only logged, and the view keeps its current image.
                        KLog.d(errorInfo+" userId = "+userId);
                    }
                });
            }
        }
    }


//    设置聊天背景
    public static void setChatBackground(final String userId,final ImageView imageView) {
        // An empty user id shows login_bg2 in place of a chat background.
        if (StringUtil.isEmpty(userId)) {
            imageView.setImageResource(R.drawable.login_bg2);
        } else {
            OtherUserModel otherUserModel = OtherUserInfoDB.queryOtherUserInfo(userId);
            if (otherUserModel != null) {
                Gson gson = new Gson();
                PersonalInfo m_PersonalInfo = gson.fromJson(otherUserModel.json, PersonalInfo.class);
                if (m_PersonalInfo != null) {

                    // The other user's avatar is loaded as a bitmap to serve as the chat
                    // background, with chat_default_bg on failure. When no stored record exists,
                    // the view is left untouched.
                    Glide.with(imageView.getContext())
                            .load(m_PersonalInfo.headpho)
                            .asBitmap()
                            .priority(Priority.HIGH)
                            .dontAnimate()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(R.drawable.chat_default_bg)
                            .into(imageView);

                }
            }
        }
    }

    public static String getPersonHeadIconUrl(final String userId) {
        // Unlike getPersonHeadIcon, the user id is not checked for empty before the lookup.
        OtherUserModel otherUserModel = OtherUserInfoDB.queryOtherUserInfo(userId);
        if (otherUserModel != null) {
            Gson gson = new Gson();
            PersonalInfo m_PersonalInfo = gson.fromJson(otherUserModel.json, PersonalInfo.class);
            if (m_PersonalInfo != null) {
                // The stored headpho is returned as is, so it can itself be null.
                return m_PersonalInfo.headpho;
            }
        }else {
            OtherUserInfoReqParam infoReqparam = new OtherUserInfoReqParam();
            infoReqparam.userid = userId;
            infoReqparam.getphotoheader = "Y";
            infoReqparam.gettrendheader = "Y";
            infoReqparam.gethonorheader = "Y";
            infoReqparam.getgiftheader = "Y";
            UserService userService = new UserService();
            // The fetched data is not used, so on this path the caller always receives the empty
            // string below.
            userService.getUserinfo(infoReqparam, new ReqCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {

                }

                @Override
                public void onFail(int errorCode, String errorInfo) {
                    KLog.d(errorInfo+" userId = "+userId);
                }
            });
        }
        // Reached when there is no stored record, or when the stored JSON decodes to null.
        return "";
    }
}
