/*
 * Serializable photo entry: urls, lock and cover state, lock hint and two evaluation fields, all
 * strings.
 */
package com.mm.michat.personal.model;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    public String id;
    public String url;
    public String converurl;
    public String islock;
    public String iscover;
    public String lockhint;
    public String evaluationok;
    public String evaluationno;
}
