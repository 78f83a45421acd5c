/*
 * An event carrying one flag, fixed at construction and read through CloseEvent.
 */
package com.mm.michat.call.event;

public class CloseCallAudioEvent {

    boolean IsClose;

    public CloseCallAudioEvent(boolean isClose){
        this.IsClose = isClose;
    }

    //返回是否关闭
    public boolean CloseEvent(){

        return IsClose;
    }

}
