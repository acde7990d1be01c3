/*
 * Serializable holder for a single mobile coupon code string, set in the constructor and
 * replaceable through its setter.
 */
package com.samsung.model;

import java.io.Serializable;

public class CouponModel implements Serializable {
    private String MobileCouponCode;

    public CouponModel(String mobileCouponCode) {
        this.MobileCouponCode = mobileCouponCode;
    }

    public String getMobileCouponCode() {
        return MobileCouponCode;
    }

    public void setMobileCouponCode(String mobileCouponCode) {
        MobileCouponCode = mobileCouponCode;
    }
}
