/*
 * Binds one UserlistInfo into an online-list row. It picks one of two info layouts by isLady(),
 * fills age, height, wc, nickname and signature with fallback text, and shows the plutevalue row
 * only when the value is non-zero. The avatar is loaded with Glide from the first non-empty of
 * three URLs. Tapping the avatar stores the user in OtherUserInfoDB when no record exists, then
 * opens the other-user screen. Views are found once in the constructor, and every field is reset
 * in setData because the holder is reused for other rows.
 */
package com.mm.michat.home.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.easyrecyclerview.adapter.BaseViewHolder;
import com.mm.michat.R;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.utils.StringUtil;

public class PersonalInfoViewHolder extends BaseViewHolder<UserlistInfo> {
    private LinearLayout ll_item_layout;
    private LinearLayout man_info_layout;
    private LinearLayout lady_info_layout;

    private TextView person_name;
    private TextView person_sign;
    private ImageView person_face;
    private ImageView iv_approve_state;
    private ImageView iv_fortune_icon;
    private TextView tv_plutevalue;
    private ImageView iv_age;
    private ImageView iv_height;
    private ImageView iv_wc;
    private TextView tv_age;
    private TextView tv_height;
    private TextView tv_wc;

    public PersonalInfoViewHolder(ViewGroup parent) {
        // Inflates item_online_info through the base class; each $ lookup below relies on that
        // layout containing the id.
        super(parent, R.layout.item_online_info);

        ll_item_layout = $(R.id.ll_item_layout);
        man_info_layout = $(R.id.man_info_layout);
        lady_info_layout = $(R.id.lady_info_layout);
        person_name = $(R.id.person_name);
        person_sign = $(R.id.person_sign);
        person_face =  $(R.id.person_face);
        iv_approve_state = $(R.id.iv_approve_state);
        iv_fortune_icon =$(R.id.iv_fortune_icon);
        tv_plutevalue =$(R.id.tv_plutevalue);
        iv_age = $(R.id.iv_age);
        iv_height = $(R.id.iv_height);
        iv_wc = $(R.id.iv_wc);
        tv_age = $(R.id.tv_age);
        tv_height = $(R.id.tv_height);
        tv_wc = $(R.id.tv_wc);
    }

    @Override
    public void setData(final UserlistInfo userlistInfo) {
        Log.i("ViewHolder", "position" + getDataPosition());
        // Both visibilities are set each time so exactly one layout shows and a reused row does
        // not keep the previous row's choice.
        if(userlistInfo.isLady()){
            lady_info_layout.setVisibility(View.VISIBLE);
            man_info_layout.setVisibility(View.GONE);
        }else {
            man_info_layout.setVisibility(View.VISIBLE);
            lady_info_layout.setVisibility(View.GONE);
        }


        //加载个人数据
        iv_age.setImageResource(R.drawable.ya_home_age_icon);
        iv_height.setImageResource(R.drawable.ya_home_stature_icon);
        iv_wc.setImageResource(R.drawable.ya_home_bustsize_icon);

        // Empty values show 未知 rather than blank, e.g. age "25" shows as "25岁".
        if(!StringUtil.isEmpty(userlistInfo.age)){
            tv_age.setText(userlistInfo.age+"岁");
        }else {
            tv_age.setText("未知");
        }

        if(!StringUtil.isEmpty(userlistInfo.height)){
            tv_height.setText(userlistInfo.height+"CM");
        }else {
            tv_height.setText("未知");
        }

        if(!StringUtil.isEmpty(userlistInfo.wc)){
            tv_wc.setText(userlistInfo.wc+"CM");
        }else{
            tv_wc.setText("未知");
        }

        // Hidden only for an empty value or exactly "0.0"; "0" or "0.00" would still show the icon
        // and value.
        if(!StringUtil.isEmpty(userlistInfo.plutevalue)&&!userlistInfo.plutevalue.equals("0.0")){
            iv_fortune_icon.setImageResource(R.drawable.ya_home_fortune_icon);
            tv_plutevalue.setText(userlistInfo.plutevalue);
            tv_plutevalue.setVisibility(View.VISIBLE);
            iv_fortune_icon.setVisibility(View.VISIBLE);
        }else {
            tv_plutevalue.setVisibility(View.GONE);
            iv_fortune_icon.setVisibility(View.GONE);
        }

        if(!StringUtil.isEmpty(userlistInfo.nickname)){
            person_name.setText(userlistInfo.nickname);
        }else {
            person_name.setText("未知");
        }

        // An empty signature falls back to a fixed placeholder line.
        if(!StringUtil.isEmpty(userlistInfo.memotext)){
            person_sign.setText(userlistInfo.memotext);
        }else {
            person_sign.setText("这家伙有点懒，啥也不说~~");
        }

        // 头像依次取中图、原图、视频封面，都没有则用默认图
        if(!StringUtil.isEmpty(userlistInfo.midleheadpho)){
            // Each URL branch uses the same settings, with high priority, RESULT disk caching and
            // the default head image as both placeholder and error drawable.
            Glide.with(getContext())
                    .load(userlistInfo.midleheadpho)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.head_default)
                    .into(person_face);
        }else if(!StringUtil.isEmpty(userlistInfo.headpho)){
            Glide.with(getContext())
                    .load(userlistInfo.headpho)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.head_default)
                    .into(person_face);
        }else if(!StringUtil.isEmpty(userlistInfo.videourl)){
            // The video URL is loaded with the same settings; if Glide cannot decode it, the error
            // drawable shows instead.
            Glide.with(getContext())
                    .load(userlistInfo.videourl)
                    .asBitmap()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.head_default)
                    .into(person_face);
        }else {
            // Loads the default through Glide rather than setting it directly, so this request
            // replaces any load still pending from an earlier bind of this view.
            Glide.with(getContext())
                    .load(R.drawable.head_default)
                    .asBitmap()
                    .dontAnimate()
                    .into(person_face);

        }
        person_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the list record only when no entry exists, so an existing stored record is
                // kept as it is.
                if(OtherUserInfoDB.queryOtherUserInfo(userlistInfo.userid)==null){
                    OtherUserInfoDB.saveOtherUserInfo(userlistInfo.userid,userlistInfo.convertToOtherUserInfo());
                }
                // Navigation goes by user id alone, so the target screen relies on the id and any
                // stored record.
                HomeIntentManager.navToOtherUserInfoActivity(getContext(),userlistInfo.userid);
            }
        });
    }

}
