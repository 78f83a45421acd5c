package com.mm.michat.chat.event;

/** Closes an open ChooseGiftCountActivity. */
public class ChooseGiftCountActivityEvent {
}
