/*
 * Single callback that receives a payment's result status as a string.
 */
package com.mm.michat.common.pay.interfaces;

public interface AlipayResultListener {
    void payResult(String resultStatus);
}
