package com.mm.michat.common.base;

import com.mm.michat.chat.event.SendGiftsEvent;
import com.mm.michat.chat.view.ChatGiftAnimation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the screens a gift can be sent from: plays the animation of a gift sent from this
 * screen (SendGiftsEvent.GiftsAnimation naming this class).
 */
public abstract class GiftBaseActivity extends MichatBaseActivity {

    private ChatGiftAnimation giftAnimation;

    // Subclasses may register in onCreate themselves; the bus then already holds this handler.
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftsAnimation(SendGiftsEvent.GiftsAnimation event) {
        if (!getClass().getName().equals(event.getClassname()) || isFinishing()) {
            return;
        }
        if (giftAnimation == null) {
            giftAnimation = new ChatGiftAnimation(this);
        }
        giftAnimation.showGiftAnimation(event.getBitmap(), event.getCount());
    }
}
