package com.mm.michat.home.event;

/** Asks an open profile screen to reload the user it shows (posted after a gift is sent). */
public class RefreshOtherUserInfoEvent {

    public RefreshOtherUserInfoEvent(boolean refresh) {
    }
}
