// Stand-in for the Tencent IM SDK's TIMMessage: a list of elements plus sender, conversation and status.
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong();

    private final List<TIMElem> elems = new ArrayList<TIMElem>();
    private final long seq = SEQ.incrementAndGet();
    TIMConversation conversation;
    String sender = "";
    boolean self;
    boolean read;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    private int customInt;
    private String customStr = "";
    private TIMGroupReceiveMessageOpt recvFlag = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    /** Returns 0 when added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public long getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Sets the sender of a message that is to be delivered as incoming. */
    public void setSender(String sender) {
        this.sender = sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getMsgId() {
        return String.valueOf(seq);
    }

    public long getSeq() {
        return seq;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }

    public void setCustomStr(String value) {
        customStr = value;
    }

    public String getCustomStr() {
        return customStr;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return recvFlag;
    }

    /** Deletes the message from its conversation's local history. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && conversation.removeLocal(this);
    }
}
