/*
 * A serializable coupon: money is the discount and full is the minimum price, both kept as decimal
 * strings.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    public String id;
    public String title;
    public String money;
    public String full;
    public String endtime;
    /** 1 未使用, 2 已使用, 3 已过期 */
    public String status;
}
