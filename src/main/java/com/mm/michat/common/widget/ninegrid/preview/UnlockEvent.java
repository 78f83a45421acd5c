/*
 * Two small immutable value holders: the outer one carries an id and a trends flag, and the nested
 * one carries a list position, each set once in its constructor.
 */
package com.mm.michat.common.widget.ninegrid.preview;

public class UnlockEvent {

    private String id;
    private boolean isTrends;

    public UnlockEvent(String id, boolean isTrends){
        this.id = id;
        this.isTrends = isTrends;
    }

    public String getId(){
        return  id;
    };

    public boolean isTrends() {
        return isTrends;
    }

    public static class DeleteEvent{
        int position;
        public DeleteEvent(int position){
            this.position = position;
        }
        public int getPosition(){
            return  position;
        }
    }
}
