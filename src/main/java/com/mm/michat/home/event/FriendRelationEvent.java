package com.mm.michat.home.event;

import com.mm.michat.home.entity.SendGiftBean;

/** The friendship title and value between the session's user and another changed. */
public class FriendRelationEvent {

    private SendGiftBean bean;

    public FriendRelationEvent(SendGiftBean bean) {
        this.bean = bean;
    }

    public SendGiftBean getBean() {
        return bean;
    }
}
