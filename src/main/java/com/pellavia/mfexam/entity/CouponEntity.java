package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    public String id;
    public String title;
    public String money;
    public String full;
    public String endtime;
}
