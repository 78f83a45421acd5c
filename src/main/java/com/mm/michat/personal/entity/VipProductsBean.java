package com.mm.michat.personal.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A VIP product of get_vip_pay_list with its prices.
 */
public class VipProductsBean implements Serializable {
    public String productid;
    public String name;
    public String hint;
    public List<VipPricesBean> prices;

    public static class VipPricesBean implements Serializable {
        public String pricesid;
        public String name;
        public String price;
    }
}
