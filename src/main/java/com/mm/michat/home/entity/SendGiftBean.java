package com.mm.michat.home.entity;

import java.io.Serializable;

/** The friendship title and value a sent gift leaves between two users. */
public class SendGiftBean implements Serializable {
    public String friendlytitle;
    public String friendly;
}
