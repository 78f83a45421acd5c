/*
 * Shows a list of image URLs as pages of a banner and opens a preview of the list when a page is
 * tapped. newInstance stores the list in the fragment arguments, and initView reads it back and
 * fills the banner. onCreateView binds headbanner through Butter Knife, and onDestroyView releases
 * that binding. headbanner stays unset until the bind call, so initView relies on running after
 * it.
 */
package com.mm.michat.home.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.common.base.MichatBaseFragment;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.ui.activity.OtherUserInfoActivity;
import com.mm.shanai.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.mm.michat.common.widget.MZbanner.holder.MZHolderCreator;
import com.mm.michat.common.widget.MZbanner.holder.MZViewHolder;
import com.mm.michat.personal.UserIntentManager;

public class UserPhotoFragment extends MichatBaseFragment {
    @BindView(R.id.headbanner)

    public MZBannerView headbanner;

    private List<String> bannerList = new ArrayList<>();

    Unbinder unbinder;

    public static UserPhotoFragment newInstance(List<String> urlList){
        Bundle args = new Bundle();
        UserPhotoFragment fragment = new UserPhotoFragment();
        // The cast requires a Serializable list such as ArrayList; other List types throw
        // ClassCastException here.
        args.putSerializable("bannerlist", (Serializable) urlList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_userphoto;
    }

    @Override
    protected void initView() {
        // Without the argument from newInstance this yields null, and the size check below would
        // fail.
        bannerList = (List<String>) getArguments().getSerializable("bannerlist");
        // An empty list leaves the banner without pages, but the click listener is still attached.
        if(bannerList.size()>0) {
            headbanner.setPages(bannerList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new OtherUserInfoActivity.BannerPageHolder();
                }
            });
        }

        headbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Passes the whole list and the tapped position i, so the preview can start at
                // that image.
                UserIntentManager.navToHeadphoPreviewActivity(getContext(), bannerList, i);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
