/*
 * Supplies the pages of a photo-preview pager. Each page inflates a photo layout and loads the
 * photo with Glide, showing the cover image as a thumbnail and a spinner until the load ends. A
 * page shows the plain photo when the viewed user is the signed-in user or the photo is not
 * locked. Otherwise it shows a blurred image, the like and dislike counts, and a lock-hint button
 * that asks UserService to unlock the photo; on success it sets the model's islock to "N" and
 * posts an UnlockEvent on the default EventBus. Because getItemPosition always returns
 * POSITION_NONE, a later notifyDataSetChanged rebuilds every page from the current models, and
 * tapping a photo finishes the hosting PhotoPreViewActivity2.
 */
package com.mm.michat.home.ui.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.service.UserService;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoAdapter extends PagerAdapter implements PhotoViewAttacher.OnPhotoTapListener{
    /**
     * Backing list read by position; getCount and every page build index into it, so positions
     * must stay within its size.
     */
    private List<PhotoModel> photoInfos;
    private Context context;

    /**
     * Owner of the shown photos; compared with UserSession.getUserid() to decide whether locked
     * photos are shown in the clear.
     */
    private String userid;
    /**
     * Page view last passed to setPrimaryItem; null until the pager first reports a primary page.
     */
    private View currentView;
    /**
     * Written by both setPrimaryItem and instantiateItem, so it holds whichever photo was touched
     * last: after the pager builds a neighbouring page it may no longer be the visible photo.
     */
    PhotoModel mcurrPhotoInfo;
    /**
     * One service instance per adapter, shared by every unlock button click.
     */
    UserService userService = new UserService();

    public PhotoAdapter(@NonNull List<PhotoModel> photoInfos,
                        Context context,
                        String userid) {
        this.photoInfos = photoInfos;
        this.context = context;
        this.userid = userid;
    }

    /**
     * Replaces the list rather than appending to it; with POSITION_NONE below, the notify drops
     * and re-creates every page.
     */
    public void addPhotoInfos(List<PhotoModel> photoInfos) {
        this.photoInfos = photoInfos;
        notifyDataSetChanged();
    }

    /**
     * The support PagerAdapter's ViewGroup overload forwards to this View overload, so the super
     * call in the method below ends up here and sets the current photo.
     */
    @Override
    public void setPrimaryItem(View container, int position, Object object) {
        mcurrPhotoInfo = photoInfos.get(position);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Runs the View overload first, so mcurrPhotoInfo and currentView are both set for the
        // same position.
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    @Override
    public int getCount() {
        return photoInfos.size();
    }

    /**
     * Reporting every page as gone makes the pager destroy and re-instantiate all pages on
     * notifyDataSetChanged, so an unlocked photo is redrawn without blur instead of reusing its
     * old view.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    /**
     * Assumes setPrimaryItem has already run; while currentView is still null this throws a
     * NullPointerException.
     */
    public ImageView getPrimaryImageView() {
        return (ImageView) currentView.findViewById(R.id.pv);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
        PhotoView pv = (PhotoView) view.findViewById(R.id.pv);
        View layoutMenban = view.findViewById(R.id.layout_menban);
        RoundButton rbLockhint = view.findViewById(R.id.rb_lockhint);
        ImageView ivIslock = view.findViewById(R.id.iv_islock);
        TextView tvEvaluationokNo = view.findViewById(R.id.tv_evaluationok_no);
        // Overwrites the shared current photo with this page's model; the unlock listener below
        // keeps its own copy.
        mcurrPhotoInfo = photoInfos.get(position);
        pv.setOnPhotoTapListener(this);

        // The spinner stays up until a listener below hides it on load success or failure.
        pb.setVisibility(View.VISIBLE);
        // The owner check comes first, so the owner sees even photos flagged as locked in the
        // clear.
        if (userid.equals(UserSession.getUserid())) {
            layoutMenban.setVisibility(View.GONE);
            rbLockhint.setVisibility(View.GONE);
            ivIslock.setVisibility(View.GONE);
            tvEvaluationokNo.setVisibility(View.GONE);
            // The cover URL loads as a thumbnail and is shown until the full image at url arrives.
            DrawableTypeRequest<String> thumbnailRequest = Glide
                    .with(context)
                    .load(mcurrPhotoInfo.converurl);
            // Full images skip Glide's memory cache but are kept on disk in both source and
            // resized forms; a failed load shows default_image.
            Glide.with(context)
                    .load(mcurrPhotoInfo.url)
                    .thumbnail(thumbnailRequest)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.default_image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Returning false from both callbacks lets Glide still set the image or
                        // the error drawable on pv; the callbacks only hide the spinner.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(pv);
        }else if (!mcurrPhotoInfo.islock.equals("Y")){
            // Reached only for other users' photos whose islock is not exactly "Y"; islock must be
            // non-null here or equals throws.
            layoutMenban.setVisibility(View.GONE);
            rbLockhint.setVisibility(View.GONE);
            ivIslock.setVisibility(View.GONE);
            tvEvaluationokNo.setVisibility(View.GONE);
            DrawableTypeRequest<String> thumbnailRequest = Glide
                    .with(context)
                    .load(mcurrPhotoInfo.converurl);
            Glide.with(context)
                    .load(mcurrPhotoInfo.url)
                    .thumbnail(thumbnailRequest)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .error(R.drawable.default_image)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(pv);
        } else {
            // On a locked page the overlay views stay visible and show the hint and counts; for
            // example evaluationok 5 and evaluationno 2 give "赞5 | 踩2".
            rbLockhint.setText(mcurrPhotoInfo.lockhint);
            tvEvaluationokNo.setText("赞"+mcurrPhotoInfo.evaluationok+" | 踩"+mcurrPhotoInfo.evaluationno);
            pv.setEnabled(false);
            DrawableTypeRequest<String> thumbnailRequest = Glide
                    .with(context)
                    .load(mcurrPhotoInfo.converurl);
            // Same load as above but without HIGH priority and with BlurTransformation at radius
            // 14 and sampling 3, so the full image appears only blurred.
            Glide.with(context)
                    .load(mcurrPhotoInfo.url)
                    .thumbnail(thumbnailRequest)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.default_image)
                    .bitmapTransform(new BlurTransformation(context, 14, 3))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            pb.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(pv);
            // On success the model flag changes and an UnlockEvent is posted; the screen then
            // rebuilds its pages.
            final PhotoModel photo = mcurrPhotoInfo;
            rbLockhint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    userService.UnlockPhoto(photo.id, new ReqCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Changing the flag in the shared model means the rebuilt page takes
                            // the unlocked branch above.
                            photo.islock = "N";
                            EventBus.getDefault().post(new UnlockEvent(photo.id,false));
                        }

                        @Override
                        public void onFail(int errCode, String errMsg) {
                            // On failure the model and page are left unchanged and only the
                            // server's message is shown.
                            Toast.makeText(context,errMsg,Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }

        // The returned view is the key that isViewFromObject and destroyItem later receive.
        container.addView(view,0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes only the page view; the model list is untouched.
        container.removeView((View) object);
    }


    /**
     * Any tap on a photo closes the screen; the context given to the constructor must be a
     * PhotoPreViewActivity2 or this cast throws ClassCastException.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((PhotoPreViewActivity2)context).finish();
    }
}
