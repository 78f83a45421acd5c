package com.mm.michat.personal.entity;

/** Reply of an interface:// link: a link to follow next, or a text to show. */
public class InterfaceVisitBean {
    public String url;
    public String tips;
    public String toast;
}
