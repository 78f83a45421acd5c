/*
 * Shows a friendliness comparison taken from reqParam.friendInfo and sends the user to the gift
 * shop. When friendInfo is present, onCreateView fills the head photo and a hint formatted with
 * the two friendly values. The commit button opens the gift shop for userid and then closes, while
 * the close icon only closes.
 */
package com.mm.michat.home.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.common.constants.AppConstants;
import com.mm.michat.home.HomeIntentManager;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 * Shows her closest friend's standing against the session user's and offers gifts to the user
 * as the way to take that place.
 */
public class KickingOtherFriendDialog extends DialogFragment {
    private String userid;
    private OtherUserInfoReqParam reqParam;
    private Activity activity;

    public KickingOtherFriendDialog() {
    }

    /**
     * activity and reqParam must be non-null, because onCreateView uses the activity to load the
     * image, format the hint and start the shop.
     */
    public KickingOtherFriendDialog(String userid, OtherUserInfoReqParam reqParam, Activity activity) {
        this.userid = userid;
        this.reqParam = reqParam;
        this.activity = activity;
    }

    public void show(FragmentManager fm) {
        show(fm, "KickingOtherFriendDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_kickingfriend, container, false);
        // Without friendInfo, the layout's own head image and hint stay as they are.
        if (reqParam.friendInfo != null) {
            Glide.with(activity).load(reqParam.friendInfo.othersmallheadpho).placeholder(R.drawable.head_default)
                    .into((ImageView) view.findViewById(R.id.iv_headpho));
            ((TextView) view.findViewById(R.id.tv_hint)).setText(activity.getString(R.string.profile_kick_hint,
                    reqParam.friendInfo.otherfriendly, reqParam.friendInfo.friendly));
        }
        view.findViewById(R.id.rb_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gift shop with the store gift mode and the gift-shop immode for
                // userid, then closes this dialog.
                HomeIntentManager.navtoGiftShopActivity(activity, AppConstants.GIFTMODE_TYPE_STORE, AppConstants.IMMODE_TYPE_GIFT_SHOP, userid);
                dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
