package com.mm.michat.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void friendlySpanCountsMinutesThenDays() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.getFriendlyTimeSpanByNow(now - 10 * 1000L));
        assertEquals("5分钟前", TimeUtil.getFriendlyTimeSpanByNow(now - 5 * 60 * 1000L - 1000));
        assertEquals("2001-09-09", TimeUtil.getFriendlyTimeSpanByNow(1000000000000L + 12 * 3600 * 1000L).substring(0, 10));
    }

    @Test
    public void chatTimeTakesSecondsAndHidesZero() {
        assertEquals("", TimeUtil.getChatTimeStr(0));
        long nowSec = System.currentTimeMillis() / 1000;
        assertEquals(5, TimeUtil.getChatTimeStr(nowSec).length());
        assertEquals(true, TimeUtil.getChatTimeStr(1000000000L).startsWith("2001年9月"));
    }
}
