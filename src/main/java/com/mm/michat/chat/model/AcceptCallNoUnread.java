package com.mm.michat.chat.model;

/** The last call's end: whether it was answered, when (s) and with whom. */
public class AcceptCallNoUnread {
    public static boolean isAcceptOrReject = false;
    public static long time = 0;
    public static String userId = "";
}
