/*
 * Lets the user pick a count for one gift and send it to userid, as a DialogFragment built through
 * the argument constructor. onCreateView fills the picture, name, hint and the count box with its
 * preset drop-down, and the send button reaches sendGift, which checks the typed count and calls
 * GiftsService.sendGift. A successful send posts an animation event with the gift's bitmap, starts
 * QuickSendServer with the gift's details, posts RefreshOtherUserInfoEvent and closes. A failure
 * either toasts or hands the reply to DeepLinkHandler.
 */
package com.mm.michat.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SquareImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.GiftsListsInfo;
import com.mm.michat.chat.event.SendGiftsEvent;
import com.mm.michat.chat.service.QuickSendServer;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.home.event.RefreshOtherUserInfoEvent;
import com.mm.michat.home.service.GiftsService;
import com.mm.michat.home.ui.widget.DropEditText;
import com.mm.michat.utils.StringUtil;
import com.mm.michat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import unnamed.DeepLinkHandler;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog twin of ChooseGiftCountActivity: pick how many of one gift to send to userid; mode is
 * the immode the send reports.
 */
public class ChooseGiftCountDialog extends DialogFragment {

    public ImageButton ibClose;
    public SquareImageView sivGiftpic;
    public TextView tvGiftname;
    public TextView tvGifthint;
    public DropEditText dropEdit;
    public RoundButton rbCommitsend;

    private Context context;
    private GiftsListsInfo.GiftBean giftBean;
    private String userid;
    private String mode;
    private Unbinder unbinder;
    /**
     * One service instance per dialog, and every send goes through it.
     */
    private final GiftsService giftsService = new GiftsService();

    // Same presets as the activity: a label per row, the value at the same index.
    private static final List<String> sizeList = Arrays.asList("1", "10", "99", "100", "188", "520", "1314", "");
    /**
     * Must keep the same length and order as sizeList, because DropEditText reads the value at the
     * tapped row's index. Row 5 fills "520", and the last row fills an empty value, which clears
     * the box so a count can be typed.
     */
    private static final List<String> nameList = Arrays.asList("1      一心一意", "10     十全十美", "99     天长地久",
            "100    百依百顺", "188    要抱抱", "520    我爱你", "1314   一生一世", "其他数量");

    /**
     * The framework recreates fragments through this constructor, which leaves the gift, user,
     * mode and context null.
     */
    public ChooseGiftCountDialog() {
    }

    public ChooseGiftCountDialog(Context context, GiftsListsInfo.GiftBean giftBean, String userid, String mode) {
        this.context = context;
        this.giftBean = giftBean;
        this.userid = userid;
        this.mode = mode;
    }

    /**
     * Shows under the fixed tag "ChooseGiftCountDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "ChooseGiftCountDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style only takes effect if it is set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, 0);
        // Recreated without its gift (the constructor arguments are not kept): nothing to send.
        if (giftBean == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_choosegiftcount, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A dialog already being dismissed from onCreate still gets a view, so it is returned bare
        // instead of reading the null gift.
        if (giftBean == null) {
            return view;
        }
        if (!StringUtil.isEmpty(giftBean.url)) {
            Glide.with(this).load(giftBean.url).dontAnimate().centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.mipmap.recycleview_giftsenpty).into(sivGiftpic);
        }
        if (!StringUtil.isEmpty(giftBean.name)) {
            tvGiftname.setText(giftBean.name);
        }
        if (!StringUtil.isEmpty(giftBean.hint)) {
            tvGifthint.setText(giftBean.hint);
        } else {
            tvGifthint.setVisibility(View.GONE);
        }
        // An empty defaultnum starts the box at "1".
        dropEdit.setText(StringUtil.isEmpty(giftBean.defaultnum) ? "1" : giftBean.defaultnum);
        dropEdit.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_choosegiftcount_forcount, nameList), sizeList);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so bound views must not be used after this.
        unbinder.unbind();
    }

    /**
     * Dispatches by view id, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.rb_commitsend:
                sendGift();
                break;
        }
    }

    // The rules of ChooseGiftCountActivity: a count that is not a whole number above zero sends
    // nothing and the dialog stays open.
    private void sendGift() {
        final String count = dropEdit.getText();
        // -1 marks text that did not parse, so the check below rejects it. Trace: "abc" or ""
        // leaves -1 and returns, "0" parses to 0 and returns, and "10" goes on to send.
        int num = -1;
        try {
            num = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (StringUtil.isEmpty(count) || num <= 0) {
            return;
        }
        // count, the typed text, goes to the server and the animation event, while giftNum, the
        // parsed value, goes to QuickSendServer.
        final int giftNum = num;
        // Falls back to the hosting activity when no context was passed, and its class name goes
        // into the animation event.
        final Context host = context != null ? context : getActivity();
        final String classname = host.getClass().getName();
        // The callbacks below use the application context, which stays valid after the dialog is
        // dismissed.
        final Context appContext = MiChatApplication.getContext();
        giftsService.sendGift(userid, giftBean.id, count, mode, new ReqCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The animation event is posted only once the gift picture has loaded as a bitmap,
                // so it can arrive after the dialog has closed.
                Glide.with(appContext).load(giftBean.url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        EventBus.getDefault().post(new SendGiftsEvent.GiftsAnimation(classname, count, bitmap, 1));
                    }
                });
                Intent intent = new Intent(appContext, QuickSendServer.class);
                intent.putExtra(QuickSendServer.QUICK_SEND_TYPE, QuickSendServer.TYPE_CUSTOM_GIFT);
                intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_URL, giftBean.url);
                intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NUM, giftNum);
                intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_ID, giftBean.id);
                intent.putExtra(QuickSendServer.QUICK_SEND_CUSTOM_GIFT_NAME, giftBean.name);
                intent.putExtra(QuickSendServer.SERVICE_USER_ID, userid);
                appContext.startService(intent);
                EventBus.getDefault().post(new RefreshOtherUserInfoEvent(true));
                // Allowing state loss lets the dismiss run even if the reply lands after the host
                // has saved its state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(int error, String msg) {
                // Error -1 only toasts and keeps the dialog open. A null message with any other
                // code does nothing at all.
                if (error == -1) {
                    ToastUtil.showShortToastCenter(appContext, "网络连接失败，请检查您的网络");
                } else if (msg != null) {
                    // as ChooseGiftCountActivity: a link reply (e.g. in://fastpay) goes to the router
                    if (!msg.contains("://")) ToastUtil.showShortToastCenter(appContext, msg);
                    // Every non-null message is handed to DeepLinkHandler with the host context,
                    // whether or not it was toasted, and then the dialog closes.
                    DeepLinkHandler.handleUrl(msg, host);
                    dismissAllowingStateLoss();
                }
            }
        });
    }
}
