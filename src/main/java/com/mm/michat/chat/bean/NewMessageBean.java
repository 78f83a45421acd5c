package com.mm.michat.chat.bean;

import java.util.Observable;

/** A message waiting in IMEventService's queue: the Observable it came from and its payload. */
public class NewMessageBean {

    private Observable observable;
    private Object data;

    public Observable getObservable() {
        return observable;
    }

    public void setObservable(Observable observable) {
        this.observable = observable;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
