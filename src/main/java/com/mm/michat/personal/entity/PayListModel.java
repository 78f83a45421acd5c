/*
 * Groups a PayProductsInfo list with ad url, ad height, money and moneydesc strings.
 */
package com.mm.michat.personal.entity;

import java.util.List;

public class PayListModel {
    public List<PayProductsInfo> products;
    public String mainadurl;
    public String adheight;
    public String money;
    public String moneydesc;
}
