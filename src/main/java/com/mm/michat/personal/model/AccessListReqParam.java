/*
 * Mutable paging state and collected rows for the visitor list; dataList starts as an empty list,
 * so callers can append to it without a null check.
 */
package com.mm.michat.personal.model;

import com.mm.michat.personal.entity.AllListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Request and result of the visitor list (get_access_list).
 */
public class AccessListReqParam {
    public static final String TYPE_ACCESSME = "accessme";
    public int pagenum = 0;
    public long latesttime = 0;
    public String isvip;
    public int total;
    public List<AllListInfo> dataList = new ArrayList<>();
}
