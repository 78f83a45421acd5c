package com.mm.michat.chat.bean;

/** A message whose sending failed (IMEventService.sendFailedList). */
public class SendFailedBean {
}
