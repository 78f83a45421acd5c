package com.mm.michat.home.entity;

/**
 * One product of an in://fastpay or in://fastvip link (its data parameter is a JSON array of
 * these). pricesid is set for VIP products only.
 */
public class FastModel {
    public String productid;
    public String pricesid;
    public String name;
    public String price;
    public String desc;
}
