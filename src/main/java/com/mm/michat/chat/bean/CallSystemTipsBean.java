package com.mm.michat.chat.bean;

import java.util.ArrayList;
import java.util.List;

/** Tip lines shown on the call screen ({data:[{type,content}]}); also posted as an event. */
public class CallSystemTipsBean {
    /** The tips shown during the current call, oldest first. */
    public static List<Tip> tips = new ArrayList<>();

    private List<Tip> data = new ArrayList<>();

    public List<Tip> getData() {
        return data;
    }

    public static class Tip {
        /** "joke", "error" or "notice". */
        public String type;
        public String content;

        public String getType() {
            return type;
        }
    }
}
