/*
 * Plain reply holder; AboutActivity compares version with the installed version name and opens
 * url.
 */
package com.mm.michat.personal.entity;

/**
 * get_upgrade_info reply (top level).
 */
public class Upgrade {
    public int errno;
    public String content;
    public String version;
    public String title;
    public String message;
    public String url;
}
