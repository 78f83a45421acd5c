package com.mm.michat.chat.bean;

/** The body of a call message (code 129): CallType 1 voice, 2 video. */
public class CallMessageType {
    public int CallType;
}
