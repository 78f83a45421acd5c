package com.mm.michat.utils;

import com.mm.michat.app.MiChatApplication;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeUtil {

    /** Shows count on the launcher icon; 0 removes the badge. */
    public static void setBadgeCount(int count) {
        ShortcutBadger.applyCount(MiChatApplication.getContext(), Math.max(count, 0));
    }
}
