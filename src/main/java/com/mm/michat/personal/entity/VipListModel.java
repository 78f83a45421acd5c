/*
 * Groups a VipProductsBean list with ad url, ad height and a status text.
 */
package com.mm.michat.personal.entity;

import java.util.List;

public class VipListModel {
    public List<VipProductsBean> vipProductsBean;
    public String mainadurl;
    public String adheight;
    public String statutext;
}
