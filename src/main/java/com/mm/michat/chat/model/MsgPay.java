package com.mm.michat.chat.model;

import java.io.Serializable;

/** What a paid message cost; it is kept with the message once sent. */
public class MsgPay implements Serializable {
    public String price;
}
