/*
 * Serializable holder of a trendid and a dateline, both kept as plain strings.
 */
package com.mm.michat.personal.entity;

import java.io.Serializable;

public class AddTrendCallbackBean implements Serializable {
    public String trendid;
    public String dateline;
}
