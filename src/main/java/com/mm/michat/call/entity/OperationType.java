package com.mm.michat.call.entity;

/** The buttons of the call screen's control bar, as its OperationListener reports them. */
public enum OperationType {
    Accept, Reject, Hangup, Muted, ChangeCamera, Beauty, LoudSpeaker, QuickReply, SendGift, Packup
}
