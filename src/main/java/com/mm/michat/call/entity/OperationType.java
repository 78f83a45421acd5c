package com.mm.michat.call.entity;

/** The buttons of the call screen's bottom bar. */
public enum OperationType {
    Accept, Reject, Hangup, Muted, ChangeCamera, Beauty, LoudSpeaker, QuickReply, SendGift, Packup
}
