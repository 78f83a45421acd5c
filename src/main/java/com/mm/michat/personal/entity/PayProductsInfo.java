package com.mm.michat.personal.entity;

import java.io.Serializable;

/**
 * A coin product of get_pay_list.
 */
public class PayProductsInfo implements Serializable {
    public String productid;
    public String name;
    public String money;
    public String price;
    public String hint;
}
