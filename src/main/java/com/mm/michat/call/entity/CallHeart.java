package com.mm.michat.call.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Body of the call heartbeat (IM custom message 136). */
public class CallHeart implements Serializable {
    public int AVRoomID;
    public int CallType;
    public String friendid;
    public List<String> Targets = new ArrayList<>();
}
