/*
 * A plain mutable holder of call status fields, defaulting to zero or false.
 */
package com.mm.michat.call.event;

public class TIMCallStateEvent {

    public int status = 0;//1 对端无应答通知 ，2对端正在通话通知

    public int endResult = 0;

    public int callid =0;

    public boolean valuestatus = false;//呼叫中是否结束聊天

}
