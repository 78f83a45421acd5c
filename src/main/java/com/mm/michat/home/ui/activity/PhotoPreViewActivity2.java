/*
 * Pages through the photo list from the intent and keeps an "n/total" label and the like and
 * dislike counts in step with the shown page. initView reads the extras, wires the pager and
 * clicks, and registers on EventBus; onDestroy unregisters. showPage fills the labels from the
 * model. evaluate sends a rating for the current photo and writes the new count back into that
 * model, so later visits to the page show it.
 */
package com.mm.michat.home.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mm.framework.shinebutton.ShineButton;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.common.widget.ninegrid.preview.HackyViewPager;
import com.mm.michat.common.widget.ninegrid.preview.UnlockEvent;
import com.mm.michat.personal.model.PhotoModel;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.utils.ToastUtil;
import com.mm.michat.home.HomeIntentManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages through a user's photos ("PHOTO_INFO" from "CURRENT_ITEM"); locked ones can be unlocked
 * on their page, others can be liked or disliked and their owner reported.
 */
public class PhotoPreViewActivity2 extends MichatBaseActivity implements View.OnClickListener {
    @BindView(R.id.viewPager)
    public HackyViewPager viewPager;
    @BindView(R.id.rootView)
    public RelativeLayout rootView;
    @BindView(R.id.tv_pager)
    public RoundButton tvPager;
    @BindView(R.id.iv_topback)
    public ImageView ivTopback;
    @BindView(R.id.iv_topaccusationuser)
    public ImageView ivTopaccusationuser;
    @BindView(R.id.sb_evaluationno)
    public ShineButton sbEvaluationno;
    @BindView(R.id.tv_evaluationno)
    public TextView tvEvaluationno;
    @BindView(R.id.layout_evaluationno)
    public RelativeLayout layoutEvaluationno;
    @BindView(R.id.sb_evaluationok)
    public ShineButton sbEvaluationok;
    @BindView(R.id.tv_evaluationok)
    public TextView tvEvaluationok;
    @BindView(R.id.layout_evaluationok)
    public RelativeLayout layoutEvaluationok;
    @BindView(R.id.iv_topmore)
    public ImageView ivTopmore;

    /**
     * Never null after initView: a missing extra becomes an empty list, which showPage and
     * evaluate check before indexing.
     */
    private List<PhotoModel> photos;
    private String userid;
    private UserService userService = new UserService();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photopreview2;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        photos = (List<PhotoModel>) getIntent().getSerializableExtra("PHOTO_INFO");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        userid = getIntent().getStringExtra("userid");
        // Someone viewing their own photos gets no report buttons.
        if (getIntent().getBooleanExtra("IS_SELF", false)) {
            ivTopaccusationuser.setVisibility(View.GONE);
            ivTopmore.setVisibility(View.GONE);
        }
        viewPager.setAdapter(new PhotoAdapter(photos, this, userid));
        // Added before setCurrentItem, so a jump to a later start page updates the labels through
        // onPageSelected.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // ViewPager clamps the start index into the adapter's range, so an index past the end
        // lands on the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("CURRENT_ITEM", 0));
        // Called directly because onPageSelected does not fire when the start page is already
        // current, as with index 0. With 5 photos and start index 2, the label reads "3/5".
        showPage(viewPager.getCurrentItem());
        for (View v : new View[]{ivTopback, ivTopaccusationuser, ivTopmore, layoutEvaluationok, layoutEvaluationno, sbEvaluationok, sbEvaluationno}) {
            v.setOnClickListener(this);
        }
        // Registered once the pager has its adapter, because onUnlock calls into that adapter.
        EventBus.getDefault().register(this);
    }

    /** A photo unlocked on its page: the pages are drawn again from the changed lock flags. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlock(UnlockEvent event) {
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPage(int position) {
        if (photos.isEmpty()) {
            return;
        }
        tvPager.setText((position + 1) + "/" + photos.size());
        tvEvaluationok.setText(photos.get(position).evaluationok);
        tvEvaluationno.setText(photos.get(position).evaluationno);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topback:
                finish();
                break;
            case R.id.iv_topaccusationuser:
            // The accusation icon and the more icon both open the same report screen for userid.
            case R.id.iv_topmore:
                HomeIntentManager.navToAccusationUser(this, userid);
                break;
            case R.id.layout_evaluationok:
            // The whole layout and the ShineButton inside it both respond and give the same
            // rating.
            case R.id.sb_evaluationok:
                evaluate("Y", sbEvaluationok, tvEvaluationok);
                break;
            case R.id.layout_evaluationno:
            case R.id.sb_evaluationno:
                evaluate("N", sbEvaluationno, tvEvaluationno);
                break;
        }
    }

    /** Sends a like ("Y") or dislike ("N") for the current photo and counts it once it is taken. */
    private void evaluate(final String cmd, final ShineButton button, final TextView count) {
        if (photos.isEmpty()) {
            return;
        }
        // The photo is fixed at tap time, so the reply updates that photo's model even if the
        // pager has moved.
        final PhotoModel photo = photos.get(viewPager.getCurrentItem());
        userService.evaluationPhoto(photo.id, cmd, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The new count is one more than the stored count. A null or unparsable stored
                // count counts as zero, so "7" becomes 8 and null becomes 1.
                int n = 1;
                try {
                    n += Integer.parseInt("Y".equals(cmd) ? photo.evaluationok : photo.evaluationno);
                } catch (NumberFormatException ignored) {
                }
                if ("Y".equals(cmd)) {
                    // Writing back into the model lets showPage show the new count when this page
                    // is selected again.
                    photo.evaluationok = String.valueOf(n);
                } else {
                    photo.evaluationno = String.valueOf(n);
                }
                button.setChecked(true);
                count.setText(String.valueOf(n));
            }

            @Override
            public void onFail(int errno, String msg) {
                // On failure neither the model nor the views change.
                ToastUtil.showShortToastCenter(msg);
            }
        });
    }
}
